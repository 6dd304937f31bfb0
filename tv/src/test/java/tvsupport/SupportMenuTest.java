/*
 * Covers the support screen itself. The menu must contain two known entries, and entry 8 must open
 * its fragment under the matching header. Entry 5 must open a restart dialog whose confirmation
 * starts the splash activity again.
 */
package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import unnamed.CustomerCareFragment;
import unnamed.RestartAppDialog;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;

/** The support screen's menu (the config's menu_support) and its own entries: customer care, restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class SupportMenuTest extends SupportScreens {
    @Test
    public void menuComesFromTheConfigAndOpensAnEntryWithItsHeader() {
        openSupport();
        // openEntry counts DOWN presses from the position in MENU, so the menu rows must be filled
        // before moving.
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.menu_support)).containsAll(List.of("Thông tin tài khoản", "Giới thiệu gói cước")), 3000));
        openEntry("8");
        assertTrue(entryScreen() instanceof CustomerCareFragment);
        assertEquals("Chăm sóc khách hàng", ((TextView) tv.top().findViewById(R.id.title_header)).getText().toString());
    }

    @Test
    public void restartAsksThenRestartsTheApp() {
        openSupport();
        openEntry("5");
        assertNotNull(shown(RestartAppDialog.class));
        // Only activities started after this count are searched, because the splash screen
        // launched at app start would otherwise already satisfy the check.
        int before = tv.started().size();
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> tv.started().subList(before, tv.started().size()).contains(SplashScreenActivity.class.getName()), 5000));
    }
}
