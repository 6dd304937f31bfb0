package gb.xxy.hr.helpers;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * Checks which sampling rates the unit's microphone can record at (mono, 16 bit).
 */
public class MicTest {
    /** The phone asks for 16 kHz; the others are tried in turn when it is missing. */
    private static final int[] RATES = {16000, 8000, 11025, 22050, 44100, 48000};

    /** The first supported rate of RATES, or 0 when none is. */
    public static int getValidSampleRates() {
        for (int rate : RATES) {
            if (isRateSupported(rate)) return rate;
        }
        return 0;
    }

    public static boolean isRateSupported(int rate) {
        return AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) > 0;
    }
}
