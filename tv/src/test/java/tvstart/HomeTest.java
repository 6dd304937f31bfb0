package tvstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;
import tvserver.TvServer;
import unnamed.ExitAppDialog;
import unnamed.HomeFragment;
import unnamed.PromotionImageDialog;
import unnamed.ServiceFragment;
import unnamed.SmallNotificationDialogFragment;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The main screen's jobs, from the start with a stored account (the stand-in's demo01): both home
 * pages, the start-up promotion and notification, the left menu, a service tile and leaving.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class HomeTest {
    private TvServer server;
    private TvDriver tv;

    @Before
    public void setUp() throws Exception {
        server = TvServer.start(0);
        tv = new TvDriver(server);
    }

    @After
    public void tearDown() {
        tv.stop();
        server.stop();
    }

    /** Opens the main screen after the profile, as the profile loading screen does. */
    private MainActivity openHome() {
        assertTrue(HomeStart.open(tv, "demo01", "123456") instanceof MainActivity);
        assertTrue(tv.waitFor(() -> shown(PromotionImageDialog.class) != null, 15000));
        return (MainActivity) tv.top();
    }

    /** Opens the main screen and skips the start-up promotion ("Bỏ qua", right of "Xem ngay"). */
    private MainActivity openHomeWithoutPromotion() {
        MainActivity main = openHome();
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertNull(shown(PromotionImageDialog.class));
        return main;
    }

    private Fragment shown(Class<? extends Fragment> cls) {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return f;
        }
        return null;
    }

    private Fragment inFrame() {
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    static List<String> texts(View v) {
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
        // page 1: the service tiles of home.json, the header and the trailer still's title
        assertTrue(tv.waitFor(() -> screenTexts(R.id.recycler_service).contains("Phim truyện"), 10000));
        assertTrue(screenTexts(R.id.recycler_service).containsAll(List.of("Truyền hình", "Clip", "Xem lại", "Hỗ trợ")));
        assertEquals(View.VISIBLE, tv.top().findViewById(R.id.page_one).getVisibility());
        assertEquals(View.VISIBLE, tv.top().findViewById(R.id.search_view).getVisibility());

        // page 2: the rows of home.json with their items
        tv.press("DPAD_DOWN", 1500);
        assertEquals(View.VISIBLE, tv.top().findViewById(R.id.recycler_vod).getVisibility());
        assertTrue(tv.waitFor(() -> screenTexts(R.id.recycler_vod).containsAll(List.of("Phim mới", "Clip hay")), 5000));
        assertTrue(tv.top().findViewById(R.id.recycler_vod).findFocus() != null);
    }

    @Test
    public void promotionShowsAndClosesAndIsNotShownAgain() {
        MainActivity main = openHome();
        assertNotNull(shown(PromotionImageDialog.class));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertNull(shown(PromotionImageDialog.class));
        assertTrue(inFrame() instanceof HomeFragment);
        // skipped, so the next start of the home page shows none
        HomeStart.reopen(tv);
        assertFalse(tv.waitFor(() -> shown(PromotionImageDialog.class) != null, 6000));
        assertTrue(inFrame() instanceof HomeFragment);
    }

    @Test
    public void notificationShowsAndClosesByItself() {
        assertTrue(HomeStart.open(tv, "demo01", "123456") instanceof MainActivity);
        assertTrue(tv.waitFor(() -> shown(SmallNotificationDialogFragment.class) != null, 15000));
        View toast = shown(SmallNotificationDialogFragment.class).getView();
        assertEquals("Chào mừng bạn đến với dịch vụ truyền hình", ((TextView) toast.findViewById(R.id.description_text)).getText().toString());
        // its time_out is 10 s
        assertTrue(tv.waitFor(() -> shown(SmallNotificationDialogFragment.class) == null, 12000));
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

    @Test
    public void backOnTheHomePageAsksBeforeLeaving() {
        openHomeWithoutPromotion();
        tv.press("BACK", 1000);
        assertNotNull(shown(ExitAppDialog.class));
        tv.press("BACK", 1000);
        assertNull(shown(ExitAppDialog.class));
        assertTrue(tv.top() instanceof MainActivity);
    }
}
