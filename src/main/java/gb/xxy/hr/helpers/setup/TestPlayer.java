/*
 * Plays a bundled raw resource named "testvideo" to check that video decoding works.
 * StreamSearcher splits the resource at the four-byte start code 00 00 00 01. A background thread
 * rebuilds each unit with the start code in front and posts it on the EventBus as VideoData. The
 * resource stream is opened in onCreate, read by the player thread and closed in onDestroy. The
 * thread finishes the activity once the data runs out.
 */
package gb.xxy.hr.helpers.setup;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.preference.PreferenceManager;

import gb.xxy.hr.helpers.StreamSearcher;
import gb.xxy.hr.helpers.Util;
import gb.xxy.hr.helpers.video.VideoData;
import gb.xxy.hr.helpers.video.VideoSurfaceView;
import gb.xxy.hr.proto.ids.AVChannelMessageIdsEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

public class TestPlayer extends Activity {

    private InputStream openRawResource;
    private StreamSearcher streamSearcher;
    private int last;
    private boolean swdec;
    private String SAMPLE  ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        openRawResource = getResources().openRawResource(getResources().getIdentifier("testvideo","raw", this.getPackageName()));
        streamSearcher = new StreamSearcher(new byte[]{(byte)0,(byte)0,(byte)0,(byte)1});
        last = 0;
        super.onCreate(savedInstanceState);
        swdec = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("h264", true);

        // Playback begins only when the view calls startV, so nothing is read before then.
        setContentView(new VideoSurfaceView(this) {
            @Override
            public void startV() {
                PlayerThread mPlayer = new PlayerThread();
                mPlayer.start();
            }
        });

        PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        try {
            openRawResource.close();
        } catch (IOException e) {
        }
    }

    private class PlayerThread extends Thread {
        @Override
        public void run() {
            byte[] chunk;
            try {
                chunk = streamSearcher.search(openRawResource);
                ByteArrayOutputStream curData = new ByteArrayOutputStream();
                while(chunk!=null){
                    // Each chunk from search ends with the matched start code. Its last 4 bytes
                    // are dropped and a start code is written in front instead.
                    curData.write(0);
                    curData.write(0);
                    curData.write(0);
                    curData.write(1);
                    curData.write(chunk,0,chunk.length - 4);
                    // Units of 20 bytes or less stay buffered and are joined with the next one. A
                    // 10-byte unit leaves size 10, so the next chunk is appended before anything
                    // is sent.
                    if(curData.size() > 20){
                        Log.e("TEST","Chunk data: "+ Util.bytesToHex(curData.toByteArray()));
                        // Polls every 100 ms until a VideoData subscriber exists, so early units
                        // are not posted before anyone listens.
                        while (!EventBus.getDefault().hasSubscriberForEvent(VideoData.class)) {
                            Thread.sleep(100);
                        }
                        EventBus.getDefault().post(new VideoData((byte) 127, curData.toByteArray(), 0, AVChannelMessageIdsEnum.AVChannelMessage.Enum.AV_MEDIA_INDICATION));
                        curData.reset();
                        Thread.sleep(100);
                    }
                    chunk = streamSearcher.search(openRawResource);
                }
                // Leaves 1.5 s for the last frames; finishing then returns control to the caller's
                // onActivityResult. Any exception ends the thread without finishing the activity.
                Thread.sleep(1500);
                TestPlayer.this.finish();
            } catch (Exception e){

            }
        }
    }
}
