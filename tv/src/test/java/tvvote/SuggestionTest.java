package tvvote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.BasePlayerFragment;
import unnamed.ChannelPlayerFragment2;
import unnamed.ContentPlayerFragment;
import unnamed.PromotionImageDialog;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.player.suggestion.SuggestionPlayer;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The players' suggestion overlay, from the app's start as hn_otp01 (one profile): the stand-in's
 * channel 41 runs an interactive, the socket server opens its suggestion over the player, and the
 * content chosen in it plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class SuggestionTest extends TvTest {
    @Test
    public void aChannelsSuggestionShowsOverThePlayerAndTheChosenContentPlays() {
        SurveyPreferences.INSTANCE.saveUserInfo("hn_otp01", "otp-pass-01", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> shown(PromotionImageDialog.class) != null
                && ((DialogFragment) shown(PromotionImageDialog.class)).getDialog().getCurrentFocus() != null, 30000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        // the featured tile "Kênh 1" (the last service tile), then channel number 41
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler_service)).contains("Kênh 1"), 10000));
        for (int i = 0; i < 5; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 500);
        assertTrue(tv.waitFor(() -> playing(ChannelPlayerFragment2.class, "11"), 20000));
        tv.press("4", 300);
        tv.press("1", 300);
        assertTrue(tv.waitFor(() -> playing(ChannelPlayerFragment2.class, "16"), 20000));
        // the player joins the channel's interactive; the socket server opens its suggestion
        assertTrue(tv.waitFor(() -> suggestion() != null, 10000));
        assertEquals("suggest-16", server.socket().events("userStartInteractive").get(0)
                .getAsJsonObject("interactive").get("interactive_id").getAsString());
        assertTrue(tv.waitFor(() -> texts(suggestion()).containsAll(List.of("Xem tiếp gì sau chương trình?",
                "Hành trình phương Nam", "Mùa hoa gạo", "Bàn thắng đẹp tuần qua", "Xem thêm")), 10000));
        // the third content, a clip of the catalog: it plays and the overlay goes
        View contents = suggestion().findViewById(R.id.content_list);
        for (int i = 0; i < 3 && !inside(focused(), contents); i++) tv.press("DPAD_UP", 300);
        for (int i = 0; i < 4 && !texts(focused()).contains("Bàn thắng đẹp tuần qua"); i++) tv.press("DPAD_RIGHT", 300);
        assertTrue(String.valueOf(focused()), texts(focused()).contains("Bàn thắng đẹp tuần qua"));
        tv.press("DPAD_CENTER", 500);
        assertTrue(tv.waitFor(() -> playing(ContentPlayerFragment.class, "2001"), 20000));
        assertNull(suggestion());
    }

    private boolean playing(Class<? extends BasePlayerFragment> cls, String contentId) {
        if (!(tv.top() instanceof MainActivity)) return false;
        Fragment f = ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
        return cls.isInstance(f) && ((BasePlayerFragment) f).getContentId().equals(contentId) && ((BasePlayerFragment) f).isPlayerReady();
    }

    /** The suggestion overlay over the player, or null. */
    private SuggestionPlayer suggestion() {
        ViewGroup content = tv.top().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SuggestionPlayer) return (SuggestionPlayer) content.getChildAt(i);
        }
        return null;
    }

    private View focused() {
        return tv.top().getWindow().getDecorView().findFocus();
    }

    private static boolean inside(View v, View parent) {
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == parent) return true;
        }
        return false;
    }

    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || !v.isShown()) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
