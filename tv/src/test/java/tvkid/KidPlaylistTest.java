package tvkid;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import tvstart.TvTest;
import unnamed.HomeKidFragment;
import unnamed.PlayListFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The kids' home's playlist category from the app's start (demo03, the kid's profile Bé): the kids'
 * menu's last entry opens PlayListFragment with the profile's playlists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class KidPlaylistTest extends TvTest {
    @Test
    public void thePlaylistCategoryListsTheProfilesPlaylists() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo03", "112233", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && inFrame() instanceof HomeKidFragment && tv.dialog() != null, 30000));
        // the stop message closed; the kids' menu, down to its sixth entry
        tv.press("DPAD_CENTER", 2500);
        tv.press("DPAD_LEFT", 1000);
        for (int i = 0; i < 5; i++) tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 0);
        assertTrue(tv.waitFor(() -> inFrame() instanceof PlayListFragment
                && KidTest.texts(inFrame().getView()).containsAll(List.of("Playlist của bé", "Bé nấu ăn")), 15000));
    }
}
