package tvkid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.ChannelPlayerFragment2;
import unnamed.ContentGridFragment;
import unnamed.HomeKidFragment;
import unnamed.MenuLeftController;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.player.kid.KidPlayerController;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The kid profile's jobs, each from the app's start signed in as the stand-in's demo03, whose one
 * profile (Bé) is a kid's: the kids' home with its stop message and left menu, the category grid,
 * a channel of the children's row in the kid player, and the avatar to the profile list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class KidTest extends TvTest {
    private static final String STOP_MESSAGE = "Bé ơi, hãy nghỉ ngơi cho mắt sau mỗi 30 phút xem nhé!";

    /**
     * Starts signed in as demo03: its one profile opens the kids' home, whose stop message shows
     * once its rows are in; OK closes it and the focus goes to the first row.
     */
    private HomeKidFragment openKidHome() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo03", "112233", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && inFrame() instanceof HomeKidFragment, 30000));
        assertTrue(tv.waitFor(() -> tv.dialog() != null && texts(tv.dialog().getWindow().getDecorView()).contains(STOP_MESSAGE), 15000));
        tv.press("DPAD_CENTER", 2500);
        assertEquals(null, tv.dialog());
        return (HomeKidFragment) inFrame();
    }

    private List<String> texts(int id) {
        View v = tv.top().findViewById(id);
        return v == null ? new ArrayList<>() : texts(v);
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

    @Test
    public void kidHomeShowsTheChildrensRowsAndItsMenu() {
        openKidHome();
        List<String> rows = texts(R.id.recycler);
        // the top-ten row (kid.json's order), the children's channel, the category rows
        assertTrue(rows.toString(), rows.containsAll(List.of("Top 10 của bé", "Những người bạn rừng xanh", "Chuyện nhà Gấu, tập 1",
                "Kênh thiếu nhi", "Thiếu nhi")));
        assertFalse(rows.contains("Thời sự 1"));
        tv.press("DPAD_DOWN", 800);
        tv.press("DPAD_DOWN", 800);
        assertTrue(texts(R.id.recycler).containsAll(List.of("Hoạt hình", "Chuyện nhà Gấu, tập 2")));
        tv.press("DPAD_DOWN", 800);
        tv.press("DPAD_DOWN", 800);
        assertTrue(texts(R.id.recycler).containsAll(List.of("Kỹ năng", "Bé học đếm số")));
        // the hashtag in the search box; the kids' menu from common/menu-left
        assertTrue(texts(R.id.search_view).contains("phim mới"));
        assertTrue(texts(R.id.recycler_menu_left).containsAll(List.of("Hoạt hình", "Ca nhạc", "Phim cho bé", "Kỹ năng", "Kênh của bé")));
        assertFalse(MenuLeftController.INSTANCE.isMenuShowing());
        // the stop message shows once: leaving the home and coming back does not show it again
        tv.press("DPAD_LEFT", 1000);
        assertTrue(MenuLeftController.INSTANCE.isMenuShowing());
        tv.press("DPAD_CENTER", 3000);
        assertTrue(inFrame() instanceof ContentGridFragment);
        tv.press("BACK", 3000);
        assertTrue(inFrame() instanceof HomeKidFragment);
        assertTrue(tv.dialog() == null || !texts(tv.dialog().getWindow().getDecorView()).contains(STOP_MESSAGE));
    }

    @Test
    public void menuOpensACategoryGridThatPages() {
        openKidHome();
        tv.press("DPAD_LEFT", 1000);
        tv.press("DPAD_CENTER", 3000);
        assertTrue(inFrame() instanceof ContentGridFragment);
        assertTrue(texts(R.id.cate_name_simple).contains("Hoạt hình"));
        RecyclerView grid = tv.top().findViewById(R.id.recycler);
        assertTrue(tv.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 48, 10000));
        assertTrue(texts(R.id.recycler).contains("Chuyện nhà Gấu, tập 1"));
        List<Map<String, String>> pages = server.requests("kid/list");
        assertEquals("1", pages.get(pages.size() - 1).get("page"));
        // down through the rows: the next page comes before the end, the last 12 episodes
        for (int i = 0; i < 13; i++) tv.press("DPAD_DOWN", 600);
        assertTrue(tv.waitFor(() -> grid.getAdapter().getItemCount() == 60, 10000));
        assertEquals("2", server.requests("kid/list").get(server.requests("kid/list").size() - 1).get("page"));
        assertTrue(texts(R.id.recycler).contains("Chuyện nhà Gấu, tập 60"));
    }

    @Test
    public void aChildrensChannelPlaysInTheKidPlayer() {
        openKidHome();
        // the start-up notification's toast closes after its 10 s first (a player opening dismisses it)
        tv.run(12000);
        tv.press("DPAD_DOWN", 1500);
        tv.press("DPAD_CENTER", 6000);
        assertTrue(inFrame() instanceof ChannelPlayerFragment2);
        ChannelPlayerFragment2 player = (ChannelPlayerFragment2) inFrame();
        assertTrue(player.getPlayerKidController() instanceof KidPlayerController);
        assertTrue(server.requested().stream().anyMatch(p -> p.startsWith("channel/play")));
    }

    @Test
    public void theAvatarOpensTheProfileList() {
        openKidHome();
        View avatar = tv.top().findViewById(R.id.avatar_container);
        assertEquals(View.VISIBLE, avatar.getVisibility());
        // from the top-ten row up to the search box, then right to the avatar
        View search = tv.top().findViewById(R.id.search_view);
        for (int i = 0; i < 5 && !search.hasFocus(); i++) {
            tv.press("DPAD_UP", 600);
            tv.waitFor(search::hasFocus, 3000);
        }
        assertTrue(search.hasFocus());
        for (int i = 0; i < 3 && !avatar.hasFocus(); i++) {
            tv.press("DPAD_RIGHT", 600);
            tv.waitFor(avatar::hasFocus, 3000);
        }
        assertTrue(avatar.hasFocus());
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 30000));
        assertTrue(tv.top().getIntent().getBooleanExtra("Start_In_App", false));
        assertTrue(texts(R.id.account_profile_list).contains("Bé"));
    }
}
