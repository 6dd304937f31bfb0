/*
 * Unbound service that runs a daemon Timer posting a tick every second, from creation until
 * destruction.
 */
package vn.brivinia.mytvb2c.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.Timer

class TimerService : Service() {
    @JvmField
    var timer: Timer? = null

    fun startTimer() {
        // Cancelling any previous timer first keeps at most one timer ticking per service.
        stopTimer()
        // true makes the timer thread a daemon, so it does not keep the process alive.
        timer = Timer(true)
        timer!!.schedule(TimerTickTask(), 0, 1000)
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override
    fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override
    fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override
    fun onCreate() {
        super.onCreate()
        startTimer()
    }

    override
    fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }
}
