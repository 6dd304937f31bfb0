package tvsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.PromotionImageDialog;
import unnamed.ServiceFragment;
import unnamed.SportScheduleFragment;

/**
 * The sport schedule from the app's start (demo01, profile Bố, the promotion skipped): the Clip
 * home's category "Lịch thi đấu" (-12), the stand-in live-score server's tournaments, the first
 * one's matches in time order, then its ranking worked out from the played matches, and the left
 * menu of the Clip module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class SportScheduleTest extends TvTest {
    @Test
    public void tournamentsScheduleAndRanking() {
        startToMain("demo01", "123456");
        skipPromotion();
        assertNull(shown(PromotionImageDialog.class));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && texts(inFrame().getView()).contains("Lịch thi đấu"), 15000));
        assertTrue(pressUntil("DPAD_RIGHT", () -> texts(focusedView()).contains("Lịch thi đấu")));
        tv.press("DPAD_CENTER", 1000);

        // the tournaments as tabs, the first one's matches in time order
        assertTrue(tv.waitFor(() -> inFrame() instanceof SportScheduleFragment
                && texts(view(R.id.recycler)).contains("Nam Định"), 15000));
        List<String> cates = texts(view(R.id.recycler_cate));
        assertTrue(cates.toString(), cates.contains("Giải Vô địch Quốc gia") && cates.contains("Cúp Quốc gia"));
        List<String> schedule = texts(view(R.id.recycler));
        assertEquals("2 - 1", schedule.get(schedule.indexOf("Hà Nội") + 1));
        assertTrue(schedule.indexOf("Hà Nội") < schedule.indexOf("Nam Định"));

        // UP from the schedule's first row reaches its tab; RIGHT, the ranking tab: Hà Nội first with 3 points from 1 match
        assertTrue(String.valueOf(focusedView()), pressUntil("DPAD_UP", () -> focused(R.id.subcate_schedule)));
        assertTrue(String.valueOf(focusedView()), pressUntil("DPAD_RIGHT", () -> focused(R.id.subcate_rankings)));
        assertTrue(tv.waitFor(() -> view(R.id.recycler_ranking).getVisibility() == View.VISIBLE
                && texts(view(R.id.recycler_ranking)).contains("Hà Nội"), 10000));
        List<String> ranking = texts(view(R.id.recycler_ranking));
        int first = ranking.indexOf("1");
        assertEquals(List.of("1", "Hà Nội", "1", "1", "3"), ranking.subList(first, first + 5));
        assertEquals(View.GONE, view(R.id.recycler).getVisibility());

        // LEFT from the ranking opens the left menu: the Clip module's items
        tv.press("DPAD_DOWN", 500);
        tv.press("DPAD_LEFT", 1000);
        View menu = tv.top().findViewById(R.id.recycler_menu_left);
        assertTrue(server.requests("menu-left").toString(), tv.waitFor(() -> texts(menu).containsAll(List.of("Thể thao", "Lịch thi đấu")), 5000));
    }

    private boolean pressUntil(String key, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 6 && !done.getAsBoolean(); i++) tv.press(key, 400);
        return done.getAsBoolean();
    }

    private View focusedView() {
        return tv.top().getWindow().getDecorView().findFocus();
    }

    private boolean focused(int id) {
        return focusedView() != null && focusedView().getId() == id;
    }

    private View view(int id) {
        return inFrame().getView().findViewById(id);
    }
}
