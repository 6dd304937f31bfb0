package tvsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import unnamed.AppKeyPopupFragment;
import unnamed.ContentRowAdapter;
import unnamed.HomeFragment;
import unnamed.KidSearchFragment;
import unnamed.PromotionImageDialog;
import unnamed.SearchFragment;
import unnamed.SettingsDialogFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;
import vn.privavel.b2c.androidtv.common.model.ContentModel;

/**
 * The search screens' jobs, each from the app's start: signed in as the stand-in's demo01, the
 * profile Bố, the main screen, then the left menu's search; kid search as demo03, whose one
 * profile is a kid's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class SearchTest extends TvTest {
    /** Bố's main screen, the start-up promotion skipped, then "Tìm kiếm" of the left menu: the search home with its hot keys. */
    private void openSearch() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "123456", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 400);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && shown(PromotionImageDialog.class) != null
                && tv.dialog() != null && tv.dialog().getCurrentFocus() != null, 20000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        tv.press("DPAD_DOWN", 1500);
        tv.press("DPAD_LEFT", 1000);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(inFrame() instanceof SearchFragment);
        assertTrue(tv.waitFor(() -> texts(R.id.recycler_suggestion).contains("Thời sự 1"), 10000));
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

    private List<String> texts(int id) {
        return texts(tv.top().findViewById(id));
    }

    /** The titles of the results shown (a channel's tile shows its number only). */
    private List<String> results() {
        List<String> out = new ArrayList<>();
        RecyclerView grid = (RecyclerView) view(R.id.recycler_result);
        if (grid.getVisibility() != View.VISIBLE || grid.getAdapter() == null) return out;
        for (ContentModel.Data item : ((ContentRowAdapter) grid.getAdapter()).getCurrentList()) out.add(item.getContentTitle());
        return out;
    }

    private View view(int id) {
        return tv.top().findViewById(id);
    }

    /** Presses the on-screen keyboard's key (its view id): the focus goes to it, then OK. */
    private void key(int id) {
        assertTrue(view(id).requestFocus());
        tv.press("DPAD_CENTER", 300);
    }

    /** The first item of the list (a recycler) that shows this text, focused and pressed. */
    private void pick(int list, String text) {
        ViewGroup group = (ViewGroup) view(list);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) {
                assertTrue(group.getChildAt(i).requestFocus());
                tv.press("DPAD_CENTER", 1500);
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(group));
    }

    /**
     * Letters typed on the on-screen keyboard and with the remote's keys give suggestions and, 400 ms
     * later, the results of the first category with a tab per category; another tab narrows them.
     */
    @Test
    public void typedWordShowsSuggestionsResultsAndCategoryTabs() {
        openSearch();
        key(R.id.key_a);
        tv.press("N", 100);
        assertTrue(tv.waitFor(() -> results().equals(List.of("Hành trình phương Nam", "Đêm thành phố")), 10000));
        assertEquals("an", ((SearchFragment) inFrame()).getView().<vn.brivinia.mytvb2c.widget.CustomSearchView>findViewById(R.id.search_view).getValue());
        assertTrue(texts(R.id.recycler_suggestion).containsAll(List.of("Hành trình phương Nam", "Bàn thắng đẹp tuần qua", "Nấu ăn cùng bé")));
        assertEquals(List.of("Phim truyện", "Clip"), texts(R.id.recycler_cate));

        pick(R.id.recycler_cate, "Clip");
        assertTrue(tv.waitFor(() -> results().equals(List.of("Bàn thắng đẹp tuần qua", "Nấu ăn cùng bé")), 10000));
    }

    /** A hot key searches its name; OK on a channel among the results asks the main screen to play it (channel/detail). */
    @Test
    public void hotKeyFindsAChannelThatPlays() {
        openSearch();
        pick(R.id.recycler_suggestion, "Thời sự 1");
        assertTrue(tv.waitFor(() -> results().equals(List.of("Thời sự 1")), 10000));
        assertEquals(List.of("Truyền hình"), texts(R.id.recycler_cate));
        assertTrue(server.requests("channel/detail").isEmpty());
        assertTrue(((ViewGroup) view(R.id.recycler_result)).getChildAt(0).requestFocus());
        tv.press("DPAD_CENTER", 1500);
        List<Map<String, String>> asked = server.requests("channel/detail");
        assertEquals(1, asked.size());
        assertEquals("11", asked.get(0).get("channel_id"));
    }

    /** A word with no match shows the empty state; Clear goes back to the hot keys; the voice key shows the server's popup. */
    @Test
    public void specialKeysEmptyStateClearAndVoice() {
        openSearch();
        for (String k : List.of("X", "Y", "Z")) tv.press(k, 100);
        assertTrue(tv.waitFor(() -> view(R.id.text_no_data).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, view(R.id.recycler_result).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.background_search_result).getVisibility());

        key(R.id.keyDelete);
        assertEquals(View.GONE, view(R.id.text_no_data).getVisibility());
        assertTrue(tv.waitFor(() -> texts(R.id.recycler_suggestion).contains("Thời sự 1"), 10000));

        key(R.id.keyVoice);
        assertNotNull(shown(AppKeyPopupFragment.class));
        assertEquals("Cài ứng dụng MyTV trên điện thoại để tìm kiếm bằng giọng nói",
                ((TextView) shown(AppKeyPopupFragment.class).getView().findViewById(R.id.message_text)).getText().toString());
    }

    /**
     * A searched word is sent to the profile's history when the screen goes and is among the
     * suggestions the next time; Clear history asks first, then deletes it.
     */
    @Test
    public void historyIsKeptAndDeletedAfterItsConfirmation() {
        openSearch();
        // the keyboard's grid drops a key that comes within 150 ms of the last one it took
        for (String k : List.of("D", "E", "M")) tv.press(k, 200);
        key(R.id.keySearch);
        assertTrue(tv.waitFor(() -> results().contains("Đêm thành phố"), 10000));
        tv.press("BACK", 1500);
        assertTrue(inFrame() instanceof HomeFragment);
        assertTrue(tv.waitFor(() -> !server.requests("search/history-add").isEmpty(), 10000));
        assertEquals("[\"dem\"]", server.requests("search/history-add").get(0).get("histories"));

        tv.press("DPAD_LEFT", 1000);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(inFrame() instanceof SearchFragment);
        assertTrue(tv.waitFor(() -> texts(R.id.recycler_suggestion).containsAll(List.of("Thời sự 1", "dem")), 10000));

        key(R.id.keyDeleteHistory);
        assertNotNull(shown(SettingsDialogFragment.class));
        assertTrue(server.requests("search/history-delete").isEmpty());
        tv.press("DPAD_CENTER", 1500); // Yes
        assertEquals(1, server.requests("search/history-delete").size());
        assertTrue(tv.waitFor(() -> texts(R.id.recycler_suggestion).contains("Thời sự 1")
                && !texts(R.id.recycler_suggestion).contains("dem"), 10000));
    }

    /** Kid search (the kids' home opens it through the app's startSearch) finds only children's items. */
    @Test
    public void kidSearchFindsOnlyChildrensItems() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo03", "112233", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 30000));
        // the kids' home's stop message comes first: OK closes it
        assertTrue(tv.waitFor(() -> tv.dialog() != null, 15000));
        tv.press("DPAD_CENTER", 1000);
        ((MainActivity) tv.top()).startSearch("");
        tv.run(1500);
        assertTrue(inFrame() instanceof KidSearchFragment);
        assertTrue(tv.waitFor(() -> texts(R.id.recycler_suggestion).containsAll(List.of("Thiếu nhi", "Nấu ăn cùng bé")), 10000));
        assertFalse(texts(R.id.recycler_suggestion).contains("Thời sự 1"));
        tv.press("A", 200);
        tv.press("N", 100);
        assertTrue(tv.waitFor(() -> results().equals(List.of("Nấu ăn cùng bé")), 10000));
        assertEquals(List.of("Clip"), texts(R.id.recycler_cate));
    }
}
