/*
 * Drives entry 7's MyTV Cao cấp package from the product list through RegisterProductFlowActivity
 * with key presses only, reaching the VNPT Pay QR step. It presses Check payment there and expects
 * the not-yet-paid dialog, because the billing side records no payment.
 */
package tvhst;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import tvpay.PayScreens;
import unnamed.ProductListFragment2;
import unnamed.QrPaymentFragment;
import vn.brivinia.mytvb2c.views.support.trial.RegisterProductFlowActivity;

/** The main package flow's QR step (RegisterProductFlowActivity, QrPaymentFragment), from the app's start: billing leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class MainQrTest extends PayScreens {
    @Test
    public void qrPaymentStaysUnpaid() {
        // entry 7, MyTV Cao cấp, Register, prepaid, the first duration, the terms agreed, VNPT Pay
        openEntry("7", false);
        // Waits for the package list before any key press, since presses sent earlier would be
        // lost.
        assertTrue(tv.waitFor(() -> entryScreen() instanceof ProductListFragment2
                && texts(entryScreen().getView()).contains("MyTV Cao cấp"), 10000));
        // RIGHT moves into the list, and the two DOWNs reach the package; the first OK selects it
        // and the second presses Register.
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1500);
        tv.press("DPAD_CENTER", 3000);
        // The flow activity must be on top before its steps are answered by OK presses.
        assertTrue(tv.waitFor(() -> tv.top() instanceof RegisterProductFlowActivity, 5000));
        tv.press("DPAD_CENTER", 500);
        tv.press("DPAD_CENTER", 2000);
        tv.press("DPAD_CENTER", 500);
        tv.press("DPAD_CENTER", 2000);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 300);
        tv.press("DPAD_CENTER", 2000);
        // The payment step's text is checked before the last presses, so a misplaced press fails
        // here rather than later.
        assertTrue(texts(tv.top().findViewById(R.id.fragment_content)).toString().contains("Choose how to pay"));
        tv.press("DPAD_CENTER", 300);
        tv.press("DPAD_CENTER", 2000);
        // Either a dialog containing "Payment code" or the QrPaymentFragment counts as the QR
        // step; && binds tighter than ||.
        assertTrue(tv.waitFor(() -> tv.dialog() != null && texts(tv.dialog().getWindow().getDecorView()).toString().contains("Payment code")
                || shown(QrPaymentFragment.class) != null, 5000));
        // Check payment: the billing side has not been paid
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 2000);
        // The expected text comes from the app's own resources, so the check follows the app's
        // wording.
        String unpaid = tv.top().getString(R.string.text_qr_prepaid_not_payment_yet);
        assertTrue(tv.waitFor(() -> tv.dialog() != null && texts(tv.dialog().getWindow().getDecorView()).contains(unpaid), 5000));
    }
}
