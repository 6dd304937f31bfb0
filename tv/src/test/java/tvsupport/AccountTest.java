package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.AccountInfoFragment;
import unnamed.SettingsDialogFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.login.LoginActivity;

/** Support entry 0: the account's details and sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class AccountTest extends SupportScreens {
    @Test
    public void detailsAreShownWithoutTheEmptyOnes() {
        openSupport();
        // entry 0 is the screen's default
        assertTrue(tv.waitFor(() -> entryScreen() instanceof AccountInfoFragment
                && texts(tv.top().findViewById(R.id.frame_item)).contains("Nguyễn Văn An"), 5000));
        // texts walks only visible views, so a hidden row's label is absent from this list.
        List<String> shown = texts(tv.top().findViewById(R.id.frame_item));
        assertTrue(shown.containsAll(List.of("Tài khoản", "demo01", "Gói cước", "MyTV Nâng cao")));
        // demo01 has no e-mail: the row is left out
        assertFalse(shown.contains("Email"));
    }

    @Test
    public void signOutAsksThenReturnsToTheLogin() {
        openSupport();
        // right: the list of details, down: the sign-out button
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_DOWN", 500);
        // The sign-out button must hold focus before DPAD_CENTER, or the presses below would act
        // on another view.
        assertEquals(R.id.logout_button, tv.top().getWindow().getDecorView().findFocus().getId());
        tv.press("DPAD_CENTER", 1000);
        assertNotNull(shown(SettingsDialogFragment.class));
        // Counts the activities started so far, so the check below only sees starts after the
        // confirming press, not an earlier LoginActivity start.
        int before = tv.started().size();
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> tv.started().subList(before, tv.started().size()).contains(LoginActivity.class.getName()), 5000));
        // the account is forgotten on the device
        assertTrue(SurveyPreferences.INSTANCE.getUserInfo() == null || SurveyPreferences.INSTANCE.getUserInfo().isEmpty());
    }
}
