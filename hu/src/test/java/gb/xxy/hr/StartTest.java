/*
 * Walks the first-run wizard to the home screen and checks that a later start skips it. The first
 * test sets the decoder and resolution on the screen-setup slide, runs the test video while
 * VideoProbe listens on the default EventBus, confirms it was seen and finishes the wizard. The
 * last test checks that Done appears only after a positive answer.
 */
package gb.xxy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import gb.xxy.hr.fragments.HomeScreen;
import gb.xxy.hr.helpers.DpiCalculator;
import gb.xxy.hr.helpers.setup.Welcome;
import gb.xxy.hr.helpers.video.VideoData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job "start": the first run goes through the wizard to the home screen; later runs go straight there. */
public class StartTest extends HuTestBase {

    /**
     * Collects the decoded bytes of each VideoData posted to the bus while it is registered; the
     * list is synchronized since the posting thread may differ from the test thread that reads it.
     */
    public static class VideoProbe {
        public final List<byte[]> pieces = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(VideoData data) {
            pieces.add(data.getDecoded());
        }
    }

    @Test
    public void firstRunShowsWizardThenHomeScreen() {
        driver.start();
        assertTrue(driver.top() instanceof Welcome);
        for (int slide = 0; slide < 3; slide++) driver.press("DPAD_CENTER"); // Next; permissions allowed
        Welcome welcome = (Welcome) driver.top();

        // ScreenSetup: decoder switch, resolution (sets "hires" and fills the DPI field), DPI, test.
        ((SwitchCompat) welcome.findViewById(R.id.switch1)).setChecked(false);
        ((Spinner) welcome.findViewById(R.id.spinner_resolution)).setSelection(1);
        driver.settle();
        // Each default is the opposite of the expected value, so a missing key fails the check;
        // spinner position 1 is expected to store "1".
        assertFalse(prefs().getBoolean("h264", true));
        assertEquals("1", prefs().getString("hires", ""));
        assertEquals(DpiCalculator.calcDPI(welcome, 1), prefs().getString("dpi", ""));

        VideoProbe probe = new VideoProbe();
        EventBus.getDefault().register(probe);
        // Unregistering in finally keeps the probe off the shared default bus even when the click
        // throws, so later tests meet no stray subscriber.
        try {
            click(R.id.welcome_test_button); // TestPlayer plays res/raw/testvideo, then finishes
        } finally {
            EventBus.getDefault().unregister(probe);
        }
        assertTrue(driver.top() instanceof Welcome);
        // Only the number of pieces and two bytes of the first piece are checked, not the rest of
        // the video.
        assertTrue(probe.pieces.size() >= 10);
        byte[] first = probe.pieces.get(0);
        assertEquals(0, first[0]);
        assertEquals(1, first[3]);

        Dialog asked = driver.dialog(); // "Did you see the test video play?"
        ((AlertDialog) asked).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        driver.press("DPAD_CENTER"); // Done
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(screen() instanceof HomeScreen);
        // As above, the defaults oppose the expected values so that an unwritten key fails.
        assertTrue(prefs().getBoolean("first", false));
        assertFalse(prefs().getBoolean("enabledebug", true));
    }

    @Test
    public void laterRunsStartOnHomeScreen() {
        startHome();
        assertTrue(screen() instanceof HomeScreen);
        assertTrue(driver.top().findViewById(R.id.main_self).isShown());
    }

    @Test
    public void wizardStaysOnTestSlideUntilVideoConfirmed() {
        driver.start();
        for (int slide = 0; slide < 3; slide++) driver.press("DPAD_CENTER");
        click(R.id.welcome_test_button);
        ((AlertDialog) driver.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        driver.settle();
        // A negative answer keeps the wizard on the test slide, so Done stays hidden until a
        // second run of the test is confirmed.
        assertFalse(shown("Done"));
        click(R.id.welcome_test_button);
        ((AlertDialog) driver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertTrue(shown("Done"));
    }

    /**
     * Searches the top activity's window for views whose text contains the given string, ignoring
     * case, and counts only those actually shown, since a hidden view with that text still matches
     * the search.
     */
    private boolean shown(String text) {
        ArrayList<View> found = new ArrayList<>();
        driver.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) return true;
        return false;
    }
}
