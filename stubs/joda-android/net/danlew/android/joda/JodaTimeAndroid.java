// Stand-in for JodaTimeAndroid (net.danlew:android.joda is not served by the registry): the plain
// joda-time jar on the class path carries its own time-zone data, so init only makes Joda-Time
// follow the device's time zone, now and whenever it changes.
package net.danlew.android.joda;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import java.util.TimeZone;
import org.joda.time.DateTimeZone;

public final class JodaTimeAndroid {
    private static boolean initialized;

    private JodaTimeAndroid() {
    }

    public static synchronized void init(Context context) {
        if (initialized) return;
        initialized = true;
        followDeviceZone();
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                followDeviceZone();
            }
        }, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
    }

    private static void followDeviceZone() {
        try {
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        } catch (IllegalArgumentException e) {
            DateTimeZone.setDefault(DateTimeZone.UTC);
        }
    }
}
