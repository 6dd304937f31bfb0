/*
 * A partial wake lock keeps the CPU running for as long as the service exists: it is acquired in
 * onCreate and released in onDestroy. Meanwhile a task on the main looper logs and reposts itself
 * every hour until onDestroy removes it. onBind returns no binder, so the service is meant to be
 * started, not bound.
 */
package vn.brivinia.mytvb2c.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

public class WakeLockService extends Service {

    public class LocalBinder extends Binder {
    }

    public PowerManager.WakeLock wakeLock;
    /**
     * Static, so it is shared by all instances, and each onCreate replaces it with a new
     * main-looper handler.
     */
    public static Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public WakeLockService() {
        LocalBinder binder = new LocalBinder();
        // Built once in the constructor, so the same Runnable instance is both posted and removed.
        autoRunTask = new Runnable() {
            @Override
            public void run() {
                autoRunDelay();
            }
        };
    }

    public final void autoRunDelay() {
        Log.e("WakeLockService", "Enter to autoRunDelay");
        // Removing first keeps at most one pending copy; 60 * 60 * 1000 = 3,600,000 ms, one hour.
        // handler must already be set by onCreate.
        handler.removeCallbacks(autoRunTask);
        handler.postDelayed(autoRunTask, 60 * 60 * 1000);
    }

    public final Runnable autoRunTask;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        Log.e("WakeLockService", "Enter onCreate in EthernetApi!");
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "vnptt_smb_v2x:WakeLock");
        // The acquire has no timeout, so the lock is held until the release in onDestroy.
        if (!wakeLock.isHeld()) {
            Log.e("WakeLockService", "mWakeLock.acquire");
            wakeLock.acquire();
        } else {
            Log.e("WakeLockService", "not mWakeLock.acquire");
        }
        autoRunDelay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("WakeLockService", "Enter onDestroy");
        // The hourly task is cancelled before the lock is released, so it stops reposting itself.
        handler.removeCallbacks(autoRunTask);
        if (wakeLock.isHeld()) {
            Log.e("WakeLockService", "mWakeLock.release");
            wakeLock.release();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
