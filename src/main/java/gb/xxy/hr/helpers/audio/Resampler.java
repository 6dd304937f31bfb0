package gb.xxy.hr.helpers.audio;

/**
 * Microphone PCM helpers: reSample (sample-rate conversion) is musicg's; gainAdjust amplifies
 * 16-bit little-endian samples by gain dB, clipping at full scale.
 */
public class Resampler extends com.musicg.dsp.Resampler {

    public byte[] gainAdjust(byte[] pcm, int gain) {
        double factor = Math.pow(10, gain / 20.0);
        byte[] out = new byte[pcm.length];
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int sample = (short) ((pcm[i] & 0xFF) | (pcm[i + 1] << 8));
            int scaled = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(sample * factor)));
            out[i] = (byte) scaled;
            out[i + 1] = (byte) (scaled >> 8);
        }
        return out;
    }
}
