/*
 * Runs each job of a projection session against a Self-mode session from selfSession, where the
 * phone records what reaches it (inputs, audio acks and focus, microphone bytes, sensor values,
 * pings). The link works on other threads, so each check first waits with waitFor until those
 * records fill, at most 20 s. Preferences and device shadows are set before selfSession so they
 * are in place when the session starts. Notifications are read back by id from the shadow
 * NotificationManager: 1 for media, 2 for navigation. One test calls MediaInfoMessage directly and
 * counts EventBus posts instead of using a phone.
 */
package gb.xxy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.view.KeyEvent;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.NotificationPair;
import gb.xxy.hr.helpers.messageprocessors.MediaInfoMessage;
import gb.xxy.hr.proto.data.MediaChannelMetaDataOuterClass.MediaChannelMetaData;
import gb.xxy.hr.proto.enums.NavigationChannelIdsEnum.NavigationChannel;
import gb.xxy.hr.proto.enums.SensorTypeEnum.SensorType;

import huphone.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The jobs of a projection session, each in a Self-mode session with the phone stand-in: touch and
 * keys, the phone's audio channels, the microphone, media info, a navigation turn, the sensors,
 * and the ends of the session (the phone's bye-bye, the unit's exit).
 */
public class SessionTest extends HuTestBase {

