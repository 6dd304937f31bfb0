/*
 * Rebuilds now-playing metadata that may arrive split over several messages and turns it into a
 * media-style notification with previous, play/pause and next actions. The notification is posted
 * on the EventBus as notification 1. State lives in static fields shared by all calls: a byte
 * buffer collecting payloads, the last album art bytes, and whether a multipart sequence is open.
 * A 0x8003 message opens a sequence and other messages append their data. A 0x8001 message outside
 * a sequence, or one with flag 3, parses whatever has been buffered.
 */
package gb.xxy.hr.helpers.messageprocessors;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.media.app.NotificationCompat;

import gb.xxy.hr.R;
import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.NotificationPair;
import gb.xxy.hr.proto.data.MediaChannelMetaDataOuterClass;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class MediaInfoMessage {

    static ByteArrayOutputStream stream = new ByteArrayOutputStream();

    /**
     * Last album art bytes seen; the art is decoded again only when these change.
     */
    private static byte[] fanart;

    private static boolean isMultiPart = false;

    public static void MediaInfoMessage(AAMessage message, Context cnt) throws IOException {
        Intent intent = new Intent();
        PendingIntent piPlay;
        intent.setAction("gb.xxy.hr.playpause");
        // All three intents share request code 1, but their differing actions keep the
        // PendingIntents distinct, so FLAG_UPDATE_CURRENT does not merge them.
        piPlay = PendingIntent.getBroadcast(cnt, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent piNext;
        intent.setAction("gb.xxy.hr.next");
        piNext = PendingIntent.getBroadcast(cnt, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent piPrev;
        intent.setAction("gb.xxy.hr.prev");
        piPrev = PendingIntent.getBroadcast(cnt, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (message.getMessageID() == 0x8001 && (!isMultiPart || isMultiPart && message.getFlag() == 3)) {
            if (stream.size() > 0) {
                byte[] buffered = stream.toByteArray();
                // Reset before parsing, so bytes that fail to parse do not stay buffered for the
                // next call.
                stream.reset();
                MediaChannelMetaDataOuterClass.MediaChannelMetaData mcmd = MediaChannelMetaDataOuterClass.MediaChannelMetaData.parseFrom(buffered);
                // Metadata whose text form is two characters or fewer is skipped and produces no
                // notification.
                if (mcmd.toString().length() > 2) {
                    String song = mcmd.getSong();
                    String artist = mcmd.getArtist();
                    String album = mcmd.getAlbum();
                    int duration = mcmd.getDuration();

                    Bitmap bmp = null;
                    // When the art matches the previous call, bmp stays null and the notification
                    // gets no large icon.
                    if (fanart == null || !Arrays.equals(fanart, mcmd.getAlbumart().toByteArray())) {
                        fanart = mcmd.getAlbumart().toByteArray();
                        Bitmap bmpt = BitmapFactory.decodeByteArray(fanart, 0, fanart.length);

                        if (bmpt != null) {
                            // The canvas is 160 px wider and taller than the art: white fill, the
                            // app image at top left, and the art at (80, 160). A 300x300 cover
                            // gives a 460x460 image with the art spanning x 80..380 and y
                            // 160..460.
                            bmp = Bitmap.createBitmap(
                                    bmpt.getWidth() + 160,
                                    bmpt.getHeight() + 160,
                                    Bitmap.Config.ARGB_8888
                            );
                            bmp.eraseColor(Color.argb(255, 255, 255, 255));

                            Canvas canvas = new Canvas(bmp);

                            canvas.drawBitmap(
                                    BitmapFactory.decodeResource(cnt.getResources(), R.drawable.hu160),
                                    0,
                                    0,
                                    new Paint()
                            );

                            canvas.drawBitmap(bmpt, 80, 160, new Paint());
                        }
                    }

                    NotificationCompat.MediaStyle notification = new NotificationCompat.MediaStyle();
                    // Duration is split into minutes and seconds, so 245 shows as "04:05".
                    androidx.core.app.NotificationCompat.Builder bld = new androidx.core.app.NotificationCompat.Builder(cnt, "media_playback_channel")
                            .setContentTitle(song)
                            .setAutoCancel(false)
                            .setOngoing(true)
                            .setContentText(album + " - " + artist)
                            .setSubText("Remaing: " + String.format("%02d:%02d", duration/60, duration%60))
                            .setSmallIcon(R.drawable.hu_icon_256)
                            .setLargeIcon(bmp)
                            .setStyle(notification)
                            .addAction(R.drawable.ic_skip_previous, "", piPrev)
                            .addAction(R.drawable.ic_play_pause, "", piPlay)
                            .addAction(R.drawable.ic_skip_next, "", piNext);

                    EventBus.getDefault().post(new NotificationPair(1, bld));
                }
            }
            // The flag is cleared even when nothing was buffered; only a later 0x8003 sets it
            // again.
            isMultiPart = false;
        } else if (message.getMessageID() == 0x8003) {
            // Only the opening part is trimmed; later parts reach the else branch and are appended
            // untrimmed.
            message.trim();
            stream.write(message.getData());
            isMultiPart = true;
        } else {
            stream.write(message.getData());
        }
    }
}
