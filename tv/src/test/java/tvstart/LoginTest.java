/*
 * Signs in both kinds of account end to end with the remote's keys and checks what the app stored
 * afterwards. It also holds the static helpers the other login tests import. KEY is the real time
 * each navigation press lets the app run. type maps each character to a key name, and enterAccount
 * types, moves LEFT to Continue and presses it. shown gives the fragment in main_frame, or null
 * while the top activity is not a FragmentActivity.
 */
package tvstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import unnamed.LoginFragment;
import unnamed.LoginInputFragment;
import unnamed.LoginPasswordFragment;
import unnamed.OtpFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileLoadingActivity;

/** The jobs: a new user signs in on the login screen, by OTP or by password, and the app restarts signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class LoginTest extends TvTest {
    /**
     * Milliseconds of real time TvDriver.press runs the app after each navigation key; shared with
     * the other login tests by static import.
     */
    static final long KEY = 300;

    @Before
    @Override
    public void setUp() throws Exception {
        super.setUp();
        tv.start();
        assertTrue(tv.waitFor(() -> shown(tv) instanceof LoginInputFragment, 20000));
    }

    @Test
    public void otpAccountSignsInWithTheIssuedCode() {
        enterAccount(tv, "0912000002");
        assertTrue(tv.waitFor(() -> shown(tv) instanceof OtpFragment, 10000));
        // Only the last four digits of the number show: 0912000002 becomes ******0002.
        assertEquals("Mã OTP đã được gửi tới số ******0002", text(tv, R.id.text_message));

        type(tv, server.otpFor("0912000002"));
        tv.press("DPAD_LEFT", KEY); // Continue
        tv.press("DPAD_CENTER", KEY);
        // Checked without waiting: the screen change happens within the 300 ms the CENTER press
        // already ran.
        assertTrue(shown(tv) instanceof LoginFragment); // the optional promotion code; Sign in has the focus
        tv.press("DPAD_CENTER", KEY);

        // The OTP account ends at AccountProfileLoadingActivity, while the password account below
        // reaches AccountProfileActivity; started keeps every activity ever started, so one that
        // has already finished still counts.
        assertTrue(tv.waitFor(() -> tv.started().contains(AccountProfileLoadingActivity.class.getName()), 20000));
        assertEquals("hn_otp01", SurveyPreferences.INSTANCE.getUserInfo().get("username"));
        assertFalse(SurveyPreferences.INSTANCE.getTokenHST().isEmpty());
        assertFalse(SurveyPreferences.INSTANCE.getSession().isEmpty());
    }

    @Test
    public void passwordAccountSignsInWithItsPassword() {
        type(tv, "demo01"); // letters from the remote's keyboard
        tv.press("DPAD_LEFT", KEY);
        tv.press("DPAD_CENTER", KEY);
        assertTrue(tv.waitFor(() -> shown(tv) instanceof LoginPasswordFragment, 10000));
        assertEquals("Account: demo01", text(tv, R.id.text_account));

        type(tv, "123456");
        assertEquals("123456", text(tv, R.id.input_password)); // shown masked
        tv.press("DPAD_LEFT", KEY); // Sign in
        tv.press("DPAD_CENTER", KEY);

        assertTrue(tv.waitFor(() -> tv.started().contains(AccountProfileActivity.class.getName()), 20000));
        assertEquals("demo01", SurveyPreferences.INSTANCE.getUserInfo().get("username"));
        assertFalse(SurveyPreferences.INSTANCE.getSession().isEmpty());
    }

    static void enterAccount(TvDriver tv, String account) {
        type(tv, account);
        tv.press("DPAD_LEFT", KEY); // Continue
        tv.press("DPAD_CENTER", KEY);
    }

    /** Types on the focused on-screen keyboard with the remote's keys. */
    static void type(TvDriver tv, String text) {
        // Key names are upper case: 'd' becomes "D" and KEYCODE_D, and digits stay as they are; a
        // character with no key code, such as '-', makes press throw IllegalArgumentException.
        for (char c : text.toCharArray()) tv.press(String.valueOf(Character.toUpperCase(c)), 100);
    }

    static String text(TvDriver tv, int id) {
        // Throws if the top activity has no view with that id.
        return ((TextView) tv.top().findViewById(id)).getText().toString();
    }

    static Fragment shown(TvDriver tv) {
        // Between activities the top can be null or a plain Activity; returning null lets waitFor
        // conditions keep polling instead of throwing.
        if (!(tv.top() instanceof FragmentActivity)) return null;
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }
}
