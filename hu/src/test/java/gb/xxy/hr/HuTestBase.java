package gb.xxy.hr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import gb.xxy.hr.fragments.Player;

import huphone.Phone;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared set-up of the head-unit tests: a landscape 1024x600 unit, the app run by HuDriver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public abstract class HuTestBase {
    protected final HuDriver driver = new HuDriver();

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the app as on any start after the first-run wizard. */
    protected MainActivity startHome() {
        prefs().edit().putBoolean("first", true).commit();
        driver.start();
        return (MainActivity) driver.top();
    }

    /** The fragment the navigation host shows now. */
    protected Fragment screen() {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) driver.top()).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lets the app run until done holds (work on other threads: the phone link), at most 20 s. */
    protected void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            driver.run(50);
        }
    }

    /** The unit's H.264 decoder, as a device has it (the decoder MediaDecoder asks for by name). */
    protected static void decoder() {
        ShadowMediaCodec.addDecoder("OMX.google.h264.decoder", new ShadowMediaCodec.CodecConfig(640 * 1024, 1024, (in, out) -> { }));
    }

    /** The projection screen once the unit has linked to phone (it has opened every channel). */
    protected void linked(Phone phone) {
        waitFor("the player", () -> screen() instanceof Player || phone.failure != null);
        waitFor("the channels", () -> phone.failure != null
                || phone.serviceDiscovery != null && phone.openedChannels.size() == phone.serviceDiscovery.getChannelsCount());
        assertNull(phone.failure);
    }

    /** A Self-mode session with the phone stand-in (on 127.0.0.1:5277, no video), from the home screen. */
    protected Phone selfSession() throws Exception {
        decoder();
        Phone phone = new Phone(5277, SelfTest.headUnitCertificate(), List.of());
        try {
            startHome();
            click(R.id.main_self);
            linked(phone);
            return phone;
        } catch (Throwable t) {
            phone.close();
            throw t;
        }
    }

    protected void click(int id) {
        View view = driver.top().findViewById(id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
        view.performClick();
        driver.settle();
    }

    @After
    public void stopApp() {
        driver.stop();
        gb.xxy.hr.helpers.Log.close();
    }
}
