package gb.xxy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import gb.xxy.hr.fragments.Player;

import huphone.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job "Self": with the phone stand-in listening on 127.0.0.1:5277, the home screen's Self button
 * makes TransporterService connect, do the hello and the TLS handshake and answer the service
 * discovery; MainActivity then shows the player, whose decoder gets the phone's video, and keys
 * pressed there go to the phone.
 */
public class SelfTest extends HuTestBase {

    static X509Certificate headUnitCertificate() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.hu_tls)) {
            keyStore.load(in, "headunit".toCharArray());
        }
        return (X509Certificate) keyStore.getCertificate("headunit");
    }

    static byte[] testVideo() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        try (InputStream in = res.openRawResource(res.getIdentifier("testvideo", "raw", RuntimeEnvironment.getApplication().getPackageName()))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void selfConnectsAndPlaysThePhonesVideo() throws Exception {
        AtomicInteger decoded = new AtomicInteger();
        ShadowMediaCodec.addDecoder("OMX.google.h264.decoder", new ShadowMediaCodec.CodecConfig(640 * 1024, 1024, (in, out) -> decoded.incrementAndGet()));
        List<byte[]> units = Phone.units(testVideo()).subList(0, 8);
        try (Phone phone = new Phone(5277, headUnitCertificate(), units)) {
            startHome();
            click(R.id.main_self);
            waitFor("the player", () -> screen() instanceof Player);
            waitFor("the video", () -> decoded.get() >= units.size() && phone.pingAnswer != -1 || phone.failure != null);
            assertNull(phone.failure);

            assertEquals(new HashSet<>(List.of(1, 2, 3, 4, 6, 9, 10)), phone.openedChannels);
            assertEquals(3, phone.serviceDiscovery.getChannels(2).getAvChannel().getVideoConfigsCount());
            assertTrue(phone.serviceDiscovery.getLeftHandDriveVehicle()); // "rhd" (right-hand drive) is off by default
            assertEquals(0, phone.videoConfig); // "hires" 0 = the 480p config
            assertEquals(42, phone.pingAnswer);
            assertEquals(units.size(), decoded.get());
            assertTrue(TransporterService.isConnected);

            driver.press("DPAD_CENTER"); // a key on the projection screen goes to the phone (down, up)
            waitFor("the key", () -> phone.inputEvents >= 2);
        }
    }
}
