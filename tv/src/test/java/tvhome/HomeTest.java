package tvhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;
import tvstart.TvDriver;
import tvstart.TvTest;
import unnamed.ExitAppDialog;
import unnamed.HomeFragment;
import unnamed.HomePageRecommendCacheManager;
import unnamed.PromotionImageDialog;
import unnamed.ServiceFragment;
import unnamed.SmallNotificationDialogFragment;
import unnamed.UserProfileCache;
import vn.brivinia.mytvb2c.data.models.RequestParam;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The main screen's jobs, from the start with a stored account (the stand-in's demo01): both home
 * pages, the start-up promotion and notification, the left menu, a service tile and leaving.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class HomeTest extends TvTest {
    /** Starts signed in as demo01 and picks the first profile (Bố): the main screen opens after it. */
    private MainActivity openHome() {
        return startToMain("demo01", "123456");
    }

    /** Opens the main screen, waits for the start-up promotion and skips it ("Bỏ qua", right of "Xem ngay"). */
    private MainActivity openHomeWithoutPromotion() {
        MainActivity main = openHome();
        skipPromotion();
        assertNull(shown(PromotionImageDialog.class));
        return main;
    }

    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private List<String> screenTexts(int id) {
        return texts(tv.top().findViewById(id));
    }

    @Test
    public void bothHomePagesShowTheStandInsItems() {
        openHomeWithoutPromotion();
        assertTrue(inFrame() instanceof HomeFragment);
        // page 1: the service tiles of home.json and the header
        assertTrue(tv.waitFor(() -> screenTexts(R.id.recycler_service).contains("Phim truyện"), 10000));
        assertTrue(screenTexts(R.id.recycler_service).containsAll(List.of("Truyền hình", "Clip", "Xem lại", "Hỗ trợ")));
        assertEquals(View.VISIBLE, tv.top().findViewById(R.id.page_one).getVisibility());
        assertEquals(View.VISIBLE, tv.top().findViewById(R.id.search_view).getVisibility());

        // page 2: the rows of home.json with their items
        tv.press("DPAD_DOWN", 1500);
        assertEquals(View.VISIBLE, tv.top().findViewById(R.id.recycler_vod).getVisibility());
        assertEquals(View.GONE, tv.top().findViewById(R.id.page_one).getVisibility());
        assertTrue(tv.waitFor(() -> screenTexts(R.id.recycler_vod).containsAll(List.of("Phim mới", "Clip hay")), 5000));
        assertTrue(tv.top().findViewById(R.id.recycler_vod).findFocus() != null);
    }

    @Test
    public void promotionShowsAndItsButtonOpensTheService() {
        openHome();
        waitForPromotion();
        // "Xem ngay" has the focus: the promotion names service 2 (call_module_android)
        tv.press("DPAD_CENTER", 1500);
        assertNull(shown(PromotionImageDialog.class));
        assertTrue(inFrame() instanceof ServiceFragment);
        assertEquals("movie", ((ServiceFragment) inFrame()).getServiceId());
    }

    @Test
    public void notificationShowsAndClosesByItself() {
        openHome();
        assertTrue(tv.waitFor(() -> shown(SmallNotificationDialogFragment.class) != null, 15000));
        View toast = shown(SmallNotificationDialogFragment.class).getView();
        assertEquals("Chào mừng bạn đến với dịch vụ truyền hình", ((TextView) toast.findViewById(R.id.description_text)).getText().toString());
        // its time_out is 10 s
        assertTrue(tv.waitFor(() -> shown(SmallNotificationDialogFragment.class) == null, 12000));
        // a notification once shown is not shown again at the next start
        restart();
        openHome();
        assertFalse(tv.waitFor(() -> shown(SmallNotificationDialogFragment.class) != null, 6000));
    }

    @Test
    public void leftMenuOpensItsItem() {
        openHomeWithoutPromotion();
        tv.press("DPAD_DOWN", 1500);
        tv.press("DPAD_LEFT", 1000);
        View menu = tv.top().findViewById(R.id.recycler_menu_left);
        assertNotNull(menu.findFocus());
        assertTrue(texts(menu).containsAll(List.of("Tìm kiếm", "Trang chủ", "Truyền hình", "Phim truyện", "Hỗ trợ")));
        // search, home, channels, movies
        for (int i = 0; i < 3; i++) tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(inFrame() instanceof ServiceFragment);
        assertEquals("movie", ((ServiceFragment) inFrame()).getServiceId());
    }

    @Test
    public void serviceTileOpensItsService() {
        openHomeWithoutPromotion();
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(inFrame() instanceof ServiceFragment);
        assertEquals("movie", ((ServiceFragment) inFrame()).getServiceId());
        // back returns to the home page
        tv.press("BACK", 1500);
        assertTrue(inFrame() instanceof HomeFragment);
    }

    /**
     * Page 2's recommendation rows are cached per profile in the database: a movie watched (as the
     * movie player reports it) gives a "Xem tiếp" row at the next start, which keeps it in the
     * database; the start after that shows it from there.
     */
    @Test
    public void recommendationRowsAreCachedPerProfile() {
        openHomeWithoutPromotion();
        RequestParam watched = new RequestParam();
        watched.put("content_id", "1001");
        watched.put("profile_id", UserProfileCache.INSTANCE.getCurrentProfileId());
        HomePageRecommendCacheManager.INSTANCE.saveWatched(watched);
        tv.run(1000);
        // the promotion was skipped: the next starts have none
        restart();
        openHome();
        tv.run(3000);
        restart();
        openHome();
        // DOWN once page 2 has loaded (the scroll-down icon shows): a DOWN before the page asks for it does nothing
        assertTrue(tv.waitFor(() -> screenTexts(R.id.recycler_service).contains("Phim truyện")
                && tv.top().findViewById(R.id.icon_scroll).getVisibility() == View.VISIBLE, 10000));
        tv.press("DPAD_DOWN", 1500);
        assertTrue(tv.waitFor(() -> screenTexts(R.id.recycler_vod).contains("Xem tiếp"), 5000));
        assertTrue(screenTexts(R.id.recycler_vod).containsAll(List.of("Phim mới", "Clip hay")));
    }

    private void restart() {
        tv.stop();
        tv = new TvDriver(server);
    }

    @Test
    public void backOnTheHomePageAsksBeforeLeaving() {
        openHomeWithoutPromotion();
        tv.press("BACK", 1000);
        assertNotNull(shown(ExitAppDialog.class));
        assertEquals("Bạn có muốn thoát ứng dụng?", ((TextView) tv.dialog().findViewById(R.id.message)).getText().toString());
        // Cancel stays on the main screen (OK would end the process)
        assertTrue(tv.dialog().findViewById(R.id.button_cancel).requestFocus());
        tv.press("DPAD_CENTER", 1000);
        assertNull(shown(ExitAppDialog.class));
        assertTrue(tv.top() instanceof MainActivity);
    }
}
