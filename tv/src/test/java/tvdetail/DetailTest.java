package tvdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.ClipDetailFragment;
import unnamed.CommonPlayerFragment;
import unnamed.ClipPartitionFragment;
import unnamed.DetailFragment;
import unnamed.HboMoviePlayerFragment;
import unnamed.MoviePartitionFragment;
import unnamed.PromotionImageDialog;
import unnamed.ServiceFragment;
import unnamed.VodListFragment;
import vn.privavel.b2c.androidtv.common.model.ContentModel;

/**
 * Content details from the app's start (the stand-in's demo01, profile Bố, promotion skipped): the
 * HBO movie's detail (like, my list) and a clip series' detail
 * with its episodes, ten a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class DetailTest extends TvTest {
    /** Starts signed in as demo01, picks Bố and skips the start-up promotion: the service tiles have the focus. */
    private void openHome() {
        startToMain("demo01", "123456");
        skipPromotion();
        assertNull(shown(PromotionImageDialog.class));
    }

    private List<String> frameTexts() {
        return texts(inFrame().getView());
    }

    /** The movie home, then its third row, Phim HBO: the movie of this title opens the detail with the stand-in's facts and related row. */
    private void openHboMovieDetail(String title) {
        openHome();
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && frameTexts().contains("Thể loại"), 15000));
        tv.press("DPAD_DOWN", 800);
        tv.press("DPAD_DOWN", 800);
        for (int i = 0; i < 3 && !(focused().getTag() instanceof ContentModel.Data
                && title.equals(((ContentModel.Data) focused().getTag()).getContentTitle())); i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof DetailFragment && frameTexts().contains("Related movies")
                && frameTexts().contains(title), 15000));
    }

    @Test
    public void movieDetailLikesAndAddsToMyList() {
        openHboMovieDetail("Cuộc chiến hoàng gia");
        assertTrue(frameTexts().toString(), frameTexts().containsAll(List.of("Cuộc chiến hoàng gia", "Đạo diễn: Trần Minh", "Trailer")));
        assertEquals("1201", server.requests("hbo/detail").get(0).get("movie_id"));
        assertEquals("21", server.requests("hbo/recommended").get(0).get("type_id"));
        DetailFragment detail = (DetailFragment) inFrame();
        assertTrue(tv.top().findViewById(R.id.button_play).hasFocus());

        // Play, (no episodes for a single movie), my list, like
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> detail.getMyListStatus() == 1, 5000));
        assertEquals("1201", server.requests("content/add-mylist").get(0).get("content_id"));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        Map<String, String> like = server.requests("content/like").get(0);
        assertEquals(List.of("1201", "1"), List.of(like.get("content_id"), like.get("action")));
        assertTrue(tv.waitFor(() -> likeIcon() == R.drawable.ic_like_active, 5000));
        // like again: the rating is cleared
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> server.requests("content/like").size() == 2 && likeIcon() == R.drawable.ic_player_like, 5000));

        // my list again: the movie leaves it
        tv.press("DPAD_LEFT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> detail.getMyListStatus() == 0, 5000));
        assertEquals("1201", server.requests("content/remove-mylist").get(0).get("content_id"));
    }

    private int likeIcon() {
        return shadowOf(((ImageView) tv.top().findViewById(R.id.ic_like)).getDrawable()).getCreatedFromResId();
    }

    /** The view that has the focus in the top activity's window. */

    @Test
    public void aMovieAddedToMyListShowsInTheList() {
        openHboMovieDetail("Cuộc chiến hoàng gia");
        DetailFragment detail = (DetailFragment) inFrame();
        for (int i = 0; i < 5 && focused() != tv.top().findViewById(R.id.button_add_mylist); i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> detail.getMyListStatus() == 1, 5000));

        // the trailer and back: the detail shows again
        for (int i = 0; i < 5 && focused() != tv.top().findViewById(R.id.button_trailer); i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        // the player takes every key, BACK too, until the trailer plays
        assertTrue(tv.waitFor(() -> inFrame() instanceof CommonPlayerFragment && ((CommonPlayerFragment) inFrame()).isPlaybackReady(), 15000));
        tv.press("BACK", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof DetailFragment && frameTexts().contains("Related movies"), 15000));

        // back to the movie home, down to the my-list row, right to its view-more tile: the list shows the movie
        tv.press("BACK", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && focused() != null, 15000));
        for (int i = 0; i < 4 && !"Danh sách của tôi".equals(rowOf(focused())); i++) tv.press("DPAD_DOWN", 800);
        // the row's posters carry their item; the view-more tile at its end carries none
        for (int i = 0; i < 8 && focused().getTag() instanceof ContentModel.Data; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof VodListFragment && frameTexts().contains("Cuộc chiến hoàng gia"), 15000));
    }

    @Test
    public void seriesMovieShowsItsSeasonsAndTheirEpisodes() {
        openHboMovieDetail("Vương triều phương Bắc");
        for (int i = 0; i < 5 && focused() != tv.top().findViewById(R.id.button_choose_episode); i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> shown(MoviePartitionFragment.class) != null
                && texts(shown(MoviePartitionFragment.class).getView()).containsAll(List.of("Season 1", "Season 2")), 10000));
        assertEquals("1202", server.requests("hbo/seasons-v2").get(0).get("movie_id"));
        View dialog = shown(MoviePartitionFragment.class).getView();
        RecyclerView seasons = dialog.findViewById(R.id.recycler_seasons);
        RecyclerView episodes = dialog.findViewById(R.id.recycler_partitions);
        // season 1 has 8 episodes, six a page; right: the last two, and Next is off
        View next = dialog.findViewById(R.id.button_next);
        assertTrue(tv.waitFor(() -> episodes.getAdapter().getItemCount() == 6, 5000));
        tv.press("DPAD_RIGHT", 1000);
        assertTrue(tv.waitFor(() -> episodes.getAdapter().getItemCount() == 2 && !next.isFocusable(), 5000));
        // season 1 picked again starts at its first page with Next on, and left stays there
        for (int i = 0; i < 3 && !seasons.hasFocus(); i++) tv.press("DPAD_UP", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> episodes.getAdapter().getItemCount() == 6 && next.isFocusable(), 5000));
        tv.press("DPAD_LEFT", 1000);
        assertEquals(6, episodes.getAdapter().getItemCount());
        // up to the seasons, right, OK: season 2's four episodes on one page, no nav buttons
        for (int i = 0; i < 3 && !seasons.hasFocus(); i++) tv.press("DPAD_UP", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> episodes.getAdapter().getItemCount() == 4 && next.getVisibility() == View.GONE, 5000));
        // back to season 1: its pages and nav buttons again
        for (int i = 0; i < 3 && !seasons.hasFocus(); i++) tv.press("DPAD_UP", 300);
        tv.press("DPAD_LEFT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> episodes.getAdapter().getItemCount() == 6 && next.getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void hboMovieWatchPlaysIt() {
        openHboMovieDetail("Cuộc chiến hoàng gia");
        assertTrue(tv.top().findViewById(R.id.button_play).hasFocus());
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof HboMoviePlayerFragment && ((HboMoviePlayerFragment) inFrame()).isPlayerReady(), 20000));
        Map<String, String> play = server.requests("hbo/play").get(0);
        assertEquals(List.of("1201", "1"), List.of(play.get("movie_id"), play.get("partition")));
        assertTrue(((HboMoviePlayerFragment) inFrame()).getRecommendations().size() > 0);
    }

    /** The title of the home row that holds the view: the first of its ancestors that shows a row title. */
    private static String rowOf(View v) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            for (String title : List.of("Phim mới", "Thể loại", "Phim HBO", "Danh sách của tôi")) {
                if (texts(v).contains(title)) return title;
            }
        }
        return null;
    }

    @Test
    public void clipDetailShowsItsEpisodesTenAPage() {
        openHome();
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && frameTexts().contains("Clip mới"), 15000));

        // the first clip of Clip mới is a series whose detail comes first
        tv.press("DPAD_DOWN", 800);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ClipDetailFragment && frameTexts().contains("Related clips"), 15000));
        assertTrue(frameTexts().toString(), frameTexts().containsAll(List.of("Vào bếp mỗi ngày", "Episodes", "Nấu ăn cùng bé")));
        assertEquals("2101", server.requests("clip/detail-v3").get(0).get("content_id"));

        // Episodes: the dialog lists the series' 12 episodes, ten on the first page, two on the second
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> shown(ClipPartitionFragment.class) != null
                && ((ClipPartitionFragment) shown(ClipPartitionFragment.class)).getPartitions().size() == 10, 10000));
        assertEquals("2101", server.requests("clip/detail-series").get(0).get("content_id"));
        ClipPartitionFragment episodes = (ClipPartitionFragment) shown(ClipPartitionFragment.class);
        assertTrue(texts(episodes.getView()).contains("12 Episode"));
        tv.press("DPAD_RIGHT", 1000);
        assertTrue(tv.waitFor(() -> episodes.getPartitions().size() == 2 && episodes.getCurrentPage() == 2, 5000));
        assertEquals("11", episodes.getPartitions().get(0).getSeriesPartition());
        tv.press("DPAD_LEFT", 1000);
        assertTrue(tv.waitFor(() -> episodes.getPartitions().size() == 10 && episodes.getCurrentPage() == 1, 5000));
    }
}
