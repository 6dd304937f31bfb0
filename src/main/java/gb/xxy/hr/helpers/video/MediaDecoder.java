/*
 * Decodes an H.264 stream that arrives as VideoData events and renders it onto a Surface taken
 * from either a TextureView or a SurfaceHolder. The surface callbacks drive the lifecycle:
 * creation calls codec_init, which builds and starts the codec, requests video focus and calls the
 * subclass's startV. Destruction unregisters from the event bus, stops the decoder thread and
 * releases the codec. Each event goes through buildNal, which reassembles fragments in a shared
 * buffer and passes complete units to process, which queues them in arrival order on one decoder
 * thread. From API 21 the codec callback feeds free input indices through a blocking queue and
 * renders output at once; below that, process dequeues input and polls output itself. setSurface
 * should run before the surface appears, since codec_init reads its width and height and the older
 * output path posts to its view.
 */
package gb.xxy.hr.helpers.video;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import androidx.preference.PreferenceManager;

import gb.xxy.hr.TransporterService;
import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.proto.enums.VideoFocusModeEnum;
import gb.xxy.hr.proto.ids.AVChannelMessageIdsEnum;
import gb.xxy.hr.proto.messages.VideoFocusIndicationMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MediaDecoder implements
        TextureView.SurfaceTextureListener,
        SurfaceHolder.Callback {
    private static final String TAG = "HU-MEDIADECODER";
    /**
     * Cap of 655360 bytes, declared to the codec as its maximum input size and enforced by
     * appendNal on each reassembled unit.
     */
    private static final int MAX_INPUT_SIZE = 640 * 1024;

    private final Activity activity;
    /**
     * Read once from the "h264" preference, default true; true makes codec_init pick a decoder by
     * a fixed codec name instead of by MIME type.
     */
    private final boolean swdec;
    private final String hires;
    /**
     * One thread keeps queued units in arrival order; surface teardown calls shutdownNow on it, so
     * codec_init replaces it before reuse.
     */
    private ExecutorService decoderThread = Executors.newSingleThreadExecutor();
    /**
     * Filled by onInputBufferAvailable and drained by process on API 21+; holds at most 1024
     * indices, and add throws IllegalStateException when it is full.
     */
    private final BlockingQueue<Integer> freeInputBuffers = new ArrayBlockingQueue<>(1024);

    /**
     * Output dequeue timeout in microseconds, 1000 at first; after INFO_OUTPUT_FORMAT_CHANGED it
     * becomes -1, so later dequeues in codec_output_consume block until output arrives.
     */
    private long wait = 1000;
    /**
     * Timestamp of the unit being assembled, taken from the header of its first fragment or set to
     * 0, and sent with the unit when its last fragment arrives.
     */
    private long timestamp;

    /**
     * Set by surfaceCreated or onSurfaceTextureAvailable just before codec_init hands it to
     * configure; released on destruction.
     */
    private Surface PlayBackSurface;
    private View view;
    /**
     * Null before the first codec_init and after each teardown; queued decoder tasks check for
     * null and return.
     */
    public MediaCodec mCodec;
    /**
     * Static, so every instance shares this reassembly buffer; only buildNal and appendNal write
     * to it.
     */
    private static final ByteArrayOutputStream nalUnit = new ByteArrayOutputStream();
    /**
     * Set when a unit outgrows MAX_INPUT_SIZE; further fragments are ignored until a new first
     * fragment or a last fragment resets it, and that last fragment's unit is not submitted.
     */
    private boolean nalDiscard = false;

    int m_virt_vid_wid;
    int m_virt_vid_hei;

    /**
     * Stores the frame size used for the codec format and the view whose thread releases output on
     * pre-21 devices.
     */
    public void setSurface(View _view, int _wid, int _hei) {
        m_virt_vid_hei = _hei;
        m_virt_vid_wid = _wid;
        view = _view;
    }

    /**
     * Decoder preferences are read once here, so a changed preference takes effect only with a new
     * instance.
     */
    public MediaDecoder(Activity activity) {
        this.activity = activity;
        // read h.264 software decoding preference
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        swdec = prefs.getBoolean("h264", true);
        hires = prefs.getString("hires", "0");
    }

    /**
     * Builds the decoder for PlayBackSurface and the stored frame size; it runs on every surface
     * creation, so it first resets the executor, the index queue and the event subscription.
     */
    public void codec_init() {

        // An executor stopped by shutdownNow rejects new tasks, so a fresh single thread is made
        // after a teardown.
        if (decoderThread.isShutdown()) decoderThread = Executors.newSingleThreadExecutor();
        // Indices left from a released codec are not valid for the new one.
        freeInputBuffers.clear();
        // EventBus throws when a registered subscriber registers again, and codec_init can run
        // more than once, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        Log.d(TAG, "surfaceChanged called: ");
        Log.d(TAG, "Setting up media player");
        try {
            // With swdec false the platform picks any decoder for the AVC MIME type.
            if (!swdec) {
                mCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            } else {
                mCodec = MediaCodec.createByCodecName("OMX.google.h264.decoder");
                Log.d(TAG, "Using Software decoding.... might be slow...");
            }
            final MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, m_virt_vid_wid, m_virt_vid_hei);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, MAX_INPUT_SIZE);

            // The callback makes the codec asynchronous and must be set before configure; below
            // API 21 process uses the synchronous dequeue path instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mCodec.setCallback(new MediaCodec.Callback() {
                    @Override
                    public void onInputBufferAvailable(MediaCodec mediaCodec, int i) {
                        // Hands the free index to process, whose take() is waiting for it.
                        freeInputBuffers.add(i);
                    }

                    @Override
                    public void onOutputBufferAvailable(final MediaCodec mediaCodec, final int i, MediaCodec.BufferInfo bufferInfo) {
                        try {
                            // Every decoded frame is rendered to the surface as soon as it is
                            // ready, with no scheduling by presentation time.
                            mediaCodec.releaseOutputBuffer(i, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                        Log.d(TAG, "Error");
                        e.printStackTrace();
                        // A codec error is handled by recreating the activity; it is posted to the
                        // UI thread because this callback need not run there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.recreate();
                            }
                        });
                    }

                    @Override
                    public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
                        android.util.Log.d(TAG, "Output format changed!");
                        // Scale-to-fit with cropping keeps the frame's aspect ratio when the
                        // output size differs from the surface.
                        mediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    }
                });
            }


            // tell MediaCodec to render decoded video output to the playback surface
            mCodec.configure(format, PlayBackSurface, null, 0);//Setting Destination of decoder
            Log.d(TAG, "Ready about to start media codec");
            mCodec.start();
            // Focus is requested only once the codec is running, then the subclass hook startV is
            // called.
            toogleVideoFocus(true);
            startV();

            Log.d(TAG, "Media codec started!");
        } catch (Throwable t) {
            Log.e(TAG, "Throwable: " + t, t);
            // Any setup failure, from codec creation through start, restarts the activity.
            activity.recreate();
        }

    }

    public abstract void startV();

    /**
     * Used only by the pre-21 path, once per queued input, so each call drains at most one output
     * buffer.
     */
    private void codec_output_consume() {
        Log.d(TAG, "codec output consume");
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        if (mCodec == null) {
            Log.e("HU-MEDIA", "mCodec is null terminating");
            return;
        }
        int index = mCodec.dequeueOutputBuffer(info, wait);
        if (index >= 0) {
            // Release and render are posted to the view's thread; index is effectively final, so
            // the Runnable captures this call's value.
            view.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mCodec.releaseOutputBuffer(index, true);
                    } catch (Exception ignored) {

                    }
                }
            });
        } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            Log.d(TAG, "INFO_OUTPUT_BUFFERS_CHANGED: ");
            mCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // Subsequent data will conform to new format.
            mCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            Log.d(TAG, "INFO_OUTPUT_FORMAT_CHANGED:");
            // From here on each call blocks until an output buffer is ready.
            wait = -1;
        } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
            Log.d(TAG, "Try again later it says");
        } else {
            Log.e(TAG, "Should not be here at all");
        }
    }


    /**
     * Queues one unit on the decoder thread; null content means end of stream, and a unit larger
     * than the input buffer triggers restartVideo instead of being queued.
     */
    private void process(final byte[] content, final long timestamp) {
        decoderThread.execute(new Runnable() {
            @Override
            public void run() {
                if (mCodec == null)
                    return;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        // Blocks until the codec reports a free input buffer; shutdownNow
                        // interrupts this wait on teardown.
                        final Integer index = freeInputBuffers.take();
                        final ByteBuffer inputBuffer = mCodec.getInputBuffer(index);
                        inputBuffer.clear();
                        if (content != null && content.length > inputBuffer.capacity()) {
                            // The index goes back to the queue since nothing was queued into it,
                            // so it stays usable for the next unit.
                            freeInputBuffers.add(index);
                            restartVideo();
                        } else if (content != null) {
                            inputBuffer.put(content);
                            // Flag 0 marks an ordinary data buffer, and timestamp passes through
                            // unchanged as the presentation time.
                            mCodec.queueInputBuffer(index, 0, content.length, timestamp, 0);
                        } else {
                            // endOfStream
                            mCodec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Timeout -1 waits without limit for an input buffer.
                        int inIndex = mCodec.dequeueInputBuffer(-1);

                        if (inIndex >= 0) {

                            ByteBuffer buffer = mCodec.getInputBuffers()[inIndex];
                            int capacity = buffer.capacity();
                            if (content == null) {
                                // feed a zero-length buffer to reach EOS
                                mCodec.queueInputBuffer(inIndex,
                                        0,
                                        0,
                                        0,
                                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            } else if (content.length <= capacity) {
                                buffer.put(content);
                                // flip sets the limit to the bytes written, so buffer.limit()
                                // equals content.length.
                                buffer.flip();
                                mCodec.queueInputBuffer(inIndex,
                                        0,
                                        buffer.limit(),
                                        timestamp,
                                        0);

                                // One output poll per input, using the current wait timeout.
                                codec_output_consume();
                            } else {
                                restartVideo();
                            }

                        }

                    } catch (Throwable t) {
                        Log.e(TAG, "Throwable: " + t, t);
                    }
                }
            }
        });
    }

    // content does not fit the input buffer: drop and re-request video focus
    private void restartVideo() {
        Log.d(TAG, "content length smaller then capacity");
        // Drops focus, blocks the decoder thread for 100 ms, then asks for focus again; units
        // queued behind it wait meanwhile.
        toogleVideoFocus(false);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        toogleVideoFocus(true);
    }

    /**
     * Routes each message by flags and type: 3 carries a whole unit, 1 starts a new one, 0
     * continues it, 2 ends and submits it, and 127 passes the data unchanged; other combinations,
     * such as 3 below the minimum length, are dropped. Example: a 1000-byte timestamped message
     * with flags 3 gives a big-endian long from bytes 0 to 7 and a 990-byte unit from byte 10,
     * skipping bytes 8 and 9.
     */
    public void buildNal(byte flags, byte[] received, int rawdatasize, AVChannelMessageIdsEnum.AVChannelMessage.Enum avmsgtype) throws IOException {

        if (received == null) {
            return;
        }
        if (flags == 3 && avmsgtype == AVChannelMessageIdsEnum.AVChannelMessage.Enum.AV_MEDIA_WITH_TIMESTAMP_INDICATION && received.length >= 10) {
            process(Arrays.copyOfRange(received, 10, received.length), ByteBuffer.wrap(received, 0, 8).getLong());
        } else if (flags == 3 && avmsgtype == AVChannelMessageIdsEnum.AVChannelMessage.Enum.AV_MEDIA_INDICATION && received.length >= 6 && received[2] == 0x00 && received[3] == 0x00 && received[4] == 0x00 && received[5] == 0x01) {
            process(Arrays.copyOfRange(received, 2, received.length), 0);
        } else if (flags == 1 && avmsgtype == AVChannelMessageIdsEnum.AVChannelMessage.Enum.AV_MEDIA_WITH_TIMESTAMP_INDICATION && received.length >= 10) {
            timestamp = ByteBuffer.wrap(received, 0, 8).getLong();
            // A new first fragment discards any unfinished unit and clears the discard flag.
            nalUnit.reset();
            nalDiscard = false;
            appendNal(received, 10, received.length - 10);

        } else if (flags == 1 && avmsgtype == AVChannelMessageIdsEnum.AVChannelMessage.Enum.AV_MEDIA_INDICATION && received.length >= 2) {
            // Units without a timestamp header are submitted with timestamp 0.
            timestamp = 0;
            nalUnit.reset();
            nalDiscard = false;
            appendNal(received, 2, received.length - 2);
        } else if (flags == 0) {
            appendNal(received, 0, received.length);
        } else if (flags == 2) {
            appendNal(received, 0, received.length);
            // An overflowed unit is skipped, but the reset below still readies the buffer for the
            // next one.
            if (!nalDiscard) {
                process(nalUnit.toByteArray(), timestamp);
            }
            nalUnit.reset();
            nalDiscard = false;
        } else if (flags == 127) {
            // The whole array is passed on unchanged with timestamp 0.
            process(received, 0);
        }
    }

    /**
     * Appends a fragment unless the unit is already discarded. Example: with 600000 bytes
     * buffered, a 60000-byte fragment makes 660000, over 655360, so the buffer is cleared and the
     * rest of the unit is ignored.
     */
    private void appendNal(byte[] data, int off, int len) {
        if (nalDiscard) {
            return;
        }
        if (nalUnit.size() + len > MAX_INPUT_SIZE) {
            Log.e(TAG, "NAL unit exceeds input size, dropping frame");
            nalUnit.reset();
            nalDiscard = true;
            return;
        }
        nalUnit.write(data, off, len);
    }

    /**
     * The new SurfaceTexture is wrapped as the codec's output Surface and the codec is built for
     * it.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        Log.d(TAG, "SurfaceTexture available");
        // create the playback surface for the codec from the available SurfaceTexture
        PlayBackSurface = new Surface(surfaceTexture);
        codec_init();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        Log.d(TAG, "SurfaceTexture size changed");
    }

    /**
     * Teardown order matters: unregistering stops new events, shutdownNow interrupts a decoder
     * thread waiting in take, stop runs before release, and mCodec is nulled even on failure so
     * leftover tasks return. Returning true lets the TextureView release the SurfaceTexture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.d(TAG, "SurfaceTexture destroyed");
        EventBus.getDefault().unregister(this);
        try {
            PlayBackSurface.release();
            decoderThread.shutdownNow();
            try {
                mCodec.stop();
            } finally {
                mCodec.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCodec = null;
        }
        toogleVideoFocus(false);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }


    /**
     * Posts a focus or unfocus message to the event bus. A focus request made before
     * TransporterService.videoReady is set is retried on the main thread every 300 ms until it is;
     * an unfocus is sent at once.
     */
    public static void toogleVideoFocus(boolean foreground) {
        if (!TransporterService.videoReady && foreground) {
            final Handler handle = new Handler(Looper.getMainLooper());
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toogleVideoFocus(true);
                }
            }, 300);
            return;
        }
        VideoFocusIndicationMessage.VideoFocusIndication.Builder builder = VideoFocusIndicationMessage.VideoFocusIndication.newBuilder();
        builder.setFocusMode(foreground ? VideoFocusModeEnum.VideoFocusMode.Enum.FOCUSED : VideoFocusModeEnum.VideoFocusMode.Enum.UNFOCUSED);
        builder.setUnrequested(true);
        Log.d("HU-MEDIACODEC", "Sending video focus: " + builder);
        AAMessage msg = new AAMessage((byte) 0x03, (byte) 0x03, 0x8008, builder);
        EventBus.getDefault().post(msg);

    }

    /**
     * POSTING runs this on the poster's thread, so reassembly happens there and only decoding
     * moves to the decoder thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(VideoData videoData) {
        try {
            buildNal(videoData.getFlag(), videoData.getDecoded(), videoData.getPayload(), videoData.getMsgtype());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "Surface Created.");
        // The stack trace records which caller created the surface, for the log.
        String trace = android.util.Log.getStackTraceString(new Exception());
        Log.d(TAG, "Created by: " + trace);
        // The holder's surface belongs to the SurfaceView; codec_init configures the codec to
        // render to it directly.
        PlayBackSurface = holder.getSurface();
        codec_init();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(TAG, "Surface Changed.");
    }

    /**
     * Same teardown as onSurfaceTextureDestroyed, including release of the holder's surface.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "Surface Destroyed.");
        EventBus.getDefault().unregister(this);
        try {
            PlayBackSurface.release();
            decoderThread.shutdownNow();
            try {
                mCodec.stop();
            } finally {
                mCodec.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCodec = null;
        }
        toogleVideoFocus(false);
        Log.d(TAG, "Surface Destroyed finished.");
    }
}
