/*
 * Decoding lives and dies with the surface. surfaceCreated builds and starts a MediaCodec that
 * targets the holder's surface, registers for the EventBus, and then calls startV.
 * surfaceDestroyed unregisters and releases the codec. onEvent and the release step both lock the
 * view, so a piece being decoded on the posting thread finishes before the codec is stopped.
 * Frames are rendered straight to the surface with presentation time 0.
 */
package gb.xxy.hr.helpers.video;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.preference.PreferenceManager;

import gb.xxy.hr.helpers.Log;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A SurfaceView that decodes the H.264 pieces posted as VideoData onto its own surface. Once the
 * surface exists and the decoder runs, startV is called; the view then takes VideoData until the
 * surface goes away.
 */
public abstract class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "HU-VIDEOSURFACE";
    /**
     * 640 * 1024 = 655,360 bytes is the input size asked of the decoder. onEvent still checks each
     * piece against the buffer the codec actually hands out.
     */
    private static final int MAX_INPUT_SIZE = 640 * 1024;
    private final boolean swdec;
    private final String hires;
    private MediaCodec codec;

    public VideoSurfaceView(Context context) {
        super(context);
        // Same preferences MediaDecoder reads: "h264" picks the software decoder by name.
        swdec = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("h264", true);
        hires = PreferenceManager.getDefaultSharedPreferences(context).getString("hires", "0");
        getHolder().addCallback(this);
    }

    public abstract void startV();

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // swdec picks the named software decoder. Otherwise the platform chooses an AVC
            // decoder.
            codec = swdec ? MediaCodec.createByCodecName("OMX.google.h264.decoder")
                    : MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,
                    ScreenCalc.getAAScreenWidthFor(hires), ScreenCalc.getAAScreenHeightFor(hires));
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, MAX_INPUT_SIZE);
            codec.configure(format, holder.getSurface(), null, 0);
            codec.start();
        } catch (Exception e) {
            Log.e(TAG, "Cannot start the decoder: " + e, e);
            // A codec that was created before configure or start failed is released here. With
            // codec left null, onEvent ignores every piece, and startV is not called.
            if (codec != null) codec.release();
            codec = null;
            return;
        }
        // EventBus throws when a subscriber registers twice, so it registers only when not already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        startV();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Unregistering first stops new pieces from arriving. A piece already inside onEvent holds
        // the lock and finishes before the codec is stopped.
        EventBus.getDefault().unregister(this);
        synchronized (this) {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (Exception e) {
                    Log.e(TAG, "Stopping the decoder: " + e, e);
                }
                codec.release();
                codec = null;
            }
        }
    }

    /** Queues one piece as it came (start code included), then renders whatever is decoded. */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public synchronized void onEvent(VideoData videoData) {
        if (codec == null || videoData.getDecoded() == null) return;
        byte[] data = videoData.getDecoded();
        // Waits up to 100000 µs (100 ms) for a free input buffer. When none frees up, the piece is
        // lost, but decoded output is still drained below.
        int index = codec.dequeueInputBuffer(100000);
        if (index < 0) {
            Log.e(TAG, "No free decoder input, piece dropped");
        } else {
            ByteBuffer buffer = codec.getInputBuffer(index);
            buffer.clear();
            if (data.length > buffer.capacity()) {
                Log.e(TAG, "Piece larger than the decoder input, dropped");
                // A dequeued input buffer must be handed back to the codec, so it is queued empty.
                codec.queueInputBuffer(index, 0, 0, 0, 0);
            } else {
                buffer.put(data);
                codec.queueInputBuffer(index, 0, data.length, 0, 0);
            }
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int out;
        // Drains every output buffer ready now (timeout 0) and renders each one to the surface. A
        // format change is passed over, and the loop ends on any other negative code, such as no
        // output yet.
        while ((out = codec.dequeueOutputBuffer(info, 0)) >= 0 || out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            if (out >= 0) codec.releaseOutputBuffer(out, true);
        }
    }
}