    /**
     * Looks up a posted notification by id in the shadow NotificationManager; the navigation wait
     * checks the result for null before reading its title.
     */
    private static Notification notification(int id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    /**
     * Gives null for a missing extra, so the media wait can compare the title with equals without
     * a separate null check.
     */
    private static String text(Notification n, String key) {
        CharSequence text = n.extras.getCharSequence(key);
        return text == null ? null : text.toString();
    }

    @Test
    public void touchesAndBoundKeysReachThePhone() throws Exception {
        prefs().edit().putInt("play", KeyEvent.KEYCODE_BUTTON_A).commit(); // key config: play/pause on button A
        try (Phone phone = selfSession()) {
            driver.tap(512, 300); // the middle of the 1024x600 screen, on the 800x480 projection
            driver.press("BUTTON_A");
            driver.press("DPAD_LEFT");
            // Five inputs: the tap gives a press and a release, BUTTON_A gives the bound key down
            // and up, and DPAD_LEFT arrives as a single scroll step.
            waitFor("the input", () -> phone.inputs.size() >= 5);
            // The tap's 512,300 arrives as 400,234 in projection coordinates, and BUTTON_A is sent
            // as keycode 85 (MEDIA_PLAY_PAUSE), the play binding; the list also fixes the order
            // the events arrive in.
            assertEquals(List.of("touch PRESS 400,234", "touch RELEASE 400,234", "key 85 down", "key 85 up", "scroll -1"), phone.inputs);
        }
    }

    @Test
    public void audioChannelsPlayOnTheirOwnTracks() throws Exception {
        // Keyed by identity, so the bytes written are summed per track object.
        Map<AudioTrack, Integer> played = new IdentityHashMap<>();
        List<AudioFormat> formats = new ArrayList<>();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, pcm, format) -> {
            // The listener and the assertions both lock played, so the map and formats are read
            // together consistently.
            synchronized (played) {
                // merge returns the new total, which equals pcm.length only on a track's first
                // write, so formats gets one entry per track in first-write order.
                if (played.merge(track, pcm.length, Integer::sum) == pcm.length) formats.add(format);
            }
        };
        ShadowAudioTrack.addAudioDataListener(listener);
        prefs().edit().putBoolean("phoneaudio", true).commit();
        try (Phone phone = selfSession()) {
            phone.playAudio();
            // Three channels, each acked five times, and two focus changes must arrive before
            // anything is checked.
            waitFor("the acks", () -> phone.audioAcks.size() == 3 && phone.audioAcks.values().stream().allMatch(n -> n == 5) && phone.audioFocus.size() == 2);
            assertEquals(List.of("GAIN", "LOSS_TRANSIENT_CAN_DUCK"), phone.audioFocus);
            synchronized (played) {
                assertEquals(3, played.size()); // media, guidance and system: a track each
                assertEquals(48000, formats.get(0).getSampleRate());
                assertEquals(2, formats.get(0).getChannelCount());
                // The 48 kHz track received five writes of 3840 bytes, 19200 in all, one write per
                // ack.
                assertEquals(5 * 3840, (int) played.get(played.keySet().stream().filter(t -> t.getSampleRate() == 48000).findFirst().get()));
                for (AudioTrack track : played.keySet()) assertEquals(AudioTrack.PLAYSTATE_PAUSED, track.getPlayState()); // the phone's stop
            }
        } finally {
            // The listener is registered statically on ShadowAudioTrack, so it is removed even
            // when the test fails, or it would keep counting in later tests.
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
    }

    @Test
    public void microphoneRecordsUntilThePhoneClosesIt() throws Exception {
        // Sets up the recorded tone before the session can open the microphone.
        HuDriver.microphone();
        try (Phone phone = selfSession()) {
            // The 3 is the buffer count the byte total below expects, 3 × 8000.
            phone.openMic(3);
            waitFor("the microphone", () -> phone.micClosed);
            // micBytesAfterClose is sampled after this grace period and again a second later; any
            // growth between the two samples means recording went on after the close.
            driver.run(600); // a buffer on its way may still come
            int after = phone.micBytesAfterClose;
            driver.run(1000);
            assertEquals("recording goes on after the close", after, phone.micBytesAfterClose);
            assertTrue(phone.micOpened);
            assertEquals(3 * 8000, phone.micBytes); // 16 kHz: three buffers of the recorder's minimum size
            // The tone's peak sits just under 8000 with no gain set, the baseline the amplified
            // test compares with.
            assertTrue("the tone, as recorded: " + phone.micPeak, phone.micPeak > 7900 && phone.micPeak <= 8000);
        }
    }

    @Test
    public void microphoneAtAnotherRateIsResampledAndAmplified() throws Exception {
        HuDriver.microphone();
        // The microphone records at 8 kHz with a gain of 6, while the phone still receives 16 kHz.
        prefs().edit().putString("micsample", "8000").putInt("gain", 6).commit();
        try (Phone phone = selfSession()) {
            phone.openMic(3);
            waitFor("the microphone", () -> phone.micClosed);
            // Each 4000-byte buffer at 8 kHz doubles to 8000 bytes at 16 kHz: 3 × 2 × 4000 =
            // 24000.
            assertEquals(3 * 2 * 4000, phone.micBytes); // 8 kHz buffers of 4000 bytes, sent at 16 kHz
            // A 6 dB gain roughly doubles the amplitude, so a peak of just under 8000 becomes one
            // above 15000.
            assertTrue("6 dB louder: " + phone.micPeak, phone.micPeak > 15000);
        }
    }

    @Test
    public void mediaInfoShowsAsTheMediaNotification() throws Exception {
        try (Phone phone = selfSession()) {
            phone.mediaInfo("Road Song", "The Stand-ins", "Test Drive", 215);
            waitFor("the media notification", () -> "Road Song".equals(text(notification(1), Notification.EXTRA_TITLE)));
            Notification media = notification(1);
            // The text joins album and artist as "album - artist".
            assertEquals("Test Drive - The Stand-ins", text(media, Notification.EXTRA_TEXT));
            assertEquals("media_playback_channel", media.getChannelId());
            assertEquals(3, media.actions.length); // previous, play/pause, next

            // a media button (a headset's, a steering wheel's) goes to the phone as its key
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
            // KEYCODE_MEDIA_NEXT is 87; only a down event is broadcast, so only "key 87 down" is
            // awaited.
            waitFor("the media key", () -> phone.inputs.contains("key 87 down"));
        }
    }

    /**
     * Collects every NotificationPair posted on the default EventBus, so a test can count the
     * posts.
     */
    public static class NotificationProbe {
        public final List<NotificationPair> posted = new ArrayList<>();

        @Subscribe
        public void on(NotificationPair pair) {
            posted.add(pair);
        }
    }

    @Test
    public void mediaInfoThatFailsToParseIsNotKeptForTheNext() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationProbe probe = new NotificationProbe();
        EventBus.getDefault().register(probe);
        try {
            // A one-byte body under 0x8003 does not parse as metadata; the following 0x8001 with
            // an empty body must then throw rather than post from it.
            MediaInfoMessage.MediaInfoMessage(new AAMessage((byte) 9, (byte) 3, 0x8003, new byte[] {0}), app);
            assertThrows(Exception.class, () -> MediaInfoMessage.MediaInfoMessage(new AAMessage((byte) 9, (byte) 3, 0x8001, new byte[0]), app));
            // Well-formed metadata built from MediaChannelMetaData, after which the next 0x8001
            // does post.
            MediaInfoMessage.MediaInfoMessage(new AAMessage((byte) 9, (byte) 3, 0x8003, MediaChannelMetaData.newBuilder().setSong("Road Song")), app);
            MediaInfoMessage.MediaInfoMessage(new AAMessage((byte) 9, (byte) 3, 0x8001, new byte[0]), app);
            // Exactly one post: the call that threw posted nothing, and only the valid metadata
            // produced a notification pair.
            assertEquals(1, probe.posted.size());
        } finally {
            // The default EventBus outlives the test, so the probe is unregistered even after a
            // failure.
            EventBus.getDefault().unregister(probe);
        }
    }

    @Test
    public void navigationTurnShowsItsNotification() throws Exception {
        try (Phone phone = selfSession()) {
            // Both 250 and 30 are sent with the turn; only 250 shows in the title below.
            phone.navigate("High Street", NavigationChannel.NextEvent.TURN, NavigationChannel.Side.LEFT, 250, 30);
            // Notification 2 is null until the turn is posted, so it is checked before its title
            // is read.
            waitFor("the turn", () -> notification(2) != null && text(notification(2), Notification.EXTRA_TITLE).startsWith("IN"));
            Notification turn = notification(2);
            assertEquals("IN 250 meters TURN LEFT", text(turn, Notification.EXTRA_TITLE));
            assertEquals("High Street", text(turn, Notification.EXTRA_TEXT));
            assertEquals("navigation_status", turn.getChannelId());
            assertEquals(2, phone.navigationFocus);
        }
    }

