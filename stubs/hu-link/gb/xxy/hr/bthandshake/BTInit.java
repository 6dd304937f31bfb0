package gb.xxy.hr.bthandshake;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import gb.xxy.hr.R;
import gb.xxy.hr.helpers.Messages;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * STAND-IN for the Bluetooth wireless-setup service. The project's BTInit
 * (src/main/java/gb/xxy/hr/bthandshake/BTInit.java) stays out of this build: it needs the
 * protobuf messages WifiInfoRequest and WifiSecurityResponse and the tethering helper of the
 * phone link, which is not part of the head-unit app's screens. This plain stand-in keeps the
 * members the screens use: the binder, connectToPhone (remembers the device as the real one does,
 * then tells the user the wireless setup is not built in), the TurnOff event, and
 * checkBTSupported, which answers false because there is no wireless setup to offer.
 */
public class BTInit extends Service {
    public static boolean supported = true;
    public static boolean shutOff = false;

    public class LocalBinder extends Binder {
        public BTInit getService() {
            return BTInit.this;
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
        shutOff = false;
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("main_notification", "Headunit Service", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, "main_notification")
                .setContentTitle("BT AA Profile")
                .setSmallIcon(R.drawable.hu_icon_256)
                .build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        shutOff = true;
    }

    public void connectToPhone(BluetoothDevice bt) {
        if (bt == null) return;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("lastuseddevice", bt.getAddress()).apply();
        Messages.show("No wireless setup in this build (" + bt.getAddress() + ")", this, true);
    }

    public static boolean checkBTSupported() {
        return false;
    }

    public static class TurnOff {
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(TurnOff message) {
        stopForeground(true);
        stopSelf();
    }
}
