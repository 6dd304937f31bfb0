/*
 * Drives the app by remote key presses from the main screen as demo01 into the movie service and
 * picks a paid movie. It then checks ConfirmPPVActivity's purchase flow: the phone number, a wrong
 * code refused with the server's dialog, and the code the test server last issued. After that,
 * MainActivity plays the movie. Screen helpers such as toMainScreen, shown, typeInField, choose
 * and dialogMessage, and the tv and server fields, are inherited from ExtraScreens.
 */
package tvextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import tvserver.ExtraCodes;
import unnamed.ConfirmOtpFragment;
import unnamed.MoviePlaybackFragment;
import unnamed.PhoneInputFragment;
import unnamed.ServiceFragment;
import vn.brivinia.mytvb2c.views.home.MainActivity;
import vn.brivinia.mytvb2c.views.support.ppv.ConfirmPPVActivity;

/** A pay-per-view movie (the stand-in's 1003) played before it is bought opens ConfirmPPVActivity: the phone, the code sent there; then it plays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PpvTest extends ExtraScreens {
    @Test
    public void aPayPerViewMovieIsBoughtWithTheCodeSentToThePhoneAndThenPlays() throws Exception {
        toMainScreen("demo01");
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        // Phim truyện: the movie home's first row, its third poster
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        // Waits up to 15 s for the movie service's rows to load, since key presses sent before the
        // row with "Phim mới" exists would move nothing.
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && texts(inFrame().getView()).contains("Phim mới"), 15000));
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_CENTER", 1000);
        // The movie is not bought yet, so choosing it opens the purchase activity on its phone
        // step instead of the player.
        assertTrue(tv.waitFor(() -> tv.top() instanceof ConfirmPPVActivity && shown(PhoneInputFragment.class) != null, 10000));

        typeInField(tv.top().findViewById(R.id.input_field), "0912345678");
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> shown(ConfirmOtpFragment.class) != null, 5000));
        typeInField(tv.top().findViewById(R.id.input_field), "000000");
        choose(tv.top().findViewById(R.id.submit_button));
        // The all-zero code must be refused, and the dialog text has to match exactly.
        assertTrue(tv.waitFor(() -> dialogMessage().equals("Mã OTP không đúng"), 5000));
        tv.press("DPAD_CENTER", 1000);
        // Dismissing the error keeps the purchase activity open, so the code can be entered again
        // in the same field.
        assertTrue(tv.top() instanceof ConfirmPPVActivity);

        // lastPpvOtp reads the code the test server generated for this purchase.
        typeInField(tv.top().findViewById(R.id.input_field), ExtraCodes.lastPpvOtp(server));
        choose(tv.top().findViewById(R.id.submit_button));
        // Control returns to MainActivity, and the wait lasts until the player reports ready, for
        // up to 20 s.
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && inFrame() instanceof MoviePlaybackFragment
                && ((MoviePlaybackFragment) inFrame()).isPlayerReady(), 20000));
        // Content id 1003 confirms that the movie played is the one bought.
        assertEquals("1003", ((MoviePlaybackFragment) inFrame()).getContentId());
    }
}
