package tvhst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import pio.enf.navigatiON.R;
import tvpay.PayScreens;
import tvserver.Billing;
import unnamed.CardPaymentFragment;
import unnamed.HstOtpFragment;
import unnamed.MessageFragment2;
import unnamed.PaymentChannelFragment;
import unnamed.ProductListFragment;
import unnamed.ProductTimeFragment;
import unnamed.QrCodeDialog;
import vn.brivinia.mytvb2c.views.home.MainActivity;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;
import vn.brivinia.mytvb2c.views.support.hstv2.RegisterProductHSTFlowV2Activity;
import vn.brivinia.mytvb2c.views.support.hstv2.WebViewPaymentActivity;

/** Support entry 17 (the HST packages) and the HST flow (RegisterProductHSTFlowV2Activity), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class HstTest extends PayScreens {
    @Test
    public void otpRegistrationCompletesAndTheListShowsIt() throws Exception {
        toChannels();
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(HstOtpFragment.class) != null, 5000));
        // Pay with no code: refused on the box, nothing sent
        tv.press("DPAD_CENTER", 1000);
        assertEquals(tv.dialog().getContext().getString(R.string.enter_otp_input_empty), message());
        assertTrue(server.requests("hst/tkc-pay").isEmpty());
        tv.press("DPAD_CENTER", 1000);
        // a wrong code is refused with the server's message
        typeOtp("000000");
        assertEquals("Mã OTP không đúng", message());
        tv.press("DPAD_CENTER", 1000);
        typeOtp(Billing.lastHstOtp(server));
        assertTrue(tv.waitFor(() -> shown(MessageFragment2.class) != null
                && texts(shown(MessageFragment2.class).getView()).toString().contains("Đăng ký gói DigiLife Thể thao thành công"), 5000));
        int before = tv.started().size();
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> tv.started().subList(before, tv.started().size()).contains(SplashScreenActivity.class.getName()), 5000));
        // at the next start the list shows the package held, with its end
        restartAt("17");
        assertTrue(tv.waitFor(() -> entryScreen() instanceof ProductListFragment
                && texts(entryScreen().getView()).toString().contains("Hết hạn"), 10000));
    }

    @Test
    public void qrAndCardPaymentsStayUnpaid() throws Exception {
        toChannels();
        // VNPT Pay: the QR dialog; Check payment gets the billing side's answer: not paid
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(QrCodeDialog.class) != null, 5000));
        tv.press("DPAD_CENTER", 2000);
        assertEquals("Giao dịch chưa được thanh toán", message());
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 5000));
        // again, by card: Visa opens the card page, which comes back unpaid
        tv.press("DPAD_CENTER", 3000);
        assertTrue(tv.waitFor(() -> shown(ProductTimeFragment.class) != null, 5000));
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(PaymentChannelFragment.class) != null, 5000));
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(CardPaymentFragment.class) != null, 5000));
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> tv.top() instanceof WebViewPaymentActivity, 5000));
        // the browser's part: the page starts loading the address given
        WebView page = tv.top().findViewById(R.id.web_view);
        ShadowWebView browser = Shadow.extract(page);
        browser.getWebViewClient().onPageStarted(page, browser.getLastLoadedUrl(), null);
        tv.run(1000);
        assertEquals(tv.top().getString(R.string.msg_payment_fail, "24"), message());
    }

    /** From the app's start: entry 17, the first package's Register, its first price. */
    private void toChannels() {
        openEntry("17", false);
        assertTrue(tv.waitFor(() -> entryScreen() instanceof ProductListFragment
                && texts(entryScreen().getView()).contains("DigiLife Thể thao"), 10000));
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_CENTER", 3000);
        assertTrue(tv.waitFor(() -> tv.top() instanceof RegisterProductHSTFlowV2Activity
                && shown(ProductTimeFragment.class) != null, 5000));
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(PaymentChannelFragment.class) != null, 5000));
        // from the steps' strip down into the channels: VNPT Pay
        tv.press("DPAD_DOWN", 300);
    }

    /** Up to the code's cells, OK opens the keyboard, the old code is deleted, the remote's digits type, OK confirms; then Pay. */
    private void typeOtp(String digits) {
        tv.press("DPAD_UP", 300);
        tv.press("DPAD_CENTER", 1000);
        for (int i = 0; i < 6; i++) tv.press("DEL", 100);
        type(digits);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1000);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 2000);
    }

    private String message() {
        assertTrue(tv.waitFor(() -> tv.dialog() != null && tv.dialog().findViewById(R.id.message_text) != null, 5000));
        return ((TextView) tv.dialog().findViewById(R.id.message_text)).getText().toString();
    }
}
