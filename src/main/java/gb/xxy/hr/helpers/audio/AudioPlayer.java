package gb.xxy.hr.helpers.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import gb.xxy.hr.helpers.Constants;
import gb.xxy.hr.helpers.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays the phone's audio channels: media (5, 48 kHz stereo), system (6) and speech (7, both
 * 16 kHz mono), 16-bit PCM, each on its own AudioTrack, in the formats BuildCarConfig offers.
 * audiosessions keeps the session of each channel's start indication, which the media acks name.
 */
public class AudioPlayer {
    private static final String TAG = "HU-AUDIO";
    public static final Map<Byte, Integer> audiosessions = new ConcurrentHashMap<>();
    private static final Map<Byte, AudioTrack> tracks = new ConcurrentHashMap<>();

    private static AudioTrack track(byte channel) {
        AudioTrack track = tracks.get(channel);
        if (track == null) {
            int rate = channel == Constants.AUDIO_MEDIA ? 48000 : 16000;
            int layout = channel == Constants.AUDIO_MEDIA ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
            int buffer = AudioTrack.getMinBufferSize(rate, layout, AudioFormat.ENCODING_PCM_16BIT) * 4;
            track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, layout, AudioFormat.ENCODING_PCM_16BIT, buffer, AudioTrack.MODE_STREAM);
            tracks.put(channel, track);
        }
        return track;
    }

    public static void play(byte channel) {
        Log.d(TAG, "Play channel " + channel);
        track(channel).play();
    }

    public static void stop(byte channel) {
        AudioTrack track = tracks.get(channel);
        if (track != null) {
            track.pause();
            track.flush();
        }
    }

    /** Writes the PCM of a media message, which starts at offset (after its id and timestamp). */
    public static void write(byte channel, byte[] data, int offset) {
        if (data.length <= offset) return;
        track(channel).write(data, offset, data.length - offset);
    }

    /** Pauses every channel, e.g. while the microphone is open. */
    public static void stopAll() {
        for (AudioTrack track : tracks.values()) track.pause();
    }

    public static void startAll() {
        for (AudioTrack track : tracks.values()) track.play();
    }

    public static void destroyAll() {
        for (AudioTrack track : tracks.values()) {
            track.stop();
            track.release();
        }
        tracks.clear();
        audiosessions.clear();
    }
}
