package tvvote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.ContentPlayerFragment;
import unnamed.PromotionImageDialog;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.player.suggestion.SuggestionPlayer;

/**
 * The players' suggestion overlay, from the app's start as hn_otp01 (one profile): the stand-in's
 * channel 41 runs an interactive, the socket server opens its suggestion over the player, and the
 * content chosen in it plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class SuggestionTest extends OverlayTest {
    @Test
    public void aChannelsSuggestionShowsOverThePlayerAndTheChosenContentPlays() {
        SurveyPreferences.INSTANCE.saveUserInfo("hn_otp01", "otp-pass-01", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> shown(PromotionImageDialog.class) != null
                && ((DialogFragment) shown(PromotionImageDialog.class)).getDialog().getCurrentFocus() != null, 30000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        // the featured tile "Kênh 1" (the last service tile), then channel number 41
        zapFromFeaturedChannel("41", "16");
        // the player joins the channel's interactive; the socket server opens its suggestion
        assertTrue(tv.waitFor(() -> overlay(SuggestionPlayer.class) != null, 10000));
        assertEquals("suggest-16", server.socket().events("userStartInteractive").get(0)
                .getAsJsonObject("interactive").get("interactive_id").getAsString());
        assertTrue(tv.waitFor(() -> shownTexts(overlay(SuggestionPlayer.class)).containsAll(List.of("Xem tiếp gì sau chương trình?",
                "Hành trình phương Nam", "Mùa hoa gạo", "Bàn thắng đẹp tuần qua", "Xem thêm")), 10000));
        // the third content, a clip of the catalog: it plays and the overlay goes
        View contents = overlay(SuggestionPlayer.class).findViewById(R.id.content_list);
        for (int i = 0; i < 3 && !inside(focused(), contents); i++) tv.press("DPAD_UP", 300);
        for (int i = 0; i < 4 && !shownTexts(focused()).contains("Bàn thắng đẹp tuần qua"); i++) tv.press("DPAD_RIGHT", 300);
        assertTrue(String.valueOf(focused()), shownTexts(focused()).contains("Bàn thắng đẹp tuần qua"));
        tv.press("DPAD_CENTER", 500);
        assertTrue(tv.waitFor(() -> playing(ContentPlayerFragment.class, "2001"), 20000));
        assertNull(overlay(SuggestionPlayer.class));
    }
}
