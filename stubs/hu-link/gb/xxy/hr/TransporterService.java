package gb.xxy.hr;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.Messages;
import gb.xxy.hr.helpers.eventbuscom.StartMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * STAND-IN for the phone-link service. The project's TransporterService
 * (src/main/java/gb/xxy/hr/TransporterService.java) stays out of this build: it needs the
 * projection transport (AAMessage, NioSSL, sslEngineBuilder, MessageProcessor, the USB accessory
 * link, AudioPlayer and about 60 protobuf classes), which is not part of the head-unit app's
 * screens. This plain stand-in keeps the static state and the binder the screens use, runs in the
 * foreground as the real one does, and answers a connection request by telling the user that no
 * phone link is built in. Remove it when the real service compiles.
 */
public class TransporterService extends Service {
    public static boolean isRunning = true;
    public static boolean videoReady;
    public static boolean isConnected;
    public static boolean useimperial = false;
    private static final String TAG = "HU-TransportService";

    public class LocalBinder extends Binder {
        public TransporterService getService() {
            return TransporterService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("main_notification", "Headunit Service", NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, "main_notification")
                .setContentTitle("Headunit Reloaded...")
                .setContentText("Running....")
                .setSmallIcon(R.drawable.hu_icon_256)
                .setContentIntent(pendingIntent)
                .build();
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopForeground(true);
        isConnected = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StartMode sm) {
        String target = sm.getUsb() != null ? "USB" : sm.getIp() + ":5277";
        Log.d(TAG, "Connection requested: " + target);
        Messages.show("No phone link in this build (" + target + ")", this, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String command) {
        Log.d(TAG, "Command: " + command);
        if ("gb.xxy.hr.startListener".equals(command)) {
            Messages.show("No phone link in this build (listener :5288)", this, true);
        }
    }
}
