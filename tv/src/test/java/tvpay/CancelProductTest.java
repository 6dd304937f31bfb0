package tvpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pio.enf.navigatiON.R;
import unnamed.ProductListFragment2;
import unnamed.SecurityCodeDialog;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;

/** Support entry 7 for an HST account that holds a package: its cancel (captcha, SecurityCodeDialog, hst/cancel), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class CancelProductTest extends PayScreens {
    @Test
    public void heldPackageCancelsWithTheShownCodeAndCanBeRegisteredAgain() {
        account = "hst02";
        openEntry("7", false);
        assertTrue(tv.waitFor(() -> entryScreen() instanceof ProductListFragment2
                && texts(entryScreen().getView()).contains("Hủy"), 10000));
        tv.press("DPAD_RIGHT", 500);
        // from the row the focus lands on, up to the held package's
        assertTrue(pressUntil("DPAD_UP", v -> texts(v).contains("DigiLife Gia đình")));
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(SecurityCodeDialog.class) != null, 5000));
        String title = ((TextView) tv.dialog().findViewById(R.id.title_security_code)).getText().toString();
        String code = title.substring(title.lastIndexOf(' ') + 1);
        // a wrong code is refused on the box, nothing sent
        confirmCode(code.equals("000000") ? "111111" : "000000");
        assertEquals(tv.top().getString(R.string.mytv_security_code_input_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("hst/cancel").isEmpty());
        confirmCode(code);
        assertTrue(tv.waitFor(() -> tv.dialog() != null && texts(tv.dialog().getWindow().getDecorView()).contains("Đã hủy gói DigiLife Gia đình"), 5000));
        int before = tv.started().size();
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> tv.started().subList(before, tv.started().size()).contains(SplashScreenActivity.class.getName()), 5000));
        // at the next start the package is to register again
        restartAt("7");
        assertTrue(tv.waitFor(() -> entryScreen() instanceof ProductListFragment2
                && texts(entryScreen().getView()).contains("DigiLife Gia đình") && !texts(entryScreen().getView()).contains("Hủy"), 10000));
    }
}
