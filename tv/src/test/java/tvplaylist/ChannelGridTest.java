/*
 * Starts signed in as demo01, picks a profile and skips the start-up promotion. It then moves
 * right across the home's service tiles and opens the tenth, checking the service's id. OK on its
 * first category opens a channel list whose adapter must hold exactly two channels, loaded by a
 * single channel-list request. OK on the first channel must bring up a ready channel player for
 * content 11 and a play request naming that channel. The server's recorded requests are read only
 * after the screen they feed has appeared.
 */
package tvplaylist;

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
import unnamed.ChannelListFragment2;
import unnamed.ChannelPlayerFragment2;
import unnamed.PromotionImageDialog;
import unnamed.ServiceFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The partner (HBO) service from the app's start (demo01, Bố, promotion skipped): its home's channel
 * category opens the channel grid, and a channel of it plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class ChannelGridTest extends TvTest {
    /**
     * True as soon as any promotion dialog of the top activity holds focus. It casts tv.top() to
     * FragmentActivity, so in the wait below it runs only after the MainActivity test passes.
     */
    private boolean promotionFocused() {
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof PromotionImageDialog && ((DialogFragment) f).getDialog().getCurrentFocus() != null) return true;
        }
        return false;
    }

    @Test
    public void theHboHomesChannelCategoryListsItsChannelsAndOnePlays() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "123456", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        // OK on the focused profile in the list.
        tv.press("DPAD_CENTER", 400);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && promotionFocused(), 20000));
        // RIGHT then OK skips the promotion, leaving the service tiles to take the presses that
        // follow.
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        // the tenth tile, HBO GO
        for (int i = 0; i < 9; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && texts(inFrame().getView()).contains("Kênh HBO"), 15000));
        // The text check alone could match another screen; the service id pins which service is
        // open.
        assertEquals("hbo", ((ServiceFragment) inFrame()).getServiceId());

        // the channel category: the grid of the category's link
        tv.press("DPAD_CENTER", 1000);
        // Waits for exactly two channels, so the request count below is read after the list has
        // been filled.
        assertTrue(tv.waitFor(() -> inFrame() instanceof ChannelListFragment2
                && ((ChannelListFragment2) inFrame()).getAdapter().getItemCount() == 2, 15000));
        // Exactly one request means opening the grid fetched its channels a single time.
        assertEquals(1, server.requests("hbo/channel-list").size());

        // OK on the first channel: it plays through the partner's play address
        tv.press("DPAD_DOWN", 500);
        tv.press("DPAD_CENTER", 1000);
        // Matches on the content id as well as readiness, so a player for another channel does not
        // pass.
        assertTrue(tv.waitFor(() -> inFrame() instanceof ChannelPlayerFragment2
                && ((ChannelPlayerFragment2) inFrame()).getContentId().equals("11")
                && ((ChannelPlayerFragment2) inFrame()).isPlayerReady(), 20000));
        // The first recorded play request must name channel 11, the same id the player reports.
        assertEquals("11", server.requests("channel/play-hbo").get(0).get("channel_id"));
    }
}
