package tvplaylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.KeyBoardDialog;
import unnamed.PlayListDetailFragment;
import unnamed.PlayListFragment;
import unnamed.PromotionImageDialog;
import unnamed.ServiceFragment;
import unnamed.SettingsDialogFragment;

/**
 * The playlists from the app's start (the stand-in's demo01, profile Bố, promotion skipped): the Clip
 * service's home, its category "Playlist của tôi" (-10), and the profile's clip playlists there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PlaylistTest extends TvTest {
    /** Signed in as demo01, Bố, the promotion skipped; the Clip tile, OK; OK on its first category: the playlists. */
    private void openPlaylists() {
        startToMain("demo01", "123456");
        skipPromotion();
        assertNull(shown(PromotionImageDialog.class));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && frameTexts().contains("Playlist của tôi"), 15000));
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof PlayListFragment && frameTexts().contains("Clip cuối tuần"), 15000));
    }

    private List<String> frameTexts() {
        return texts(inFrame().getView());
    }

    /** Types the keys into the on-screen keyboard and takes the text with its continue key. */
    private void type(String... keys) {
        assertTrue(tv.waitFor(() -> shown(KeyBoardDialog.class) != null, 5000));
        for (String k : keys) tv.press(k, 100);
        ((DialogFragment) shown(KeyBoardDialog.class)).getDialog().findViewById(R.id.button_continue).performClick();
        tv.run(1000);
    }

    /** OK on the confirmation's focused Agree. */
    private void agree() {
        assertTrue(tv.waitFor(() -> shown(SettingsDialogFragment.class) != null, 5000));
        tv.press("DPAD_CENTER", 1500);
    }

    private RecyclerView grid() {
        return inFrame().getView().findViewById(R.id.grid_view);
    }

    private int rows() {
        return grid().getAdapter().getItemCount();
    }

    /** Clicks a view of the grid's item at this position (a row's button, or the item itself for id 0). */
    private void click(int position, int id) {
        View item = grid().findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        tv.run(1000);
    }

    @Test
    public void aPlaylistIsMadeRenamedAndDeleted() {
        openPlaylists();
        assertEquals(List.of("1", "7"), List.of(server.requests("playlist/list").get(0).get("is_include_content"),
                server.requests("playlist/list").get(0).get("type_id")));
        assertEquals(1, rows());

        // New playlist (focused): its name on the keyboard
        tv.press("DPAD_CENTER", 500);
        type("T", "V");
        assertTrue(tv.waitFor(() -> rows() == 2, 5000));
        String name = server.requests("playlist/store").get(0).get("name");
        assertEquals("tv", name.toLowerCase());
        assertTrue(frameTexts().contains(name));

        // the second row's Rename: one more letter
        click(1, R.id.btn_edit);
        type("X");
        assertTrue(tv.waitFor(() -> frameTexts().contains(name + "x") || frameTexts().contains(name + "X"), 5000));
        assertEquals(name.length() + 1, server.requests("playlist/update").get(0).get("name").length());

        // the second row's Delete, agreed
        click(1, R.id.btn_delete);
        agree();
        assertTrue(tv.waitFor(() -> rows() == 1, 5000));
        assertTrue(frameTexts().contains("Clip cuối tuần"));
    }

    @Test
    public void aPlaylistsItemsAreRemovedChosenOnesFirstThenAll() {
        openPlaylists();
        // the first row's Details
        click(0, R.id.btn_detail);
        assertTrue(tv.waitFor(() -> inFrame() instanceof PlayListDetailFragment
                && frameTexts().containsAll(List.of("Bàn thắng đẹp tuần qua", "Nấu ăn cùng bé", "Vào bếp mỗi ngày")), 5000));
        // three items and blanks to a block of fifteen
        assertEquals(15, rows());

        // nothing chosen: Remove selected (focused) asks nothing
        tv.press("DPAD_CENTER", 500);
        assertNull(shown(SettingsDialogFragment.class));

        // the first item chosen, then Remove selected
        click(0, 0);
        tv.press("DPAD_CENTER", 500);
        agree();
        Map<String, String> removed = server.requests("playlist/remove-content").get(0);
        assertEquals("1", removed.get("playlist_content_ids"));
        assertTrue(tv.waitFor(() -> !frameTexts().contains("Bàn thắng đẹp tuần qua") && frameTexts().contains("Nấu ăn cùng bé"), 5000));

        // Remove all: back on the playlists, the row says it is empty
        inFrame().getView().findViewById(R.id.second_button).performClick();
        agree();
        Map<String, String> all = server.requests("playlist/remove-content").get(1);
        assertEquals(List.of("1", "no ids"), List.of(all.get("playlist_id"), all.getOrDefault("playlist_content_ids", "no ids")));
        assertTrue(tv.waitFor(() -> inFrame() instanceof PlayListFragment
                && frameTexts().contains(tv.top().getString(R.string.content_play_list_empty)), 5000));

        // an empty playlist neither opens its items nor plays
        click(0, R.id.btn_detail);
        click(0, R.id.btn_play);
        assertTrue(inFrame() instanceof PlayListFragment);
    }
}
