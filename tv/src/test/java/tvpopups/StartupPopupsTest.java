package tvpopups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.time.Duration;

import pio.enf.navigatiON.R;
import unnamed.ConfirmDialogFragment;
import unnamed.PromotionBannerDialog;
import unnamed.SettingsDialogFragment;
import unnamed.SupportFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The popups of the start besides the notifications, each for its own account of popups.json:
 * the banner promotion at sign-in, the package reminder of the home page and the notice of an
 * ended trial.
 */
public class StartupPopupsTest extends PopupTestBase {

    @Test
    public void bannerPromotionIsShownOnceAtSignIn() {
        SurveyPreferences.INSTANCE.saveUserInfo("promo_banner", "123456", "", 0);
        tv.start();
        PromotionBannerDialog banner = await(PromotionBannerDialog.class, 20000);
        assertNotNull(banner);
        View button = banner.getView().findViewById(R.id.action_button);
        assertTrue(tv.waitFor(button::isFocused, 5000));
        assertEquals("Tiếp tục", text(banner.getView(), R.id.action_button));
        // its button closes it and the start goes on to the main screen
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 30000));

        // shown once: the next start goes on without it
        restart();
        tv.start();
        assertTrue(tv.waitFor(() -> shown(PromotionBannerDialog.class) != null || tv.top() instanceof MainActivity, 30000));
        assertTrue(tv.top() instanceof MainActivity);
    }

    @Test
    public void packageReminderOpensThePackagesOncePerDay() {
        openHome("pkg_reminder");
        ConfirmDialogFragment reminder = await(ConfirmDialogFragment.class, 15000);
        assertNotNull(reminder);
        assertEquals("Gói MyTV Cơ bản của bạn hết hạn sau 3 ngày. Gia hạn ngay?", text(reminder.getView(), R.id.message_text));
        assertTrue(tv.waitFor(() -> reminder.getView().findViewById(R.id.continue_button).isFocused(), 3000));
        tv.press("DPAD_CENTER", 1500);
        assertNull(shown(ConfirmDialogFragment.class));
        assertTrue(inFrame() instanceof SupportFragment);
        assertEquals("18", inFrame().getArguments().getString("default_focus_id"));

        restart();
        openHome("pkg_reminder");
        assertNull(await(ConfirmDialogFragment.class, 6000));
    }

    /** The trial of trial01 has ended: the notice shows once a day, at most selcare_popup_n (2) times. */
    @Test
    public void expiredTrialNoticeKeepsToTheConfigsLimits() {
        openHome("trial01");
        SettingsDialogFragment notice = await(SettingsDialogFragment.class, 15000);
        assertNotNull(notice);
        assertEquals("Thời gian dùng thử của bạn đã hết. Đăng ký gói cước để tiếp tục xem.", text(notice.getView(), R.id.message));
        // Register (focused) opens the packages
        tv.press("DPAD_CENTER", 1500);
        assertNull(shown(SettingsDialogFragment.class));
        assertTrue(inFrame() instanceof SupportFragment);
        assertEquals("18", inFrame().getArguments().getString("default_focus_id"));

        restart();
        openHome("trial01");
        assertNull(await(SettingsDialogFragment.class, 6000));

        server.advanceClock(Duration.ofDays(1));
        restart();
        openHome("trial01");
        assertNotNull(await(SettingsDialogFragment.class, 15000));

        server.advanceClock(Duration.ofDays(1));
        restart();
        openHome("trial01");
        assertNull(await(SettingsDialogFragment.class, 6000));
    }
}
