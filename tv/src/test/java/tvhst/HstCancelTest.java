/*
 * As account hst02, opens support entry 17 and finds the package shown with its expiry. It cancels
 * the package through the security-code dialog by typing the code taken from the dialog's title.
 * Confirming the result starts the splash screen, and after restartAt the package is listed again
 * without an expiry.
 */
package tvhst;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import tvpay.PayScreens;
import unnamed.ProductListFragment;
import unnamed.SecurityCodeDialog;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;

/** Support entry 17 (the HST packages): a held package's cancel (captcha, hst/cancel), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class HstCancelTest extends PayScreens {
    @Test
    public void heldPackageCancelsWithItsCaptcha() {
        // The account is set before openEntry, which starts the app.
        account = "hst02";
        openEntry("17", false);
        assertTrue(tv.waitFor(() -> entryScreen() instanceof ProductListFragment
                && texts(entryScreen().getView()).toString().contains("Hết hạn"), 10000));
        // RIGHT moves the focus from the entry's menu into the package list.
        tv.press("DPAD_RIGHT", 500);
        // from the row the focus lands on, up to the held package's
        assertTrue(pressUntil("DPAD_UP", v -> texts(v).contains("DigiLife Gia đình")));
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(SecurityCodeDialog.class) != null, 5000));
        String title = ((TextView) tv.dialog().findViewById(R.id.title_security_code)).getText().toString();
        // The code is everything after the title's last space: a title ending "mã 4821" gives
        // "4821"; a title with no space gives the whole title.
        confirmCode(title.substring(title.lastIndexOf(' ') + 1));
        assertTrue(tv.waitFor(() -> tv.dialog() != null && texts(tv.dialog().getWindow().getDecorView()).contains("Đã hủy gói DigiLife Gia đình"), 5000));
        // The count is taken before OK so that the subList holds only activities started after it.
        int before = tv.started().size();
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> tv.started().subList(before, tv.started().size()).contains(SplashScreenActivity.class.getName()), 5000));
        restartAt("17");
        // The package name must still be listed, now without "Hết hạn".
        assertTrue(tv.waitFor(() -> entryScreen() instanceof ProductListFragment
                && texts(entryScreen().getView()).contains("DigiLife Gia đình") && !texts(entryScreen().getView()).toString().contains("Hết hạn"), 10000));
    }
}
