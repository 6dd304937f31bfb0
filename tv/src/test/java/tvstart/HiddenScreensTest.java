package tvstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static tvstart.LoginTest.KEY;
import static tvstart.LoginTest.enterAccount;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;

import pio.enf.navigatiON.R;
import tvserver.TvServer;
import unnamed.HiddenFeatureFragment;
import unnamed.LoginInputFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.hidden.DiagnosticActivity;
import vn.brivinia.mytvb2c.views.hidden.HiddenFeatureActivity;

/**
 * The hidden screens: a key sequence on a message dialog (here the login's "enter your account")
 * opens the screen's password dialog; a wrong password is refused, the right one (the value of
 * R.string.key_encrypt_decrypt, read from the resources as the code does) opens the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class HiddenScreensTest extends TvTest {
    @Before
    @Override
    public void setUp() throws Exception {
        super.setUp();
        tv.start();
        assertTrue(tv.waitFor(() -> LoginTest.shown(tv) instanceof LoginInputFragment, 20000));
        enterAccount(tv, ""); // refused with a message dialog
        assertTrue(tv.waitFor(() -> tv.dialog() != null, 10000));
    }

    /** Keys of a hidden sequence, each well inside the dialog's 500 ms. */
    private void sequence(String... keys) {
        for (String key : keys) tv.press(key, 0);
    }

    /** Types into the focused password field, then presses its Confirm button. */
    private void enterPassword(String password) {
        for (char c : password.toCharArray()) tv.press(String.valueOf(Character.toUpperCase(c)), 0);
        tv.press("DPAD_DOWN", 0);
        tv.press("DPAD_CENTER", 0);
    }

    private void refusesWrongPassword() {
        assertTrue(tv.waitFor(() -> tv.dialog() != null && tv.dialog().findViewById(R.id.input_password) != null, 5000));
        enterPassword("1234");
        assertEquals("The password is not correct.", ShadowToast.getTextOfLatestToast());
        assertTrue(tv.dialog().isShowing());
        tv.press("DPAD_UP", 0);
        for (int i = 0; i < 4; i++) tv.press("DEL", 0);
    }

    @Override
    protected TextView focused() {
        return (TextView) super.focused();
    }

    private static String password() {
        return RuntimeEnvironment.getApplication().getString(R.string.key_encrypt_decrypt);
    }

    @Test
    public void environmentIsChosenBehindThePassword() throws Exception {
        sequence("DPAD_UP", "DPAD_UP", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN");
        assertTrue(tv.waitFor(() -> tv.top() instanceof HiddenFeatureActivity, 5000));
        refusesWrongPassword();
        assertNull(LoginTest.shown(tv));
        enterPassword(password());
        assertTrue(tv.waitFor(() -> LoginTest.shown(tv) instanceof HiddenFeatureFragment, 5000));

        // "Custom" with another controller: the field holds the one in use; only the port differs
        TvServer other = TvServer.start(0);
        try {
            String now = server.url(), next = other.url();
            int same = "http://127.0.0.1:".length();
            for (int i = 0; i < 5; i++) tv.press("DPAD_DOWN", 0); // down the five rows to the field
            assertEquals(now, focused().getText().toString());
            tv.press("MOVE_END", 0);
            for (int i = same; i < now.length(); i++) tv.press("DEL", 0);
            for (char c : next.substring(same).toCharArray()) tv.press(c == '/' ? "SLASH" : String.valueOf(c), 0);
            assertEquals(next, focused().getText().toString());
            tv.press("DPAD_UP", 0); // the cursor to the start
            tv.press("DPAD_UP", 0); // the "Custom" row
            assertEquals("Custom", focused().getText().toString());
            server.stop(); // only the chosen controller can answer now
            tv.press("DPAD_CENTER", KEY);

            assertEquals(100, SurveyPreferences.INSTANCE.getEnvironmentId());
            assertEquals(next, SurveyPreferences.INSTANCE.getCtlCustomUrl());
            assertTrue(tv.waitFor(() -> LoginTest.shown(tv) instanceof LoginInputFragment, 20000)); // restarted against it
        } finally {
            other.stop();
        }
    }

    @Test
    public void diagnosticsOpenBehindThePassword() {
        sequence("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT");
        assertTrue(tv.waitFor(() -> tv.top() instanceof DiagnosticActivity, 5000));
        View group = tv.top().findViewById(R.id.username);
        assertEquals(View.GONE, group.getVisibility());
        refusesWrongPassword();
        // The right password shows the checks; their endpoint list is the code's hidden asset
        // diagnostic_info.data, which this build does not have, so reading it fails as the code does.
        Throwable stop = assertThrows(Throwable.class, () -> enterPassword(password()));
        while (stop.getCause() != null && !(stop instanceof FileNotFoundException)) stop = stop.getCause();
        assertTrue(stop instanceof FileNotFoundException);
        assertEquals(View.VISIBLE, group.getVisibility());
        assertNull(tv.dialog());
    }
}
