package gb.xxy.hr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioTrack;

import androidx.preference.PreferenceManager;

import huphone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The start command of the head-unit app (not a test: surefire's default patterns skip it).
 * <pre>
 * mvn -B -o -pl hu test -Dtest=HuStart -Dsurefire.failIfNoSpecifiedTests=false \
 *     -Dkeys=DPAD_CENTER,DPAD_CENTER,... -Dshots=/tmp/hu-shots [-Dprefs=phoneaudio=true,...]
 * </pre>
 * Boots the app under Robolectric from the launcher activity of its manifest, with the phone
 * stand-in (stubs/hu-phone) listening on 127.0.0.1:5277 for the Self and Wi-Fi buttons, replays
 * the steps (comma separated) and lets the app run after each one (at least -Dwait ms, default
 * 1500, for the phone link's threads), saving a PNG of the screen after the start and after each
 * step (00-start.png, 01-STEP.png, ...). A step is a key (name of KeyEvent.KEYCODE_*), tap:X:Y (a
 * touch on the screen, in pixels), phone:NAME (the phone stand-in does NAME: audio, mic, media,
 * nav, sensors, byebye; phone:connect starts a second phone that connects to the unit's own server
 * on 127.0.0.1:5288), usb:attach (the phone is plugged in on USB) or bt:connect (the bonded
 * phone connects to the unit's Bluetooth profile, gets the Wi-Fi set-up over it and joins the
 * unit's server on 127.0.0.1). -Dprefs sets preferences
 * before the start (key=value, true/false for switches; first=true skips the first-run wizard).
 * The device: on Wi-Fi with this machine (127.0.0.1) as its gateway, a GPS fix (-Dgps=lat,lon,
 * default 51.5,-0.12), a microphone that records a tone, Bluetooth on with one bonded phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = {UsbPhone.Connection.class, UsbPhone.Manager.class, BluetoothTest.P2pGroupOwner.class})
public class HuStart {
    private final List<Phone> phones = new ArrayList<>();
    private BluetoothDevice btPhone;
    private final Map<AudioTrack, Integer> played = new ConcurrentHashMap<>();

    @Test
    public void run() throws Exception {
        String keys = System.getProperty("keys", "");
        File shots = new File(System.getProperty("shots", "target/hu-shots"));
        long wait = Long.getLong("wait", 1500);
        device();
        phones.add(new Phone(5277, SelfTest.headUnitCertificate(), Phone.units(SelfTest.testVideo())));
        HuDriver driver = new HuDriver();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        if (prefs.getBoolean("supported", false) && prefs.getBoolean("usenative", true)) {
            driver.bindable(gb.xxy.hr.bthandshake.BTInit.class); // MainActivity starts it at once, the home screen binds it
        }
        driver.start();
        driver.saveScreen(new File(shots, "00-start.png"));
        System.out.println("start: " + driver.top().getClass().getSimpleName());
        int step = 1;
        for (String key : keys.split(",")) {
            key = key.trim();
            if (key.isEmpty()) continue;
            String[] parts = key.split(":");
            if (parts[0].equals("tap")) {
                driver.tap(Float.parseFloat(parts[1]), Float.parseFloat(parts[2]));
            } else if (key.equals("phone:connect")) {
                phones.add(new Phone("127.0.0.1", 5288, SelfTest.headUnitCertificate(), Phone.units(SelfTest.testVideo())));
            } else if (parts[0].equals("phone")) {
                phone().act(parts[1]);
            } else if (key.equals("bt:connect")) { // the bonded phone connects to the unit's Bluetooth profile, gets the Wi-Fi set-up and joins
                Object profile = org.robolectric.util.ReflectionHelpers.getField(driver.service(gb.xxy.hr.bthandshake.BTInit.class), "conn");
                ShadowBluetoothSocket link = org.robolectric.shadow.api.Shadow.extract(((org.robolectric.shadows.ShadowBluetoothServerSocket)
                        org.robolectric.shadow.api.Shadow.extract(profile)).deviceConnected(btPhone));
                Phone joined = Phone.overBluetooth(link.getOutputStreamSink(), link.getInputStreamFeeder(), SelfTest.headUnitCertificate(), Phone.units(SelfTest.testVideo()));
                phones.add(joined);
                for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && joined.linkClosed.getCount() > 0
                        && (joined.serviceDiscovery == null || joined.openedChannels.size() < joined.serviceDiscovery.getChannelsCount()); ) {
                    driver.run(50); // until the phone's session has opened its channels (at most 20 s)
                }
            } else if (key.equals("usb:attach")) {
                UsbPhone.video = Phone.units(SelfTest.testVideo());
                UsbPhone.plugIn(true);
            } else {
                driver.press(key);
            }
            driver.run(wait);
            if (UsbPhone.phone != null && !phones.contains(UsbPhone.phone)) phones.add(UsbPhone.phone);
            String name = String.format("%02d-%s.png", step++, key.replace(':', '_'));
            driver.saveScreen(new File(shots, name));
            System.out.println(name + ": " + (driver.top() == null ? "(app closed)" : driver.top().getClass().getSimpleName())
                    + (driver.dialog() != null ? " + dialog" : "")
                    + (driver.lastToast() != null ? " | toast: " + driver.lastToast() : "")
                    + (driver.outside() != null ? " | sent to another app: " + driver.outside() : "")
                    + " | " + phone().status() + effects());
        }
        driver.stop();
        for (Phone phone : phones) phone.close();
    }

    /** The phone in use: the latest one that has linked to the unit (else the first). */
    private Phone phone() {
        for (int i = phones.size() - 1; i >= 0; i--) {
            if (phones.get(i).handshakeDone.getCount() == 0) return phones.get(i);
        }
        return phones.get(0);
    }

    /** The device around the app: preferences given, Wi-Fi, GPS, microphone, decoder, audio out. */
    private void device() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(app).edit();
        for (String pref : System.getProperty("prefs", "").split(",")) {
            if (!pref.contains("=")) continue;
            String[] kv = pref.split("=", 2);
            if (kv[1].equals("true") || kv[1].equals("false")) prefs.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
            else prefs.putString(kv[0], kv[1]);
        }
        prefs.commit();
        if (PreferenceManager.getDefaultSharedPreferences(app).getBoolean("first", false)) { // the wizard ran before: its permissions were given
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_STATE);
        }
        ConnectionsTest.onWifi();
        String[] at = System.getProperty("gps", "51.5,-0.12").split(",");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(at[0]));
        fix.setLongitude(Double.parseDouble(at[1]));
        fix.setAccuracy(5);
        fix.setAltitude(20);
        fix.setBearing(0);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HuDriver.microphone();
        HuTestBase.decoder();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        btPhone = adapter.getRemoteDevice("00:11:22:33:44:55");
        ShadowBluetoothDevice phone = org.robolectric.shadow.api.Shadow.extract(btPhone);
        phone.setName("Stand-in phone");
        phone.setConnected(true);
        shadowOf(adapter).setBondedDevices(java.util.Collections.singleton(btPhone));
        ShadowAudioTrack.addAudioDataListener((track, pcm, format) -> played.merge(track, pcm.length, Integer::sum));
    }

    /** What the unit shows besides its screen: its notifications and the PCM its AudioTracks played. */
    private String effects() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder out = new StringBuilder();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (!"main_notification".equals(n.getChannelId())) {
                out.append(" | notification ").append(n.getChannelId()).append(": ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                        .append(" / ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        for (Map.Entry<AudioTrack, Integer> track : played.entrySet()) {
            out.append(" | AudioTrack ").append(track.getKey().getSampleRate()).append(" Hz x").append(track.getKey().getChannelCount())
                    .append(": ").append(track.getValue()).append(" bytes, ").append(track.getKey().getPlayState() == AudioTrack.PLAYSTATE_PLAYING ? "playing" : "stopped");
        }
        return out.toString();
    }
}
