/*
 * Starts the app signed in as demo01 and walks it to the common player. It waits until the profile
 * list has rows, then picks a profile with OK. Once the start-up promotion holds focus, it skips
 * it and moves through the home to a movie's detail screen. It presses Trailer there. The test
 * passes when the player in the frame reports ready and its link ends with the short stream path
 * for content 1201.
 */
package tvplayer2;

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
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import unnamed.CommonPlayerFragment;
import unnamed.DetailFragment;
import unnamed.PromotionImageDialog;
import unnamed.ServiceFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/** The common player from the app's start: the HBO movie detail's Trailer plays the stand-in's trailer stream. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class CommonPlayerTest extends TvTest {
    @Test
    public void theMovieDetailsTrailerPlays() {
        // The account is stored before tv.start(), so the start already finds it saved.
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "123456", "", 0);
        tv.start();
        // Waits for rows as well as the activity, so the OK below has a profile to pick.
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 400);
        // The promotion must be visible and hold focus; otherwise the RIGHT and OK presses that
        // skip it would reach the home beneath it.
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && promotion() != null
                && ((DialogFragment) promotion()).getDialog().getCurrentFocus() != null, 20000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        // Phim truyện, its third row (Phim HBO): the movie's detail
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment, 15000));
        tv.press("DPAD_DOWN", 800);
        tv.press("DPAD_DOWN", 800);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof DetailFragment
                && tv.top().findViewById(R.id.button_trailer).getVisibility() == android.view.View.VISIBLE, 15000));

        // Sets focus on the Trailer button directly instead of moving to it with the remote; the
        // assertion fails if the view refuses focus.
        assertTrue(tv.top().findViewById(R.id.button_trailer).requestFocus());
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof CommonPlayerFragment
                && ((CommonPlayerFragment) inFrame()).isPlayerReady(), 15000));
        // Only the link's end is compared, so the server's host and port do not matter.
        assertTrue(((CommonPlayerFragment) inFrame()).getContentLink().endsWith("stream/short.m3u8?content=1201"));
    }

    /**
     * Returns the first visible promotion dialog of the top activity, or null. It casts tv.top()
     * without checking, so it is called only after the MainActivity test in the wait's condition,
     * which the && short-circuits.
     */
    private Fragment promotion() {
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof PromotionImageDialog && f.isVisible()) return f;
        }
        return null;
    }
}
