/*
 * Drives the login screens down their refusal paths with the remote's keys and checks the message
 * dialog, toast or screen each one leads to. Every test starts the app fresh and waits for the
 * account entry first. Typing, the Continue press and the lookup of the fragment in the main frame
 * come from LoginTest's static helpers. dialogText waits for a dialog and reads its message view,
 * so call it only after a step that should raise one.
 */
package tvstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tvstart.LoginTest.KEY;
import static tvstart.LoginTest.enterAccount;
import static tvstart.LoginTest.text;
import static tvstart.LoginTest.type;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pio.enf.navigatiON.R;
import unnamed.LoginFragment;
import unnamed.LoginInputFragment;
import unnamed.LoginPasswordFragment;
import unnamed.OtpFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileLoadingActivity;
import vn.brivinia.mytvb2c.views.login.LoginActivity;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;
import vn.brivinia.mytvb2c.widget.OtpView;

/** The rules the login steps rest on: empty fields, unknown accounts, wrong codes and passwords, a new code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class LoginBranchesTest extends TvTest {
    @Before
    @Override
    public void setUp() throws Exception {
        super.setUp();
        // The parent setUp has to run first so the driver and server exist; the 20 s wait covers
        // the splash's controller call before the account input shows.
        tv.start();
        assertTrue(tv.waitFor(() -> LoginTest.shown(tv) instanceof LoginInputFragment, 20000));
    }

    /**
     * Fails the test if no dialog shows within 10 s; a dialog without a message_text view would
     * end in a NullPointerException on getText.
     */
    private String dialogText() {
        assertTrue(tv.waitFor(() -> tv.dialog() != null, 10000));
        return ((TextView) tv.dialog().findViewById(R.id.message_text)).getText().toString();
    }

    @Test
    public void emptyOrUnknownAccountIsRefused() {
        // An empty account is refused at once, before any screen change.
        enterAccount(tv, "");
        assertEquals("Please enter your phone number or account.", dialogText());
        // CENTER closes the dialog; enterAccount left the focus on Continue, and RIGHT takes it
        // back to the pad so the next typing reaches the field.
        tv.press("DPAD_CENTER", KEY);
        tv.press("DPAD_RIGHT", KEY); // back to the pad
        // 0999 is unknown to the server, so the refusal is the server's not-registered message and
        // the screen stays on account input.
        enterAccount(tv, "0999");
        assertEquals("Tài khoản 0999 chưa đăng ký dịch vụ", dialogText());
        assertTrue(LoginTest.shown(tv) instanceof LoginInputFragment);
    }

    @Test
    public void emptyOrWrongOtpIsRefused() {
        // 0912000002 is an OTP account, so Continue opens the OTP screen; LEFT then CENTER presses
        // Continue with no digits typed.
        enterAccount(tv, "0912000002");
        assertTrue(tv.waitFor(() -> LoginTest.shown(tv) instanceof OtpFragment, 10000));
        tv.press("DPAD_LEFT", KEY);
        tv.press("DPAD_CENTER", KEY);
        assertEquals("Please enter the OTP code.", dialogText());
        tv.press("DPAD_CENTER", KEY);
        assertTrue(LoginTest.shown(tv) instanceof OtpFragment);

        // A wrong code passes the OTP screen unchecked: only the Sign in press on LoginFragment
        // sends it, so the refusal comes from the server and no token is stored.
        tv.press("DPAD_RIGHT", KEY);
        type(tv, "111111");
        tv.press("DPAD_LEFT", KEY);
        tv.press("DPAD_CENTER", KEY);
        assertTrue(LoginTest.shown(tv) instanceof LoginFragment);
        tv.press("DPAD_CENTER", KEY);
        assertEquals("Mã OTP không đúng", dialogText());
        assertTrue(tv.top() instanceof LoginActivity);
        assertEquals("", SurveyPreferences.INSTANCE.getTokenHST());
    }

    @Test
    public void resentCodeSignsIn() {
        enterAccount(tv, "0912000002");
        assertTrue(tv.waitFor(() -> LoginTest.shown(tv) instanceof OtpFragment, 10000));
        // Two digits are typed first so the test can see Resend clear them; DOWN from Continue
        // reaches Resend.
        type(tv, "24");
        tv.press("DPAD_LEFT", KEY);
        tv.press("DPAD_DOWN", KEY); // Resend
        tv.press("DPAD_CENTER", KEY);
        assertTrue(tv.waitFor(() -> "A new OTP code has been sent.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("", ((OtpView) tv.top().findViewById(R.id.otp_view)).getValue());

        tv.press("DPAD_RIGHT", KEY);
        // The code the server holds for the number after the resend; signing in with it shows the
        // new code is the one accepted.
        type(tv, server.otpFor("0912000002"));
        tv.press("DPAD_LEFT", KEY); // Continue
        tv.press("DPAD_CENTER", KEY);
        assertTrue(LoginTest.shown(tv) instanceof LoginFragment);
        tv.press("DPAD_CENTER", KEY);
        assertTrue(tv.waitFor(() -> tv.started().contains(AccountProfileLoadingActivity.class.getName()), 20000));
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() {
        // 0912000001 is a password account, so Continue opens the password screen.
        enterAccount(tv, "0912000001");
        assertTrue(tv.waitFor(() -> LoginTest.shown(tv) instanceof LoginPasswordFragment, 10000));
        tv.press("DPAD_LEFT", KEY);
        tv.press("DPAD_CENTER", KEY);
        assertEquals("Please enter the password.", dialogText());
        tv.press("DPAD_CENTER", KEY);
        // Unlike the OTP screen, dismissing here leaves no dialog and the focus back on the
        // password screen.
        assertNull(tv.dialog());

        tv.press("DPAD_RIGHT", KEY);
        type(tv, "111111");
        tv.press("DPAD_LEFT", KEY);
        // A wrong password is not checked on the spot: it is stored and the app restarts, so the
        // refusal shows over the splash, and after it the account field is filled again with
        // 0912000001.
        tv.press("DPAD_CENTER", KEY);
        // stored, the app restarts; the splash's sign-in gets the server's answer
        assertTrue(tv.waitFor(() -> tv.top() instanceof SplashScreenActivity, 10000));
        assertEquals("Mật khẩu không đúng", dialogText());
        tv.press("DPAD_CENTER", KEY);
        assertTrue(tv.waitFor(() -> LoginTest.shown(tv) instanceof LoginInputFragment, 10000));
        assertEquals("0912000001", text(tv, R.id.input_field));
    }
}
