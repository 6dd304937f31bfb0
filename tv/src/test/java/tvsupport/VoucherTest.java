/*
 * Enters a promotion code twice through the voucher dialog. A wrong code brings an error message,
 * and the dialog is then closed and opened again from the menu entry. A right code brings a
 * success message whose confirmation restarts the app at the splash screen.
 */
package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import unnamed.MessageDialog;
import unnamed.VoucherDialog;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;

/** Support entry 13: a promotion code typed with the remote's digits, refused when wrong, accepted (and the app restarted) when right. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class VoucherTest extends SupportScreens {
    @Test
    public void wrongCodeIsRefusedAndARightOneAcceptedThenTheAppRestarts() {
        openSupport();
        openEntry("13");
        submit("111111");
        assertEquals("Mã ưu đãi không hợp lệ", message());
        // OK dismisses the message dialog and leaves the voucher dialog open.
        tv.press("DPAD_CENTER", 1000);
        assertNull(shown(MessageDialog.class));
        // Close, then the entry again: a new dialog
        tv.press("DPAD_LEFT", 300);
        // The assertion stops the test if LEFT did not land on Close, since OK would then press
        // some other button.
        assertEquals(R.id.button_close, tv.dialog().getCurrentFocus().getId());
        tv.press("DPAD_CENTER", 1000);
        assertNull(shown(VoucherDialog.class));
        // With the dialog gone, the focus is back on menu entry 13, so OK opens a fresh voucher
        // dialog, which submit then checks.
        tv.press("DPAD_CENTER", 1500);
        submit("303030");
        assertTrue(message().startsWith("Chúc mừng!"));
        // Only activities started after this count are searched, so the splash launch from app
        // start cannot satisfy the check.
        int before = tv.started().size();
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> tv.started().subList(before, tv.started().size()).contains(SplashScreenActivity.class.getName()), 5000));
    }

    /** Types the code on the remote's digit keys into the dialog's field and presses Apply. */
    private void submit(String code) {
        assertNotNull(shown(VoucherDialog.class));
        for (char c : code.toCharArray()) tv.press(String.valueOf(c), 100);
        // The field must show exactly the typed code, so a dropped or doubled key fails here,
        // before Apply.
        assertEquals(code, ((TextView) tv.dialog().findViewById(R.id.voucher_input)).getText().toString());
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_RIGHT", 300);
        // DOWN then RIGHT is expected to reach Apply from the field, and this check catches a
        // layout where that path ends elsewhere.
        assertEquals(R.id.button_apply, tv.dialog().getCurrentFocus().getId());
        tv.press("DPAD_CENTER", 2000);
        // Wrong and right codes both end in a MessageDialog, so callers use message() to tell the
        // two apart.
        assertTrue(tv.waitFor(() -> shown(MessageDialog.class) != null, 5000));
    }

    private String message() {
        // Reads from tv.dialog(), the message dialog that submit has just waited for.
        return ((TextView) tv.dialog().findViewById(R.id.message_text)).getText().toString();
    }
}
