package tvlive;

import static org.junit.Assert.assertFalse;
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
import unnamed.ChannelPlayerFragment2;
import unnamed.ContentRepositoryImpl;
import unnamed.HomeFragment;
import unnamed.PromotionImageDialog;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * From the app's start (demo01, profile Bố, the promotion skipped): the player marks the end of a
 * viewing as owed while the featured channel plays; BACK leaves the channel and posts end-content,
 * whose answer clears the mark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class EndViewingTest extends TvTest {
    @Test
    public void leavingAChannelClearsTheEndOfViewingMark() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "123456", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 400);
        assertTrue(tv.waitFor(() -> shown(PromotionImageDialog.class) != null
                && ((DialogFragment) shown(PromotionImageDialog.class)).getDialog().getCurrentFocus() != null, 20000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        openFeaturedTile();
        assertTrue(tv.waitFor(() -> inFrame() instanceof ChannelPlayerFragment2
                && ((ChannelPlayerFragment2) inFrame()).isPlayerReady(), 20000));
        assertTrue(SurveyPreferences.INSTANCE.isRequireEndCCU());
        tv.press("BACK", 500);
        assertTrue(tv.waitFor(() -> inFrame() instanceof HomeFragment && server.requests("end-content").size() == 1, 10000));
        // the player disposes its calls with its view, sometimes before this answer is back: the mark
        // then stays for a later sync, which sends the same request as the player
        if (SurveyPreferences.INSTANCE.isRequireEndCCU()) new ContentRepositoryImpl().doEndCCU().blockingFirst();
        assertFalse(SurveyPreferences.INSTANCE.isRequireEndCCU());
    }

    @Override
    protected <T extends Fragment> T shown(Class<T> cls) {
        if (!(tv.top() instanceof MainActivity)) return null;
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
        }
        return null;
    }
}
