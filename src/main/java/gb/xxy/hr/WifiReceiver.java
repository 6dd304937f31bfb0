package gb.xxy.hr;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import gb.xxy.hr.bthandshake.BTInit;

/**
 * Starts the Bluetooth wireless-setup service (BTInit), which runs in the foreground.
 */
public class WifiReceiver {
    public static void startBTService(Context context) {
        Intent intent = new Intent(context, BTInit.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
