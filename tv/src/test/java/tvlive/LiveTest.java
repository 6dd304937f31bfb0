package tvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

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
import unnamed.ChannelPlayerFragment2;
import unnamed.CheckGiftCodeDialog;
import unnamed.ContentType3;
import unnamed.HomeFragment;
import unnamed.MessageDialog;
import unnamed.ReceiveGiftDialog;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The live player's jobs, each from the app's start with a stored account (the stand-in's demo01,
 * profile Bố): the featured channel, zapping, the on-screen information, the channel list and its
 * favourites, catch-up, time-shift, the DRM session pings, the gift code, the watermark, channel
 * breaks and the start on the last channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class LiveTest extends TvTest {
    // ---- the way there ----

    /** Starts signed in as demo01, picks Bố and skips the start-up promotion ("Bỏ qua"). */
    private void openHome() {
        startToMain("demo01", "123456");
        skipPromotion();
    }

    private void startAndPickProfile() {
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 400);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 20000));
    }

    /** The home page's featured tile "Kênh 1" (the last service tile) opens channel number 1. */
    private ChannelPlayerFragment2 openFeaturedChannel() {
        openHome();
        openFeaturedTile();
        return playing("11");
    }

    /** Waits until the live player plays this channel, ready, from the stand-in's stream. */
    private ChannelPlayerFragment2 playing(String channelId) {
        assertTrue("player of " + channelId, tv.waitFor(() -> inFrame() instanceof ChannelPlayerFragment2
                && ((ChannelPlayerFragment2) inFrame()).getContentId().equals(channelId)
                && ((ChannelPlayerFragment2) inFrame()).isPlayerReady(), 20000));
        assertTrue(requested("stream/live.m3u8?channel=" + channelId));
        return (ChannelPlayerFragment2) inFrame();
    }

    @Override
    protected Fragment inFrame() {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private boolean requested(String prefix) {
        for (String r : server.requested()) if (r.startsWith(prefix)) return true;
        return false;
    }

    private List<String> requests(String prefix) {
        List<String> out = new ArrayList<>();
        for (String r : server.requested()) if (r.startsWith(prefix)) out.add(r);
        return out;
    }

    private List<String> screenTexts(int id) {
        return shownTexts(tv.top().findViewById(id));
    }

    private void pressDigits(String digits) {
        for (char c : digits.toCharArray()) tv.press(String.valueOf(c), 300);
    }

    // ---- the jobs ----

    @Test
    public void featuredEntryPlaysItsChannelFromTheStandInsStream() {
        ChannelPlayerFragment2 player = openFeaturedChannel();
        assertEquals("Thời sự 1", player.getContentTitle());
        assertTrue(requested("channel/detail"));
        assertTrue(requested("channel/play-v8"));
        // the player asked the stand-in for the playlist it was handed, then for its segments
        assertTrue(tv.waitFor(() -> requested("stream/segment.vtt?channel=11"), 10000));
        assertEquals(ContentType3.LIVE, player.getMPlayer().getPlayerType());
    }

    @Test
    public void aCountedChannelTellsTheSocketServerWhileItPlays() {
        openSocketChannel();
        assertTrue(tv.waitFor(() -> !server.socket().events("userPlayContent").isEmpty(), 10000));
        com.google.gson.JsonObject play = server.socket().events("userPlayContent").get(0);
        assertEquals("500001", play.get("member_id").getAsString());
        assertEquals("14", play.getAsJsonObject("ccu").get("content_id").getAsString());
        tv.press("CHANNEL_DOWN", 3000);
        playing("13");
        assertTrue(tv.waitFor(() -> !server.socket().events("userCloseContent").isEmpty(), 10000));
    }

    @Test
    public void numberKeysAndChannelKeysZap() {
        ChannelPlayerFragment2 player = openFeaturedChannel();
        pressDigits("3");
        tv.run(3000);
        assertSame(player, playing("12"));
        tv.press("CHANNEL_UP", 3000);
        playing("13");
        tv.press("CHANNEL_DOWN", 3000);
        playing("12");
        // a number no channel has changes nothing
        int asked = requests("channel/detail").size();
        pressDigits("7");
        tv.run(3000);
        assertEquals(asked, requests("channel/detail").size());
        assertEquals("12", ((ChannelPlayerFragment2) inFrame()).getContentId());
    }

    @Test
    public void upShowsTheChannelsInformation() {
        ChannelPlayerFragment2 player = openFeaturedChannel();
        tv.press("DPAD_UP", 1000);
        assertTrue(player.getPlayerController().isShowing());
        List<String> info = shownTexts(player.getPlayerController());
        assertTrue(info.contains("Thời sự 1"));
        // the live window of the channel (120 minutes): from its start to now, and its catch-up
        assertTrue(info.stream().filter(t -> t.matches("\\d+:\\d\\d:\\d\\d")).count() == 2);
        assertTrue(info.contains("Catch-up"));
        tv.press("BACK", 500);
        assertFalse(player.getPlayerController().isShowing());
        assertSame(player, inFrame());
    }

    @Test
    public void okOpensTheChannelListAndAChosenChannelPlays() {
        openFeaturedChannel();
        tv.press("DPAD_CENTER", 2000);
        assertTrue(requested("channel/category-v2"));
        assertTrue(tv.waitFor(() -> screenTexts(R.id.channel_cate_recycler).size() == 4, 5000));
        assertEquals(List.of("Tổng hợp", "Phim", "Thiếu nhi", "Yêu thích"), screenTexts(R.id.channel_cate_recycler));
        assertTrue(screenTexts(R.id.channel_list_recycler).containsAll(List.of("1  Thời sự 1", "3  Giải trí 3")));
        // focus is on the channel that plays; the next one is below it
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 3000);
        playing("12");
        assertTrue(screenTexts(R.id.channel_list_recycler).isEmpty());
    }

    @Test
    public void aFavouriteMarkedInThePlayerShowsInTheChannelList() {
        ChannelPlayerFragment2 player = openFeaturedChannel();
        tv.press("DPAD_UP", 1000);
        // Pause, Seek, Catch-up, + My list
        for (int i = 0; i < 3; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(requested("content/add-mylist"));
        assertEquals(1, player.isAddMyList());
        // once the controller has hidden itself (7 s), OK opens the channel list
        assertTrue(tv.waitFor(() -> !player.getPlayerController().isShowing(), 15000));
        tv.press("DPAD_CENTER", 2000);
        // up to the categories, right to "Yêu thích"
        tv.press("DPAD_UP", 300);
        for (int i = 0; i < 3; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(requested("channel/cate-favorite"));
        List<String> shown = screenTexts(R.id.channel_list_recycler);
        assertTrue(shown.contains("1  Thời sự 1"));
        assertFalse(shown.contains("3  Giải trí 3"));
    }

    @Test
    public void catchUpPlaysAPastProgrammeAndBackReturnsToLive() {
        ChannelPlayerFragment2 player = openFeaturedChannel();
        tv.press("DPAD_UP", 1000);
        // Pause, Seek, Catch-up
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 2000);
        assertTrue(requested("channel/schedule-v2"));
        assertTrue(screenTexts(R.id.tvod_date).get(0).startsWith("Hôm nay"));
        // up from the programme on air to the day's buttons, left to the previous day, its first programme (00:00)
        for (int i = 0; i < 4; i++) tv.press("DPAD_UP", 200);
        for (int i = 0; i < 4 && (focused() == null || focused().getId() != R.id.button_prev); i++) tv.press("DPAD_LEFT", 200);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(screenTexts(R.id.tvod_date).get(0).startsWith("Hôm qua"));
        tv.press("DPAD_CENTER", 3000);
        assertTrue(tv.waitFor(() -> requested("stream/tvod.m3u8?channel=11") && player.isPlayerReady(), 15000));
        assertTrue(requested("channel/tvod-play-v3"));
        assertEquals(ContentType3.TVOD, player.getMPlayer().getPlayerType());
        // Back leaves the past programme for the channel's live stream
        int live = requests("stream/live.m3u8?channel=11").size();
        tv.press("BACK", 3000);
        assertTrue(tv.waitFor(() -> requests("stream/live.m3u8?channel=11").size() > live, 10000));
        assertEquals(ContentType3.LIVE, player.getMPlayer().getPlayerType());
    }

    @Test
    public void aSeekStillPlaysTheChannelTimeShifted() {
        openFeaturedChannel();
        tv.press("DPAD_LEFT", 1500);
        // the stills run back from now, ten seconds apart: six of them are one minute
        for (int i = 0; i < 6; i++) tv.press("DPAD_LEFT", 200);
        tv.press("DPAD_CENTER", 3000);
        assertTrue(server.requested().toString() + " focus " + tv.top().getCurrentFocus(), requested("channel/timeshift-v2"));
        assertTrue(server.requested().toString(), tv.waitFor(() -> requested("stream/live.m3u8?channel=11&shift=1"), 10000));
    }

    @Test
    public void drmSessionIsPingedRefreshedAndEnded() {
        openFeaturedChannel();
        pressDigits("20");
        tv.run(3000);
        playing("13");
        // the first ping carries the session and gets a token; once playing, the token is pinged
        assertTrue(tv.waitFor(() -> requests("csl/ping").size() >= 2, 10000));
        assertTrue(requests("csl/ping").get(0).contains("session="));
        assertTrue(requests("csl/ping").get(1).contains("token="));
        // every 30 s; the stand-in's token lasts two pings, then it is refreshed
        for (int i = 0; i < 2; i++) {
            tv.tick(30000);
            tv.run(2000);
        }
        assertTrue(server.requested().toString(), tv.waitFor(() -> requested("csl/refresh") && requests("csl/ping").size() >= 5, 10000));
        // leaving the channel ends the session
        tv.press("CHANNEL_DOWN", 3000);
        assertTrue(tv.waitFor(() -> requested("csl/end"), 10000));
        playing("12");
    }

    @Test
    public void aDrmChannelStopsWhileTheAccountWatchesItElsewhere() throws Exception {
        // another box of the account already plays the DRM channel
        String session = otherBox("v3/authen", "username=demo01&password=123456&manufacturer_id=other-box")
                .split("\"session\":\"")[1].split("\"")[0];
        String drmSession = otherBox("v3/channel/play-v8", "session=" + session + "&channel_id=13")
                .split("\"drm_today_session\":\"")[1].split("\"")[0];
        otherBox("csl/ping?operatorId=1&session=" + drmSession, null);
        openFeaturedChannel();
        pressDigits("20");
        assertTrue(tv.waitFor(() -> shown(MessageDialog.class) != null, 15000));
        assertTrue(shownTexts(shown(MessageDialog.class).getView()).contains("Tài khoản đang xem trên thiết bị khác"));
        tv.press("DPAD_CENTER", 1500);
        assertTrue(inFrame() instanceof HomeFragment);
    }

    private String otherBox(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private void restart() {
        tv.run(2000);
        tv.stop();
        startAndPickProfile();
    }

    @Test
    public void theLastChannelPlaysAtTheNextStart() {
        openFeaturedChannel();
        pressDigits("3");
        tv.run(3000);
        playing("12");
        restart();
        playing("12");
    }

    @Test
    public void withTheStartSettingOnHomeTheNextStartStaysHome() {
        openFeaturedChannel();
        SurveyPreferences.INSTANCE.saveConfigHomePage(2);
        int asked = requests("channel/detail").size();
        restart();
        assertTrue(tv.waitFor(() -> inFrame() instanceof HomeFragment, 10000));
        tv.run(3000);
        assertTrue(inFrame() instanceof HomeFragment);
        assertEquals(asked, requests("channel/detail").size());
    }

    @Test
    public void aGiftCodeOfferedOnAChannelIsReceived() {
        openFeaturedChannel();
        pressDigits("3");
        tv.run(3000);
        playing("12");
        // channel 12 offers a gift 5 s after its player opens (here at the next start, on the last channel)
        restart();
        playing("12");
        assertTrue(server.requested().toString(), tv.waitFor(() -> shown(CheckGiftCodeDialog.class) != null, 15000));
        assertTrue(requested("giftcode/check"));
        assertTrue(shownTexts(shown(CheckGiftCodeDialog.class).getView()).contains("Bạn được tặng một mã quà tặng. Nhận quà ngay?"));
        // Receive has the focus
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(ReceiveGiftDialog.class) != null, 10000));
        assertTrue(shownTexts(shown(ReceiveGiftDialog.class).getView()).stream().anyMatch(t -> t.contains("QT")));
    }

    /** Channel 30 has a watermark and breaks: its player plays once the socket service has connected for it. */
    private ChannelPlayerFragment2 openSocketChannel() {
        openFeaturedChannel();
        pressDigits("30");
        return playing("14");
    }

    @Test
    public void watermarkShowsTheAccountOverTheChannel() {
        ChannelPlayerFragment2 player = openSocketChannel();
        View mark = player.getMRootView().findViewById(2222);
        assertNotNull(mark);
        assertEquals(List.of("demo01"), shownTexts(mark));
        // it shows for its 10 s, then goes until the socket sends the next one
        tv.tick(11000);
        assertTrue(player.getMRootView().findViewById(2222) == null);
    }

    @Test
    public void aChannelBreakStopsThePlayerWithItsMessage() {
        openSocketChannel();
        // the break starts a minute after the channel was asked for
        tv.tick(61000);
        assertTrue(tv.waitFor(() -> shown(MessageDialog.class) != null, 5000));
        assertTrue(shownTexts(shown(MessageDialog.class).getView()).contains("Kênh tạm ngừng phát sóng theo yêu cầu của nhà đài"));
        tv.press("DPAD_CENTER", 1500);
        assertTrue(inFrame() instanceof HomeFragment);
    }

    private static void assertSame(Object a, Object b) {
        org.junit.Assert.assertSame(a, b);
    }
}
