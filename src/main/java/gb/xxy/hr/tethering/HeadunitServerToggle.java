package gb.xxy.hr.tethering;

import gb.xxy.hr.helpers.Constants;
import gb.xxy.hr.helpers.Log;

import java.io.IOException;
import java.net.ServerSocket;

import org.greenrobot.eventbus.EventBus;

/**
 * Switches the head unit's own server: TransporterService's listener, where a phone connects to
 * the unit (port 5288). Self mode turns it off, as there the unit connects out to the phone side
 * on this same device instead.
 */
public class HeadunitServerToggle {
    /** The listening socket while the server runs (TransporterService sets it). */
    public static ServerSocket server;

    public static void StartStop(boolean start) {
        if (start) {
            EventBus.getDefault().post(Constants.startListener);
            return;
        }
        ServerSocket listening = server;
        server = null;
        if (listening == null) return;
        try {
            listening.close();
            Log.d("HU-SERVER", "Head-unit server stopped");
        } catch (IOException e) {
            Log.e("HU-SERVER", "Cannot stop the head-unit server: " + e, e);
        }
    }
}
