/*
 * The effects are attached to the record's audio session right after the AudioRecord constructor,
 * before any recording can start. Each one is created only when its flag is set and isAvailable()
 * is true, and its field stays null otherwise.
 */
package gb.xxy.hr.helpers.audio;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import gb.xxy.hr.helpers.Log;

/**
 * An AudioRecord for speech: the platform's noise suppressor, automatic gain control and echo
 * canceller are switched on for its session where the device has them and they are asked for.
 */
public class SpeechRecord extends AudioRecord {

    private NoiseSuppressor suppressor;
    private AutomaticGainControl control;
    private AcousticEchoCanceler canceler;

    public SpeechRecord(int audioSource, int sampleRate, int channelConfig, int audioFormat, int bufferSize,
                        boolean noise, boolean gain, boolean echo) {
        super(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        int session = getAudioSessionId();
        if (noise && NoiseSuppressor.isAvailable()) {
            suppressor = NoiseSuppressor.create(session);
            // create can return null when the effect cannot be made for this session, so only an
            // effect that was made gets enabled.
            if (suppressor != null) suppressor.setEnabled(true);
        }
        if (gain && AutomaticGainControl.isAvailable()) {
            control = AutomaticGainControl.create(session);
            if (control != null) control.setEnabled(true);
        }
        if (echo && AcousticEchoCanceler.isAvailable()) {
            canceler = AcousticEchoCanceler.create(session);
            if (canceler != null) canceler.setEnabled(true);
        }
        Log.d("HU-MIC", "Speech recorder, session " + session);
    }

    @Override
    public void release() {
        // Effects are freed before super.release(), so none outlives the session it is tied to.
        // The null checks skip effects that were never created.
        if (suppressor != null) suppressor.release();
        if (control != null) control.release();
        if (canceler != null) canceler.release();
        super.release();
    }
}
