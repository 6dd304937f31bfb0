/*
 * Drives the app from a saved sign-in through the profile pick and the start-up promotion into a
 * service's home, then into one of its categories, using D-pad presses through the `tv` harness.
 * Each key waits on a screen condition first, because keys pressed before a screen holds the focus
 * go elsewhere. The test ends by checking that the partner's splash hands over to the main screen
 * showing the partner's service fragment, and that the partner's home was requested from the test
 * server exactly once.
 */
package tvpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.PromotionImageDialog;
import unnamed.ServiceFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.fimplus.activity.FimPlusSplashActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The partner's entry from the app's start (demo01, Bố, the promotion skipped): the Clip home's
 * category 6916 shows the partner's splash, which then opens the partner's service home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PartnerEntryTest extends TvTest {
    /**
     * Looks for a visible promotion dialog among the top screen's fragments. It returns false
     * while the dialog is absent or its window has no focus yet, since a key pressed then would
     * miss it.
     */
    private boolean promotionFocused() {
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof PromotionImageDialog && f.isVisible()) return ((DialogFragment) f).getDialog().getCurrentFocus() != null;
        }
        return false;
    }

    @Test
    public void theCategoryShowsTheSplashThenOpensThePartnersHome() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "123456", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 400);
        // Waiting for the dialog's focus, and not only for the main screen, keeps the next key
        // from reaching the home behind the dialog.
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && promotionFocused(), 20000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        // the Clip tile; its home's sixth category
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && texts(inFrame().getView()).contains("Galaxy Play"), 15000));
        for (int i = 0; i < 5; i++) tv.press("DPAD_RIGHT", 300);
        // A wait of 0 lets the splash be seen on top before it hands over.
        tv.press("DPAD_CENTER", 0);
        assertTrue(tv.top() instanceof FimPlusSplashActivity);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && inFrame() instanceof ServiceFragment
                && "galaxyplay".equals(((ServiceFragment) inFrame()).getServiceId())
                && texts(inFrame().getView()).contains("Phim Galaxy Play"), 15000));
        // A single request shows that the splash's hand-over loaded the partner's home only once.
        assertEquals(1, server.requests("galaxyplay/home").size());
    }
}
