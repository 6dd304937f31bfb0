/*
 * Drives the add-on flow along three paths from support entry 18's add-ons tab. The ExtraScreens
 * helpers move the focus straight to a view with requestFocus and press OK, and type digits
 * through the keyboard dialog; each step then waits for the next fragment of the flow activity.
 * Every path first enters a wrong value (an OTP, the shown code, or the password), checks the
 * dialog's message, dismisses it with OK, and then enters the right value and checks the text of
 * the finish step. toAddOns waits for four texts in the grid, and finishFlow waits until the flow
 * activity is no longer on top.
 */
package tvextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import tvserver.ExtraCodes;
import unnamed.ChildExtraProductFragment;
import unnamed.ExtraPackageMessageFragment;
import unnamed.ExtraProductCancelFragment;
import unnamed.ExtraProductTermsFragment;
import unnamed.OtpInputFragment;
import unnamed.PhoneInputFragment2;
import unnamed.SecurityCodeFragment;
import vn.brivinia.mytvb2c.views.support.extra_product.common.CommonExtraProductFlowActivity;

/**
 * The add-on flow (CommonExtraProductFlowActivity) from support entry 18's add-ons: registering by
 * phone and OTP, by the code shown on the screen, and cancelling with the account's password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class AddOnsTest extends ExtraScreens {
    @Test
    public void phoneAndOtpRegistrationCompletesAndAWrongCodeIsRefused() throws Exception {
        toAddOns();
        // Thiếu nhi has one choice, registered with a code sent to a phone
        choose(grid().getChildAt(1));
        assertTrue(tv.waitFor(() -> shown(ExtraProductTermsFragment.class) != null, 5000));
        // Concatenating with "" turns 2021 into the String "2021", matching the type that
        // getStringExtra returns.
        assertEquals(2021 + "", tv.top().getIntent().getStringExtra("promotion_id"));
        agreeToTerms();
        assertTrue(tv.waitFor(() -> shown(PhoneInputFragment2.class) != null, 5000));
        typeInField(tv.top().findViewById(R.id.input_field), "0912345678");
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> shown(OtpInputFragment.class) != null, 5000));

        typeInField(tv.top().findViewById(R.id.input_field), "000000");
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> dialogMessage().equals("Mã OTP không đúng"), 5000));
        // OK dismisses the error dialog, so the next typeInField finds the keyboard and not the
        // message.
        tv.press("DPAD_CENTER", 1000);

        // lastOtp reads the code the server issued last, so the right code can be typed without a
        // phone.
        typeInField(tv.top().findViewById(R.id.input_field), ExtraCodes.lastOtp(server));
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> shown(ExtraPackageMessageFragment.class) != null, 5000));
        assertTrue(texts(tv.top().findViewById(R.id.fragment_content)).toString().contains("đăng ký thành công gói Thiếu nhi 1 tháng"));
        finishFlow();
        // the add-ons again: Thiếu nhi is held now
        choose(tv.top().findViewById(R.id.bt_extra_package));
        // equals checks the exact texts in order: after the registration, Thiếu nhi's price shows
        // the cancel mark just as K+ does.
        assertTrue(tv.waitFor(() -> texts(grid()).equals(List.of("K+", "125.000đ · Hủy", "Thiếu nhi", "30.000đ · Hủy")), 5000));
    }

    @Test
    public void theCodeShownIsTypedAgainToRegister() {
        toAddOns();
        choose(grid().getChildAt(0));
        assertTrue(tv.waitFor(() -> shown(ChildExtraProductFragment.class) != null, 5000));
        choose(((ViewGroup) tv.top().findViewById(R.id.recycler_child_product)).getChildAt(0));
        assertTrue(tv.waitFor(() -> shown(ExtraProductTermsFragment.class) != null, 5000));
        // Agree without ticking the terms is refused
        choose(tv.top().findViewById(R.id.button_agree));
        // Any non-empty message passes here, because the refusal's wording is not checked.
        assertTrue(tv.waitFor(() -> !dialogMessage().isEmpty(), 5000));
        tv.press("DPAD_CENTER", 1000);
        agreeToTerms();
        assertTrue(tv.waitFor(() -> shown(SecurityCodeFragment.class) != null, 5000));
        String shownText = texts(tv.top().findViewById(R.id.description_text)).get(0);
        // Every non-digit is stripped, so for a text such as "Mã: 123456" the code is 123456; the
        // length check fails if the text held any other digits.
        String code = shownText.replaceAll("\\D", "");
        assertEquals(6, code.length());
        // a code other than the one shown is refused on the screen
        typeInField(tv.top().findViewById(R.id.input_field), "999999".equals(code) ? "111111" : "999999");
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> dialogMessage().equals("The code is not right."), 5000));
        tv.press("DPAD_CENTER", 1000);
        typeInField(tv.top().findViewById(R.id.input_field), code);
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> shown(ExtraPackageMessageFragment.class) != null, 5000));
        assertTrue(texts(tv.top().findViewById(R.id.fragment_content)).toString().contains("đăng ký thành công gói K+ 1 tháng"));
    }

    @Test
    public void cancellingAsksForTheAccountsPassword() {
        toAddOns();
        choose(grid().getChildAt(0));
        assertTrue(tv.waitFor(() -> shown(ChildExtraProductFragment.class) != null, 5000));
        // the second choice, K+ 6 tháng, is held: OK cancels it
        choose(((ViewGroup) tv.top().findViewById(R.id.recycler_child_product)).getChildAt(1));
        assertTrue(tv.waitFor(() -> shown(ExtraProductCancelFragment.class) != null, 5000));
        // getIntExtra falls back to 0 when the extra is missing, which fails the check against 2.
        assertEquals(2, tv.top().getIntent().getIntExtra("action", 0));
        typeInField(tv.top().findViewById(R.id.input_field), "111111");
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> dialogMessage().equals("Mật khẩu không đúng"), 5000));
        tv.press("DPAD_CENTER", 1000);
        // 123456 is the password that toMainScreen saved for demo01, and 111111 differs from it.
        typeInField(tv.top().findViewById(R.id.input_field), "123456");
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> shown(ExtraPackageMessageFragment.class) != null, 5000));
        assertTrue(texts(tv.top().findViewById(R.id.fragment_content)).toString().contains("huỷ gói K+ 6 tháng"));
        finishFlow();
    }

    /** From the app's start: support entry 18, its add-ons tab. */
    private void toAddOns() {
        // openEntry presses Down MENU.indexOf("18") = 17 times from the first entry.
        openEntry("18");
        choose(tv.top().findViewById(R.id.bt_extra_package));
        // Four texts means both add-ons' names and prices have loaded.
        assertTrue(tv.waitFor(() -> texts(grid()).size() == 4, 5000));
    }

    private ViewGroup grid() {
        return tv.top().findViewById(R.id.package_grid);
    }

    private void agreeToTerms() {
        // The box is ticked before Agree because Agree without it is refused, as
        // theCodeShownIsTypedAgainToRegister shows.
        choose(tv.top().findViewById(R.id.checkbox_container));
        choose(tv.top().findViewById(R.id.button_agree));
    }

    /** The finish step's button closes the flow, back on the packages. */
    private void finishFlow() {
        choose(tv.top().findViewById(R.id.button_ok));
        // Only the flow activity leaving the top is checked; the screen underneath is not.
        assertTrue(tv.waitFor(() -> !(tv.top() instanceof CommonExtraProductFlowActivity), 5000));
    }
}
