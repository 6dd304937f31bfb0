package gb.xxy.hr.tethering;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import gb.xxy.hr.helpers.Log;

import java.lang.reflect.Method;

/**
 * The unit's own Wi-Fi hotspot, for phones that join it to reach the head unit's server. The
 * platform keeps the switch for it out of its public API, so it is reached by reflection and
 * works where the system still lets an app use it (older releases, or system apps).
 */
public class MyTether {
    private static final String TAG = "HU-TETHER";
    private static WifiConfiguration config;

    /** A WPA2 network named ssid with key pass; hidden keeps its name out of scans. */
    public static void configureHotspot(String ssid, String pass, Context context, boolean hidden) {
        config = new WifiConfiguration();
        config.SSID = ssid;
        config.preSharedKey = pass;
        config.hiddenSSID = hidden;
        config.allowedKeyManagement.set(4); // WPA2_PSK, a constant the SDK hides
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            Method set = wifi.getClass().getMethod("setWifiApConfiguration", WifiConfiguration.class);
            set.invoke(wifi, config);
        } catch (Exception e) {
            Log.e(TAG, "Cannot configure the hotspot: " + e, e);
        }
    }

    /** Turns the hotspot on (Wi-Fi client off first, as the radio serves one of them) or off. */
    public static void startTether(Context context, boolean start) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            if (start) wifi.setWifiEnabled(false);
            Method enable = wifi.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            boolean done = (Boolean) enable.invoke(wifi, config, start);
            Log.d(TAG, "Hotspot " + (start ? "on" : "off") + ": " + done);
        } catch (Exception e) {
            Log.e(TAG, "Cannot switch the hotspot: " + e, e);
        }
    }
}
