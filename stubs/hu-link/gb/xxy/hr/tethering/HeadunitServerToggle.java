package gb.xxy.hr.tethering;

import gb.xxy.hr.helpers.Log;

/**
 * STAND-IN for the switch of the phone-side head-unit server used by self mode (same device);
 * that server is part of the phone link, which this build does not have. It only logs the request.
 */
public class HeadunitServerToggle {
    public static void StartStop(boolean start) {
        Log.d("HU-SELF", "Head-unit server " + (start ? "start" : "stop") + " requested");
    }
}
