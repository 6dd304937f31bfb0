package tvservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.ConferenceTvFragment;
import unnamed.EnterOtpConferenceDialog;
import unnamed.LuckyWheelFragment;
import unnamed.MessageDialog;
import unnamed.TeleConferenceHomeFragment;
import vn.brivinia.mytvb2c.player.conference_tv.ConferenceTvPlayerController;
import vn.privavel.b2c.androidtv.common.widget.CustomInputView;
import vn.brivinia.mytvb2c.views.eloplay.EloPlayActivity;

/**
 * Conference TV, the game and the lucky wheel, each from the app's start with a stored account (the stand-in's demo01,
 * profile Bố) and a home page service tile: conference TV (right and wrong code), the web game
 * and its bridges, the lucky wheel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class ServicesTest extends TvTest {
    /** The home page's tiles: channel, movie, clip, tvod, support, Kênh 1, then conference TV, the game and the lucky wheel. */
    private static final int CONFERENCE = 6, GAME = 7, LUCKY = 8;

    /** Starts signed in as demo01, picks Bố, skips the promotion and presses OK on a tile. */
    private void openTile(int index) {
        startToMain("demo01", "123456");
        skipPromotion();
        assertTrue(tv.waitFor(() -> ((RecyclerView) tv.top().findViewById(R.id.recycler_service)).getAdapter().getItemCount() > index, 10000));
        for (int i = 0; i < index; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
    }

    @Override
    protected Fragment inFrame() {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** The message of the message dialog on top, or null. */
    private String message() {
        MessageDialog d = (MessageDialog) shown(MessageDialog.class);
        return d == null ? null : String.join("|", shownTexts(d.getView()));
    }

    private boolean requested(String prefix) {
        for (String r : server.requested()) if (r.startsWith(prefix)) return true;
        return false;
    }

    /** What an input field holds (CustomInputView keeps its value as its hint). */
    private static String value(View screen, int id) {
        return ((CustomInputView) screen.findViewById(id)).getValue();
    }

    private void type(String keys) {
        for (char c : keys.toCharArray()) tv.press(String.valueOf(c), 200);
    }

    // ---- conference TV ----

    @Test
    public void conferenceOpensWithItsCodeAndPlaysLive() {
        openTile(CONFERENCE);
        assertTrue(tv.waitFor(() -> shown(EnterOtpConferenceDialog.class) != null, 5000));
        View otp = shown(EnterOtpConferenceDialog.class).getView();
        assertTrue(shownTexts(otp).contains("Nhập mã xác thực hội nghị được gửi tới đơn vị của bạn"));
        // a wrong code: the server's message, the dialog stays for another try
        type("111111");
        assertEquals("111111", value(otp, R.id.otp_input));
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> message() != null && message().contains("Mã xác thực không đúng"), 5000));
        tv.press("DPAD_CENTER", 500);
        assertNotNull(shown(EnterOtpConferenceDialog.class));
        // the right code opens the room
        for (int i = 0; i < 6; i++) tv.press("DEL", 100);
        type("135790");
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof TeleConferenceHomeFragment
                && shownTexts(inFrame().getView()).contains("Hội nghị tổng kết năm"), 10000));
        List<String> room = shownTexts(inFrame().getView());
        assertTrue(room.contains("Phiên thảo luận tổ"));
        // the room is live: Watch live has the focus and plays the room's stream
        tv.press("DPAD_CENTER", 3000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ConferenceTvFragment
                && ((ConferenceTvFragment) inFrame()).isPlayerReady(), 20000));
        assertEquals("Hội nghị tổng kết năm", ((ConferenceTvFragment) inFrame()).getContentTitle());
        assertTrue(requested("stream/live.m3u8?channel=11"));
        // 30 minutes in, a shift ten minutes back puts the bar two thirds along
        ConferenceTvPlayerController bar = (ConferenceTvPlayerController) ((ConferenceTvFragment) inFrame()).getPlayerController();
        bar.updateLastTimeShift(-600000);
        assertEquals(666, bar.setProgress(), 20);
    }

    // ---- the game ----

    @Test
    public void gamePageLoadsAndAnswersThroughTheBridges() throws Exception {
        openTile(GAME);
        assertTrue(tv.waitFor(() -> tv.top() instanceof EloPlayActivity, 5000));
        WebView web = tv.top().findViewById(R.id.web_view);
        assertTrue(tv.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.url() + "game/elofun.html?member=500001", page);
        // the page the server serves calls the activity's bridges by their names
        String html;
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.contains("GamePlayHandler.launchPaymentScreen(") && html.contains("JSInterface.onTimerTick()"));
        // Back goes to the page's onGoBack()
        tv.press("BACK", 500);
        assertEquals("javascript:onGoBack()", shadowOf(web).getLastLoadedUrl());
        // the page offers the package: the activity asks, Agree returns RESULT_OK to the home screen
        Object bridge = shadowOf(web).getJavascriptInterface("GamePlayHandler");
        Activity game = tv.top();
        bridge.getClass().getMethod("launchPaymentScreen", String.class).invoke(bridge, "game");
        tv.run(500);
        assertTrue(tv.waitFor(() -> shownTexts(tv.dialog().getWindow().getDecorView()).contains("Bạn cần mua gói Game để chơi tiếp. Mua ngay?"), 3000));
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(game::isFinishing, 3000));
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
    }

    // ---- the lucky wheel ----

    @Test
    public void wheelSpinsShowsItsPrizeAndSendsItsPhone() {
        openTile(LUCKY);
        assertTrue(tv.waitFor(() -> inFrame() instanceof LuckyWheelFragment, 5000));
        tv.press("DPAD_CENTER", 4000);
        assertTrue(requested("lucky/check"));
        assertTrue(tv.waitFor(() -> shown(LuckyWheelFragment.ConfirmPhoneDialog.class) != null, 5000));
        String won = shownTexts(inFrame().getView()).stream().filter(t -> t.startsWith("You won: ")).findFirst().orElse("");
        assertTrue(won, List.of("Chúc may mắn lần sau", "1 tháng gói Premium", "Voucher 50.000đ", "Tai nghe")
                .contains(won.substring("You won: ".length())));
        // the phone number starts as the account's; OK sends it with the spin's prize log
        assertEquals("0912000001", value(shown(LuckyWheelFragment.ConfirmPhoneDialog.class).getView(), R.id.phone_input));
        tv.press("DPAD_CENTER", 2000);
        List<Map<String, String>> sent = server.requests("lucky/update-mobile");
        assertEquals(1, sent.size());
        assertEquals("0912000001", sent.get(0).get("mobile_prize"));
        assertTrue(tv.waitFor(() -> message() != null && message().contains("Giải thưởng sẽ được gửi tới số 0912000001"), 5000));
        tv.press("DPAD_CENTER", 500);
        // one turn a day: the next spin is refused with the server's message
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> message() != null && message().contains("Bạn đã hết lượt quay hôm nay"), 5000));
    }
}
