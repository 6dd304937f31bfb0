package tvdigi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import tvpay.PayScreens;
import tvserver.Billing;
import tvstart.TvDriver;
import unnamed.DigiLifeWebFragment;
import unnamed.MessageFragment3;
import unnamed.PaymentChannelFragment2;
import unnamed.ProductListFragment2;
import unnamed.ProductTimeFragment2;
import unnamed.PromotionImageDialog;
import unnamed.RegisterDigiLifeConfirmFragment;
import unnamed.QRCodeVNPTPayFragment;
import unnamed.RegisterOtpFragment;
import unnamed.SupportFragment;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;
import vn.brivinia.mytvb2c.views.support.hst.RegisterProductDigiLifeFlowActivity;

/** Support entry 7 for an HST account (the stand-in's hst01) and the DigiLife flow, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class DigiLifeTest extends PayScreens {
    {
        account = "hst01";
    }

    @Test
    public void otpRegistrationCompletesAndTheListShowsIt() throws Exception {
        toChannels();
        // the main account's channel, Next: the confirmation, Confirm: a code is sent
        focusTo("DPAD_DOWN", () -> focusedText().contains("Tài khoản chính"));
        tv.press("DPAD_CENTER", 500);
        focusTo("DPAD_DOWN", () -> focused().getId() == R.id.button_next);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(RegisterDigiLifeConfirmFragment.class) != null
                && texts(shown(RegisterDigiLifeConfirmFragment.class).getView()).toString().contains("0912001760"), 5000));
        focusTo("DPAD_RIGHT", () -> focused().getId() == R.id.button_confirm);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(RegisterOtpFragment.class) != null, 5000));
        // a wrong code is refused with the server's message
        typeOtp("000000");
        assertEquals("Mã OTP không đúng", message());
        tv.press("DPAD_CENTER", 1000);
        typeOtp(Billing.lastHstOtp(server));
        assertTrue(tv.waitFor(() -> shown(MessageFragment3.class) != null
                && texts(shown(MessageFragment3.class).getView()).toString().contains("Đăng ký gói DigiLife Thể thao thành công"), 5000));
        // OK restarts the app; at the next start entry 7 shows the package held, with its end
        int before = tv.started().size();
        focusTo("DPAD_DOWN", () -> focused().getId() == R.id.button_ok);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> tv.started().subList(before, tv.started().size()).contains(SplashScreenActivity.class.getName()), 5000));
        startAgainAtEntry7();
        assertTrue(tv.waitFor(() -> entryScreen() instanceof ProductListFragment2
                && texts(entryScreen().getView()).toString().contains("Hết hạn"), 10000));
    }

    @Test
    public void qrPaymentStaysUnpaid() throws Exception {
        toChannels();
        // VNPT Pay (the first channel, chosen), Next: the confirmation, Confirm: the code to scan
        focusTo("DPAD_DOWN", () -> focused().getId() == R.id.button_next);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(RegisterDigiLifeConfirmFragment.class) != null
                && texts(shown(RegisterDigiLifeConfirmFragment.class).getView()).toString().contains("VNPT Pay"), 5000));
        focusTo("DPAD_RIGHT", () -> focused().getId() == R.id.button_confirm);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(QRCodeVNPTPayFragment.class) != null
                && ((ImageView) shown(QRCodeVNPTPayFragment.class).getView().findViewById(R.id.logo)).getDrawable() != null, 5000));
        assertEquals("50000", server.requests("hst/qrcode-vnptpay").get(0).get("hst_price"));
        // New code asks for another; Done goes back to the list, where the package is still to register
        focusTo("DPAD_RIGHT", () -> focused().getId() == R.id.button_tertiary);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> server.requests("hst/qrcode-vnptpay").size() == 2, 5000));
        int lists = server.requests("package/list-level-v4").size();
        focusTo("DPAD_LEFT", () -> focused().getId() == R.id.button_secondary);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> server.requests("package/list-level-v4").size() > lists
                && entryScreen() instanceof ProductListFragment2 && texts(entryScreen().getView()).contains("DigiLife Thể thao"), 10000));
        tv.run(1000);
        assertFalse(texts(entryScreen().getView()).toString().contains("Hết hạn"));
    }

    /** From the app's start: entry 7, DigiLife Thể thao's Register, the intro's Continue, the first duration. */
    private void toChannels() {
        openEntry("7", false);
        assertTrue(tv.waitFor(() -> entryScreen() instanceof ProductListFragment2
                && texts(entryScreen().getView()).contains("DigiLife Thể thao"), 10000));
        tv.press("DPAD_RIGHT", 500);
        focusTo("DPAD_DOWN", () -> row(focused()).contains("DigiLife Thể thao"));
        tv.press("DPAD_CENTER", 3000);
        assertTrue(tv.waitFor(() -> tv.top() instanceof RegisterProductDigiLifeFlowActivity
                && shown(DigiLifeWebFragment.class) != null, 5000));
        focusTo("DPAD_RIGHT", () -> focused().getId() == R.id.button_agree);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(ProductTimeFragment2.class) != null, 5000));
        focusTo("DPAD_DOWN", () -> focused().getId() == R.id.button_next);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(PaymentChannelFragment2.class) != null
                && texts(shown(PaymentChannelFragment2.class).getView()).toString().contains("50000đ"), 5000));
    }

    /** The next start, as openEntry, whether or not the start-up promotion shows again. */
    private void startAgainAtEntry7() {
        tv.stop();
        tv = new TvDriver(server);
        startToMain(account, "123456");
        if (tv.waitFor(() -> shown(PromotionImageDialog.class) != null
                && ((DialogFragment) shown(PromotionImageDialog.class)).getDialog().getCurrentFocus() != null, 8000)) {
            tv.press("DPAD_RIGHT", 300);
            tv.press("DPAD_CENTER", 1000);
        }
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler_service)).contains("Hỗ trợ"), 10000));
        for (int i = 0; i < 4; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> inFrame() instanceof SupportFragment, 5000));
        for (int i = 0; i < MENU.indexOf("7"); i++) tv.press("DPAD_DOWN", 250);
        tv.press("DPAD_CENTER", 2000);
    }

    /** Up to the code's cells, OK opens the keyboard, the old code is deleted, the remote's digits type, OK confirms; then Pay. */
    private void typeOtp(String digits) {
        focusTo("DPAD_UP", () -> focused().getId() == R.id.otp_field);
        tv.press("DPAD_CENTER", 1000);
        for (int i = 0; i < 6; i++) tv.press("DEL", 100);
        type(digits);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1000);
        focusTo("DPAD_DOWN", () -> focused().getId() == R.id.button_send_otp);
        tv.press("DPAD_CENTER", 2000);
    }

    /** Presses the key until the focus is where wanted, at most eight times; from the flow's steps' strip, down first. */
    private void focusTo(String key, java.util.function.BooleanSupplier there) {
        for (int i = 0; i < 8 && !(tv.waitFor(() -> focused() != null, 1000) && there.getAsBoolean()); i++) {
            View steps = tv.top().findViewById(R.id.recycler_step);
            tv.press(steps != null && (steps == focused() || steps.findFocus() != null) ? "DPAD_DOWN" : key, 300);
        }
        assertTrue("focus: " + focused(), focused() != null && there.getAsBoolean());
    }

    private String focusedText() {
        return row(focused()).toString();
    }

    /** The texts of the focused view and the row around it. */
    private static java.util.List<String> row(View v) {
        return v == null ? java.util.List.of() : texts(v.getParent() instanceof ViewGroup && !(v instanceof ViewGroup) ? (View) v.getParent() : v);
    }

    private String message() {
        assertTrue(tv.waitFor(() -> tv.dialog() != null && tv.dialog().findViewById(R.id.message_text) != null, 5000));
        return ((TextView) tv.dialog().findViewById(R.id.message_text)).getText().toString();
    }
}
