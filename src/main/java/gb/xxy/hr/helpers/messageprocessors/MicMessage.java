/*
 * Opens and closes the phone's microphone stream on request and forwards the captured audio.
 * processMessage reacts only to message id 32773: an open request pauses all audio playback, sets
 * the shared micRunning flag, starts a capture thread and replies on channel 4; a close request
 * clears the flag, tears down any Bluetooth SCO setup and resumes playback. Capture threads loop
 * while micRunning is set, bring each chunk to 16 kHz 16-bit PCM where needed and hand it to
 * sendMicData, which wraps it and posts it on the event bus. Recording settings are read once from
 * shared preferences in the constructor.
 */
package gb.xxy.hr.helpers.messageprocessors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.google.protobuf.InvalidProtocolBufferException;

import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.MicTest;
import gb.xxy.hr.helpers.audio.AudioPlayer;
import gb.xxy.hr.helpers.audio.Resampler;
import gb.xxy.hr.helpers.audio.SpeechRecord;
import gb.xxy.hr.proto.messages.AVInputOpenRequestMessage;
import gb.xxy.hr.proto.messages.AVInputOpenResponseMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class MicMessage {

    private final Context context;
    /**
     * Volatile because the message thread writes it and the capture threads poll it; clearing it
     * is the only way their loops end.
     */
    private volatile boolean micRunning;
    AAMessage resp = null;
    private int samplingRate = 0;
    /**
     * Zero means use the platform minimum buffer size, resolved when the recorder thread starts.
     */
    private int micBufferSize = 0;
    private final int micSource;
    private final int gain;
    private BroadcastReceiver brr;

    public MicMessage(Context context) {
        this.context = context;
        // Preference values are stored as strings, so a non-numeric entry makes parseInt throw
        // NumberFormatException out of the constructor.
        samplingRate = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("micsample", "16000"));
        micBufferSize = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("micbuffer", "0"));
        micSource = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("micsource", String.valueOf(MediaRecorder.AudioSource.VOICE_RECOGNITION)));
        gain = PreferenceManager.getDefaultSharedPreferences(context).getInt("gain", 0);
        if (!MicTest.isRateSupported(samplingRate)) {
            samplingRate = MicTest.getValidSampleRates();
        }
        Log.d("HU-MIC", "Using sampling rate of: " + samplingRate);
    }

    public AAMessage processMessage(final AAMessage msg) throws InvalidProtocolBufferException {
        if ((msg.getMessageID()) != 32773)
            return null;
        msg.trim();
        AVInputOpenRequestMessage.AVInputOpenRequest request = AVInputOpenRequestMessage.AVInputOpenRequest.parseFrom(msg.getData());
        if (request.getOpen()) {
            // Playback stays paused for as long as the mic is open and is resumed by startAll on
            // the close request.
            AudioPlayer.stopAll();
            micRunning = true;
            // A rate of 0 skips capture entirely, yet the open request still gets its reply below.
            if (samplingRate != 0) {
                if (micSource == MediaRecorder.AudioSource.UNPROCESSED) {
                    // Record through a Bluetooth headset once the SCO link is up
                    brr = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            int extra = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                            if (AudioManager.SCO_AUDIO_STATE_CONNECTED == extra) {
                                // The receiver removes itself on the first connected state so a
                                // later state change cannot start a second recorder thread; the
                                // close path tolerates this by catching IllegalArgumentException.
                                MicMessage.this.context.unregisterReceiver(this);
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        micBufferSize = 4096;
                                        Log.d("Mic", "Connected to BT headset starting MIC recorder, buffer size: " + micBufferSize);
                                        // Headset capture ignores the configured source, rate,
                                        // buffer size and gain: it records the MIC source at 8000
                                        // Hz in 4096-byte reads and resamples 8000 to 16000 Hz
                                        // before sending.
                                        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, micBufferSize);
                                        mic.startRecording();
                                        while (micRunning) {
                                            byte[] buffer = new byte[micBufferSize];
                                            int s = mic.read(buffer, 0, micBufferSize);
                                            Log.d("Mic", "Got bytes from mic: " + s);
                                            if (s > 0) {
                                                Resampler resampler = new Resampler();
                                                byte[] out = resampler.reSample(Arrays.copyOf(buffer, s), 16, 8000, 16000);
                                                sendMicData(out);
                                            } else {
                                                try {
                                                    Thread.sleep(100);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        mic.stop();
                                        mic.release();
                                    }
                                });
                                thread.start();
                            }
                        }
                    };

                    IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
                    context.registerReceiver(brr, intentFilter);
                    AudioManager mAm = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // The receiver is registered before startBluetoothSco so the connected update
                    // cannot arrive before anything listens for it.
                    mAm.setBluetoothScoOn(true);
                    mAm.startBluetoothSco();
                } else {
                    Thread thread = new Thread(new micRecorder());
                    thread.start();
                }
            }
            resp = new AAMessage((byte) 4, (byte) 3, 32774);
            AVInputOpenResponseMessage.AVInputOpenResponse.Builder resp3 = AVInputOpenResponseMessage.AVInputOpenResponse.newBuilder();
            resp3.setSession(0);
            resp3.setValue(0);
            resp.setData(resp3);
            return (resp);
        } else {
            // Clearing the flag lets a capture thread finish its current read, then stop and
            // release its recorder.
            micRunning = false;
            if (brr != null) {
                try {
                    context.unregisterReceiver(brr);
                } catch (IllegalArgumentException e) {
                    // Already unregistered after the headset connected.
                }
                // SCO is stopped only when this session set it up, which a non-null brr signals.
                brr = null;
                AudioManager mAm = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                mAm.stopBluetoothSco();
                mAm.setBluetoothScoOn(false);
            }
            AudioPlayer.startAll();
        }
        return (null);
    }

    /**
     * Exceptions are printed and the chunk is dropped, so a failed send never stops the capture
     * loop.
     */
    private void sendMicData(byte[] out) {
        try {
            // 2 zero bytes, 8 byte timestamp, then the PCM data
            ByteBuffer micBuffer = ByteBuffer.allocate(2 + 8 + out.length);
            micBuffer.put(new byte[]{0, 0});
            // ByteBuffer writes the long big-endian; the value is the calling thread's running
            // time in ms from SystemClock.currentThreadTimeMillis, not wall-clock time. A 640-byte
            // chunk gives a 2 + 8 + 640 = 650-byte packet.
            micBuffer.putLong(SystemClock.currentThreadTimeMillis());
            micBuffer.put(out);
            Log.d("Mic", "Send mic data to phone");
            // Posted as an AAMessage for channel 4 with flag 3 and id 0 to whichever subscriber
            // handles AAMessage events.
            AAMessage micmsg = new AAMessage((byte) 4, (byte) (3), 0, micBuffer.array());
            EventBus.getDefault().post(micmsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default capture path that uses the configured source, rate, buffer size and gain.
     */
    private class micRecorder implements Runnable {
        @Override
        public void run() {
            try {
                if (micBufferSize == 0)
                    micBufferSize = AudioRecord.getMinBufferSize(samplingRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                SpeechRecord mic = new SpeechRecord(micSource, samplingRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, micBufferSize, true, true, true);
                mic.startRecording();
                while (micRunning) {
                    byte[] buffer = new byte[micBufferSize];
                    int s = mic.read(buffer, 0, micBufferSize);
                    if (s <= 0)
                        continue;
                    byte[] out = Arrays.copyOf(buffer, s);
                    // Gain is applied before resampling, and resampling runs only when the rate is
                    // not already 16000.
                    if (gain != 0) {
                        Resampler amplifier = new Resampler();
                        out = amplifier.gainAdjust(out, gain);
                    }
                    if (samplingRate != 16000) {
                        Resampler resampler = new Resampler();
                        out = resampler.reSample(out, 16, samplingRate, 16000);
                    }
                    sendMicData(out);
                }
                mic.release();
                if (brr != null) {
                    context.unregisterReceiver(brr);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
