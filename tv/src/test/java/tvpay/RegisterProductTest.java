package tvpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import tvserver.Billing;
import unnamed.MessageDialog;
import unnamed.ProductListFragment2;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;
import unnamed.RegisterPhoneFragment;
import unnamed.SelectPaymentChannelEnterOTPFragment;
import vn.brivinia.mytvb2c.views.support.trial.RegisterProductFlowActivity;

/** Support entry 7 (the account's packages) and the main package flow (RegisterProductFlowActivity), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class RegisterProductTest extends PayScreens {
    @Test
    public void otpRegistrationCompletesAndAWrongCodeIsRefused() throws Exception {
        toPaymentChannels();
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 300);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(RegisterPhoneFragment.class) != null, 5000));
        typeInField("0912345678");
        submit();
        assertTrue(tv.waitFor(() -> shown(SelectPaymentChannelEnterOTPFragment.class) != null, 5000));
        // a wrong code is refused with the server's message
        typeInField("000000");
        submit();
        assertTrue(tv.waitFor(() -> shown(MessageDialog.class) != null, 5000));
        assertEquals("Mã OTP không đúng", ((TextView) tv.dialog().findViewById(R.id.message_text)).getText().toString());
        tv.press("DPAD_CENTER", 1000);
        // Resend code, then the code the stand-in sent
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 2000);
        tv.press("DPAD_UP", 300);
        tv.press("DPAD_UP", 300);
        tv.press("DPAD_UP", 300);
        typeInField(Billing.lastOtp(server));
        submit();
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.fragment_content)).toString().contains("You have registered MyTV Cao cấp"), 5000));
        int before = tv.started().size();
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> tv.started().subList(before, tv.started().size()).contains(SplashScreenActivity.class.getName()), 5000));
        // the account now holds the package (the list of entry 7 after the restart is not yet covered)
        assertTrue(Billing.holds(server, "500001", "103"));
    }

    /** From the app's start: entry 7, MyTV Cao cấp, Register, prepaid, the first duration, the terms agreed. */
    private void toPaymentChannels() {
        openEntry("7", false);
        assertTrue(tv.waitFor(() -> entryScreen() instanceof ProductListFragment2
                && texts(entryScreen().getView()).contains("MyTV Cao cấp"), 10000));
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1500);
        tv.press("DPAD_CENTER", 3000);
        assertTrue(tv.waitFor(() -> tv.top() instanceof RegisterProductFlowActivity, 5000));
        tv.press("DPAD_CENTER", 500);
        tv.press("DPAD_CENTER", 2000);
        tv.press("DPAD_CENTER", 500);
        tv.press("DPAD_CENTER", 2000);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 300);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(texts(tv.top().findViewById(R.id.fragment_content)).toString().contains("Choose how to pay"));
    }

    /** OK on the step's field opens the keyboard; the remote's digits type, OK confirms. */
    private void typeInField(String digits) {
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1000);
        type(digits);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1000);
    }

    /** Continue, from the field. */
    private void submit() {
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 2000);
    }
}
