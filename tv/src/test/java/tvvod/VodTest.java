package tvvod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.ChannelPlayerFragment2;
import unnamed.PromotionImageDialog;
import unnamed.ServiceFragment;
import unnamed.VodListFragment;

/**
 * Video on demand from the app's start (the stand-in's demo01, profile Bố, promotion skipped): a
 * service's home with the stand-in's rows, and its category list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class VodTest extends TvTest {
    /** Starts signed in as demo01, picks Bố and skips the start-up promotion: the service tiles have the focus. */
    private void openHome() {
        startToMain("demo01", "123456");
        skipPromotion();
        assertNull(shown(PromotionImageDialog.class));
    }

    private List<String> frameTexts() {
        return texts(inFrame().getView());
    }

    @Test
    public void movieHomeShowsItsRowsAndItsList() {
        openHome();
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && frameTexts().contains("Thể loại"), 15000));
        assertEquals("movie", ((ServiceFragment) inFrame()).getServiceId());
        assertTrue(frameTexts().containsAll(List.of("Phim mới", "Đêm thành phố", "Gia đình bốn mùa")));
        assertEquals("2", server.requests("movie/home").get(0).get("module_id"));

        // six posters of "Phim mới", then its view-more tile: the list with the row's categories as tabs
        for (int i = 0; i < 6; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof VodListFragment && frameTexts().contains("Tất cả phim")
                && ((VodListFragment) inFrame()).getAdapter().getItemCount() == 48, 15000));
        assertTrue(frameTexts().contains("Phim bộ"));
        assertEquals("cate_id=m-new", server.requests("movie/category").get(0).get("param_api"));
        Map<String, String> first = server.requests("movie/list").get(0);
        assertEquals(List.of("m-all", "1"), List.of(first.get("cate_id"), first.get("page")));

        // down the grid, one row a press: three rows before the first page's end the second page is asked and appended
        VodListFragment list = (VodListFragment) inFrame();
        for (int i = 0; i < 15 && server.requests("movie/list").size() < 2; i++) {
            assertTrue(String.valueOf(tv.top().getWindow().getDecorView().findFocus()), list.getRecyclerView().hasFocus());
            tv.press("DPAD_DOWN", 300);
        }
        assertEquals(List.of("m-all", "2"), List.of(server.requests("movie/list").get(1).get("cate_id"), server.requests("movie/list").get(1).get("page")));
        assertTrue(tv.waitFor(() -> list.getAdapter().getItemCount() > 48, 10000));

        // Back: the service's home again
        tv.press("BACK", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment, 5000));
    }

    @Test
    public void channelHomeShowsItsCategoriesAndChannelRow() {
        openHome();
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && frameTexts().contains("Yêu thích"), 15000));
        assertEquals("channel", ((ServiceFragment) inFrame()).getServiceId());
        assertTrue(frameTexts().containsAll(List.of("Tổng hợp", "Thiếu nhi", "Danh sách của tôi")));
        assertTrue(tv.top().findViewById(R.id.recycler).hasFocus());

        // the channel row under the categories: OK on a channel plays it
        tv.press("DPAD_DOWN", 1000);
        List<String> texts = frameTexts();
        assertTrue(texts.toString(), texts.contains("Kênh nổi bật"));
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ChannelPlayerFragment2
                && ((ChannelPlayerFragment2) inFrame()).getContentId().equals("11")
                && ((ChannelPlayerFragment2) inFrame()).isPlayerReady(), 20000));
    }
}
