package tvvote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.PromotionImageDialog;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.player.voting.VotingPlayer;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;

/**
 * The players' vote overlay, from the app's start as demo01 (profile Bố): the stand-in's channel 40
 * runs an interactive, the socket server opens its vote over the player, and the answer chosen is
 * sent back and kept by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class VoteTest extends OverlayTest {
    @Test
    public void aChannelsVoteShowsOverThePlayerAndTheChosenAnswerIsSentBack() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "123456", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 400);
        assertTrue(tv.waitFor(() -> shown(PromotionImageDialog.class) != null
                && ((DialogFragment) shown(PromotionImageDialog.class)).getDialog().getCurrentFocus() != null, 20000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        // the featured tile "Kênh 1" (the last service tile), then channel number 40
        zapFromFeaturedChannel("40", "15");
        // the player joins the channel's interactive; the socket server opens its vote
        assertTrue(tv.waitFor(() -> !server.socket().events("userStartInteractive").isEmpty(), 10000));
        assertEquals("vote-15", server.socket().events("userStartInteractive").get(0)
                .getAsJsonObject("interactive").get("interactive_id").getAsString());
        assertTrue(tv.waitFor(() -> shownTexts(overlay(VotingPlayer.class)).contains("Tiết mục nào hay nhất tối nay?"), 10000));
        assertTrue(shownTexts(overlay(VotingPlayer.class)).containsAll(List.of("Tiết mục A", "Tiết mục B")));
        // choose the second answer (the grid's lower row), then Finish below it
        View choices = overlay(VotingPlayer.class).findViewById(R.id.list_question_text);
        for (int i = 0; i < 6 && !inside(focused(), choices); i++) tv.press("DPAD_DOWN", 300);
        for (int i = 0; i < 4 && !shownTexts(focused()).contains("Tiết mục B"); i++) tv.press("DPAD_DOWN", 300);
        assertTrue(String.valueOf(focused()), shownTexts(focused()).contains("Tiết mục B"));
        tv.press("DPAD_CENTER", 500);
        View next = overlay(VotingPlayer.class).findViewById(R.id.button_next);
        for (int i = 0; i < 6 && focused() != next; i++) tv.press("DPAD_DOWN", 300);
        assertEquals(next, focused());
        tv.press("DPAD_CENTER", 500);
        assertTrue(tv.waitFor(() -> !server.votes().isEmpty(), 10000));
        JsonObject vote = server.votes().get(0);
        assertEquals("500001", vote.get("member_id").getAsString());
        assertEquals("901", vote.get("vote_id").getAsString());
        // AnswerVotingModel inside the list the player sends: the question answered by the choice made,
        // and nothing else (a vote without final questions gets no text answer)
        JsonArray questions = vote.getAsJsonArray("answers").get(0).getAsJsonObject().getAsJsonArray("questions");
        assertEquals(1, questions.size());
        JsonObject answer = questions.get(0).getAsJsonObject();
        assertEquals("9011", answer.get("question_id").getAsString());
        assertEquals("90112", answer.getAsJsonArray("question_choices").get(0).getAsJsonObject().get("question_choice_id").getAsString());
        // the overlay thanks with the server's message
        assertTrue(tv.waitFor(() -> shownTexts(overlay(VotingPlayer.class)).contains("Cảm ơn bạn đã bình chọn"), 10000));
    }
}
