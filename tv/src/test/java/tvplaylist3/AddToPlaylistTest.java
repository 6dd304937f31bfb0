package tvplaylist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.Predicate;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.ContentPlayerFragment;
import unnamed.PlayListDialogFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/** Adding the clip that plays to a playlist, from the app's start: profile Mẹ, the Clip home, a clip, the controller's add-to-playlist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class AddToPlaylistTest extends TvTest {
    /** Presses the key until the view focused in this window decor is the wanted one, at most ten times. */
    private void pressUntil(String key, View decor, Predicate<View> wanted) {
        for (int i = 0; i < 10 && (decor.findFocus() == null || !wanted.test(decor.findFocus())); i++) tv.press(key, 300);
        assertTrue(wanted.test(decor.findFocus()));
    }

    @Test
    public void theClipThatPlaysIsAddedToAPlaylistFromTheController() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "123456", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 400);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 20000));
        skipPromotion();
        // Clip, its content row's second clip: it plays
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 3000);
        tv.press("DPAD_DOWN", 1000);
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> shown(ContentPlayerFragment.class) != null && ((ContentPlayerFragment) shown(ContentPlayerFragment.class)).isPlayerReady(), 20000));
        assertEquals("2001", ((ContentPlayerFragment) shown(ContentPlayerFragment.class)).getContentId());

        // OK opens the controller; right to add-to-playlist, OK: the profile's clip playlists
        tv.press("DPAD_CENTER", 500);
        pressUntil("DPAD_RIGHT", tv.top().getWindow().getDecorView(), v -> v.getId() == R.id.btn_add_content_playlist);
        tv.press("DPAD_CENTER", 500);
        assertTrue(tv.waitFor(() -> shown(PlayListDialogFragment.class) != null, 10000));
        assertEquals("7", server.requests("playlist/list").get(0).get("type_id"));

        // OK on its first playlist: the stand-in's playlist of Mẹ holds the clip
        View dialogDecor = ((DialogFragment) shown(PlayListDialogFragment.class)).getDialog().getWindow().getDecorView();
        pressUntil("DPAD_UP", dialogDecor, v -> ((View) v.getParent()).getId() == R.id.play_list);
        tv.press("DPAD_CENTER", 500);
        assertTrue(tv.waitFor(() -> server.playlist("2", "Karaoke của mẹ").contains("2001"), 10000));
        assertEquals(List.of("2001"), server.playlist("2", "Karaoke của mẹ"));
    }
}