    @Test
    public void sensorsReachThePhoneOnceAsked() throws Exception {
        // The location permission is granted so the unit may read the GPS fix set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        prefs().edit().putBoolean("fakespeed", false).commit(); // the code's test of this switch is inverted
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setAccuracy(5);
        fix.setAltitude(20);
        fix.setBearing(90);
        fix.setTime(System.currentTimeMillis());
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The phone's gps string later echoes this fix as "lat,lon".
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        try (Phone phone = selfSession()) {
            assertTrue(phone.nightModes.isEmpty() && phone.speeds.isEmpty() && phone.gps == null); // nothing before the phone asks
            phone.askSensors(SensorType.Enum.DRIVING_STATUS, SensorType.Enum.LOCATION, SensorType.Enum.NIGHT_DATA, SensorType.Enum.CAR_SPEED);
            // Four sensor starts, one for each type asked for, and a first value each from
            // location, night and speed.
            waitFor("the sensors", () -> phone.sensorStarts == 4 && phone.gps != null && !phone.nightModes.isEmpty() && !phone.speeds.isEmpty());
            assertEquals("51.5,-0.12", phone.gps);
            assertEquals(0, (int) phone.speeds.get(0)); // a standing car
            Calendar now = Calendar.getInstance();
            SunriseSunsetCalculator sun = new SunriseSunsetCalculator(new com.luckycatlabs.sunrisesunset.dto.Location(51.5, -0.12), TimeZone.getDefault().getID());
            // The expected night flag: now is before today's official sunrise or after sunset at
            // 51.5,-0.12 in the default time zone.
            boolean night = now.before(sun.getOfficialSunriseCalendarForDate(now)) || now.after(sun.getOfficialSunsetCalendarForDate(now));
            assertEquals(night, phone.nightModes.get(0)); // night mode "1": sunrise and sunset at the fix

            // the night toggle broadcast flips it
            int before = phone.nightModes.size();
            // The list size is taken before the broadcast, so the wait only accepts a value sent
            // after it.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("gb.xxy.hr.togglenight"));
            waitFor("the toggle", () -> phone.nightModes.size() > before);
            assertTrue(phone.nightModes.get(phone.nightModes.size() - 1));
        }
    }

    @Test
    public void lightSensorSetsNightMode() throws Exception {
        // luxval gives the 10 lux threshold that the readings below are compared with.
        prefs().edit().putString("lightsens", "0").putString("luxval", "10").commit();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        // A light sensor is added to the shadow SensorManager so the unit has one to listen to.
        shadowOf(sensors).addSensor(light);
        try (Phone phone = selfSession()) {
            phone.askSensors(SensorType.Enum.NIGHT_DATA);
            // Events sent before the unit registers its listener would reach no one, so the test
            // waits for the listener first.
            waitFor("the light sensor's listener", () -> !shadowOf(sensors).getListeners().isEmpty());
            // 3 lux gives night; 4 lux is still night, so nothing new is sent; 50 lux gives day,
            // which leaves exactly true then false.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[]{3}).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[]{4}).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[]{50}).build());
            waitFor("night and day", () -> phone.nightModes.size() >= 2);
            assertEquals(List.of(true, false), phone.nightModes); // below 10 lux night, above day, told on each change only
        }
    }

    @Test
    public void phoneByeByeEndsTheSession() throws Exception {
        try (Phone phone = selfSession()) {
            // Both directions of the ping are awaited, so the link is known to work both ways
            // before the bye-bye.
            waitFor("a ping of the unit", () -> phone.pingsAnswered > 0);
            waitFor("the answer to the phone's ping", () -> phone.pingAnswer != -1);
            assertEquals(42, phone.pingAnswer); // the phone's ping answered
            phone.byeBye();
            // top() is null once the activity has finished.
            waitFor("the app to close", () -> driver.top() == null);
            assertFalse(TransporterService.isConnected);
        }
    }

    @Test
    public void unitExitEndsTheSession() throws Exception {
        try (Phone phone = selfSession()) {
            // The first BACK only shows a toast; the second one closes the app.
            driver.press("BACK");
            assertEquals("Please click BACK again to exit", driver.lastToast());
            driver.press("BACK");
            assertNull(driver.top()); // the app has closed
            // The link ends on another thread after the app has closed, so the test waits for it
            // instead of asserting at once.
            waitFor("the end of the link", () -> phone.linkClosed.getCount() == 0);
            // The phone received a closing message from the unit before the link ended.
            assertTrue(phone.closingMessage);
            assertFalse(TransporterService.isConnected);
        }
    }
}
