/*
 * Starts as promo01 and accepts the start-up promotion with OK, then walks through
 * PromotionRegisterActivity. The steps are the promotion's page with its title, agreeing, the
 * phone number filled in from the account, a wrong code refused, and then the server's last code.
 * The flow ends on a message fragment that reports the package registered.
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
import unnamed.ExtraPackageMessageFragment;
import unnamed.PromotionEnterOTPFragment;
import unnamed.PromotionPhoneFragment;
import unnamed.PromotionWebFragment;
import vn.brivinia.mytvb2c.views.promotion.PromotionRegisterActivity;

/** The start-up promotion's "Xem ngay" registers it (PromotionRegisterActivity): its page, the account's phone, the code sent there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PromotionTest extends ExtraScreens {
    @Test
    public void thePromotionIsRegisteredWithTheCodeSentToThePhone() throws Exception {
        toMainScreen("promo01");
        // The 2 s pause lets the start-up promotion appear and take the OK on its focused button.
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> tv.top() instanceof PromotionRegisterActivity && shown(PromotionWebFragment.class) != null, 5000));
        // The title is checked in a separate wait because the page fragment can show before its
        // text is filled in.
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.title_flow)).contains("Tặng 3 tháng K+"), 5000));
        choose(tv.top().findViewById(R.id.button_agree));
        // the account's phone is filled in and kept
        assertTrue(tv.waitFor(() -> shown(PromotionPhoneFragment.class) != null, 5000));
        // The number is asserted as it stands and is submitted unchanged, so the code goes to the
        // account's own phone.
        assertEquals("0912001701", ((android.widget.TextView) tv.top().findViewById(R.id.input_field)).getText().toString());
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> shown(PromotionEnterOTPFragment.class) != null, 5000));

        typeInField(tv.top().findViewById(R.id.input_field), "000000");
        choose(tv.top().findViewById(R.id.submit_button));
        // The all-zero code is refused with the server's error dialog; OK then dismisses it, and
        // the same field takes the next code.
        assertTrue(tv.waitFor(() -> dialogMessage().equals("Mã OTP không đúng"), 5000));
        tv.press("DPAD_CENTER", 1000);
        // lastOtp, not lastPpvOtp, is the code the server issued for this promotion's flow.
        typeInField(tv.top().findViewById(R.id.input_field), ExtraCodes.lastOtp(server));
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> shown(ExtraPackageMessageFragment.class) != null, 5000));
        // texts returns a list, and toString joins it, so the phrase matches as a substring of any
        // one view's text.
        assertTrue(texts(tv.top().findViewById(R.id.fragment_content)).toString().contains("đăng ký thành công gói K+ 3 tháng"));
    }
}
