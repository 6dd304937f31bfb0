package gb.xxy.hr;

import huphone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command of the head-unit app (not a test: surefire's default patterns skip it).
 * <pre>
 * mvn -B -o -pl hu test -Dtest=HuStart -Dsurefire.failIfNoSpecifiedTests=false \
 *     -Dkeys=DPAD_CENTER,DPAD_CENTER,... -Dshots=/tmp/hu-shots
 * </pre>
 * Boots the app under Robolectric from the launcher activity of its manifest, with the phone
 * stand-in (stubs/hu-phone) listening on 127.0.0.1:5277 for the Self button, replays the keys
 * (names of KeyEvent.KEYCODE_*, comma separated), lets the app run after each one (at least
 * -Dwait ms, default 1500, for the phone link's threads) and saves a PNG of the screen after the
 * start and after each key (00-start.png, 01-KEY.png, ...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class HuStart {

    @Test
    public void run() throws Exception {
        String keys = System.getProperty("keys", "");
        File shots = new File(System.getProperty("shots", "target/hu-shots"));
        long wait = Long.getLong("wait", 1500);
        Phone phone = new Phone(5277, SelfTest.headUnitCertificate(), Phone.units(SelfTest.testVideo()));
        HuDriver driver = new HuDriver().start();
        driver.saveScreen(new File(shots, "00-start.png"));
        System.out.println("start: " + driver.top().getClass().getSimpleName());
        int step = 1;
        for (String key : keys.split(",")) {
            key = key.trim();
            if (key.isEmpty()) continue;
            driver.press(key);
            driver.run(wait);
            String name = String.format("%02d-%s.png", step++, key);
            driver.saveScreen(new File(shots, name));
            System.out.println(name + ": " + (driver.top() == null ? "(app closed)" : driver.top().getClass().getSimpleName())
                    + (driver.dialog() != null ? " + dialog" : "")
                    + (driver.lastToast() != null ? " | toast: " + driver.lastToast() : "")
                    + (driver.outside() != null ? " | sent to another app: " + driver.outside() : "")
                    + (phone.handshakeDone.getCount() == 0 ? " | phone: linked, channels open " + phone.openedChannels
                    + ", video frames acked " + phone.videoAcks : ""));
        }
        driver.stop();
        phone.close();
    }
}
