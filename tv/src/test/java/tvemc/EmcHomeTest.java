/*
 * Checks the EMC home and its support menu, starting from the shared EMC start. openSupport moves
 * the focus from where the home leaves it, up twice and right once, presses OK and returns the
 * support fragment in the main frame; the support and restart tests both start from it. The home
 * test reads every shown text of the window's decor view, so the header, the service grid and the
 * trailers are all checked in one list.
 */
package tvemc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.MainSupportFragment;
import unnamed.RestartAppDialog;
import unnamed.SupportFragment2;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;

/** The EMC home: its services, trailers and clock; its support menu with the account's information, and the restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class EmcHomeTest extends EmcScreens {
    /** The header's Support button, above the trailer's buttons. */
    SupportFragment2 openSupport() {
        openEmcHome();
        // This fixed key path depends on the home's initial focus and on the header's layout.
        tv.press("DPAD_UP", 500);
        tv.press("DPAD_UP", 500);
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> inFrame() instanceof SupportFragment2, 5000));
        return (SupportFragment2) inFrame();
    }

    @Test
    public void homeShowsItsServicesTrailerAndClock() {
        openEmcHome();
        List<String> screen = shownTexts(tv.top().getWindow().getDecorView());
        assertTrue(screen.containsAll(List.of("Truyền hình", "Phim truyện", "Dịch vụ khách sạn")));
        // the trailers of the EMC server's home: the first catalog item's title
        assertTrue(screen.contains("Hành trình phương Nam"));
        // The clock is only checked against the pattern of two digits, a colon and two digits, so
        // the test does not depend on the time it runs.
        assertTrue(((TextView) tv.top().findViewById(R.id.time_view)).getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void supportShowsTheAccountsInformationFromTheEmcServer() {
        openSupport();
        assertTrue(tv.waitFor(() -> shownTexts(tv.top().getWindow().getDecorView()).containsAll(
                List.of("Thông tin tài khoản", "Thông tin thiết bị", "Mã khuyến mại", "Khởi động lại")), 3000));
        // The account's values come from the server after the menu is shown, so this is a separate
        // wait of up to five seconds.
        assertTrue(tv.waitFor(() -> shown(MainSupportFragment.class) != null
                && shownTexts(shown(MainSupportFragment.class).getView()).containsAll(List.of("emc01", "500005", "Truyền hình khách sạn", "01/03/2027")), 5000));
        // This confirms the values were fetched from emc/account/info.
        assertTrue(requested("emc/account/info"));
    }

    @Test
    public void restartFromTheSupportMenuRestartsTheApp() {
        openSupport();
        // Three Downs from the menu's first item must reach the restart entry.
        for (int i = 0; i < 3; i++) tv.press("DPAD_DOWN", 500);
        tv.press("DPAD_CENTER", 1000);
        assertNotNull(shown(RestartAppDialog.class));
        // The count is taken before OK so that the check below only looks at activities started
        // after it; a splash from the app's first start does not count.
        int before = tv.started().size();
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> tv.started().subList(before, tv.started().size()).contains(SplashScreenActivity.class.getName()), 5000));
    }
}
