/*
 * Starts signed in as demo01, waits for the start-up promotion on the main activity and skips it.
 * It opens the Clip tile and its first category to reach the playlist grid, then clicks the first
 * row's Play. The player's recommendations work as the play queue: the items after the current one
 * come first, and the current item goes last. After nextContent(), the queue's head plays in a new
 * player and the one just played moves to the back. The server's clip play requests, read by
 * index, show which item each step asked for.
 */
package tvplaylist2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.PlayListFragment;
import unnamed.PlaylistPlayerFragment;
import unnamed.PromotionImageDialog;
import vn.privavel.b2c.androidtv.common.model.ContentModel;

/** Playing a playlist from the app's start: the Clip home's "Playlist của tôi", a row's Play. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PlaylistPlayerTest extends TvTest {
    /**
     * Only resumed fragments count, so an instance that has been paused is skipped. It returns
     * null while the top activity is not a FragmentActivity.
     */
    private PlaylistPlayerFragment player() {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaylistPlayerFragment && f.isResumed()) return (PlaylistPlayerFragment) f;
        }
        return null;
    }

    /**
     * Keeps the items' order, so the assertions compare the queue's order and not just its
     * members; an empty list gives an empty result.
     */
    private static List<String> ids(List<ContentModel.Data> items) {
        List<String> out = new ArrayList<>();
        for (ContentModel.Data d : items) out.add(d.getContentId());
        return out;
    }

    @Test
    public void aPlaylistPlaysItsItemsInOrder() {
        startToMain("demo01", "123456");
        // Captured once, so the later waits read this activity's fragments and views rather than
        // whatever tv.top() returns then.
        FragmentActivity main = (FragmentActivity) tv.top();
        assertTrue(tv.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PromotionImageDialog
                && ((DialogFragment) f).getDialog().getCurrentFocus() != null), 15000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_RIGHT", 300);
        // The longer wait after opening the Clip tile gives its home time to load before the OK on
        // its first category.
        tv.press("DPAD_CENTER", 3000);
        tv.press("DPAD_CENTER", 1000);
        // Waits until the first row's view holder exists, because the click below dereferences it
        // directly.
        assertTrue(tv.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof PlayListFragment
                && ((RecyclerView) main.findViewById(R.id.grid_view)).findViewHolderForAdapterPosition(0) != null, 15000));

        // the first row's Play: the first item plays, the others queue behind it, the first last
        ((RecyclerView) main.findViewById(R.id.grid_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_play).performClick();
        assertTrue(tv.waitFor(() -> player() != null, 15000));
        assertEquals("2001", server.requests("clip/play-v4").get(0).get("content_id"));
        // Example: the playlist 2001, 2002, 2101 playing 2001 leaves the queue 2002, 2101, 2001;
        // one Next makes it 2101, 2001, 2002.
        assertEquals(List.of("2002", "2101", "2001"), ids(player().getRecommendations()));

        // Next (the controller's key): the queue's head plays in the playlist player, the one played goes last
        PlaylistPlayerFragment first = player();
        first.nextContent();
        // Requires a different instance from first, so the next item must come in a new fragment
        // rather than the old one still showing.
        assertTrue(tv.waitFor(() -> player() != null && player() != first, 15000));
        // Index 1 is the second play request, the one caused by nextContent().
        assertEquals("2002", server.requests("clip/play-v4").get(1).get("content_id"));
        assertEquals(List.of("2101", "2001", "2002"), ids(player().getRecommendations()));
    }
}
