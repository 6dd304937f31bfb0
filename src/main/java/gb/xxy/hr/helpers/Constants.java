/*
 * Gathers the shared constants: intent action names, a log file name, message channel ids, frame
 * flag values and the touchpad size of 240 by 240.
 */
package gb.xxy.hr.helpers;

public class Constants {
    public static final String startBtService = "gb.xxy.hr.startBTService";
    public static final String startGPS = "gb.xxy.hr.startGPS";
    public static final String startNight = "gb.xxy.hr.startNight";
    public static final String startListener = "gb.xxy.hr.startListener";
    public static final String startSpeed = "gb.xxy.hr.startSpeed";
    public static final String filename = "hur.log";
    public static final String exitreceiver = "gb.xxy.hr.unregister.receiver";

    /**
     * Channel ids run from 0 to 10; CarLocationListener posts its sensor messages on SENORCHANNEL,
     * id 2.
     */
    public static final byte CONTROLCHANNEL = 0;
    public static final byte INPUTCHANNEL = 1;
    public static final byte SENORCHANNEL = 2;
    public static final byte VIDEOCHANNEL = 3;
    public static final byte MICCHANNEL = 4;
    public static final byte AUDIO_MEDIA = 5;
    public static final byte AUDIO_SYSTEM = 6;
    public static final byte AUDIO_TTS = 7;
    public static final byte BLUETOOTHCHANNEL = 8;
    public static final byte MEDIAINFO = 9;
    public static final byte NAVINFO = 10;

    /**
     * FLAG_ALL is 3, which equals FLAG_FIRST | FLAG_LAST, while FLAG_CONTROL (4) and
     * FLAG_ENCRYPTED (8) are separate bits. MIDDLE, PLAIN and SPECIFIC are all 0, so they add no
     * bits when OR'd in.
     */
    public static final byte FLAG_MIDDLE = 0;
    public static final byte FLAG_FIRST = 1;
    public static final byte FLAG_LAST = 2;
    public static final byte FLAG_ALL = 3;
    public static final byte FLAG_CONTROL = 4;
    public static final byte FLAG_PLAIN = 0;
    public static final byte FLAG_ENCRYPTED = 8;
    public static final byte FLAG_SPECIFIC = 0;

    public static final int TOUCHPAD_WIDTH = 240;
    public static final int TOUCHPAD_HEIGHT = 240;
}
