package tvguide;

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

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import unnamed.ChannelPlayerFragment2;
import unnamed.ChannelZeroFragment;
import unnamed.ChannelZeroPlayerFragment;
import unnamed.ContentType3;
import unnamed.ProgramGuideItem;
import unnamed.TvodProgramGuideFragment;

/**
 * The catch-up guide, from the app's start with a stored account (the stand-in's demo01, profile
 * Bố): the home's "Xem lại" tile opens it; its days, categories, channels and programmes come from
 * the stand-in (channel/tvod-v3); the programme on now opens the channel, a past one plays its
 * catch-up address, a future one is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class GuideTest extends TvTest {
    // ---- the way there ----

    /** Signed in as demo01: Bố, "Bỏ qua" on the promotion, the fourth service tile "Xem lại". */
    private TvodProgramGuideFragment openGuide() {
        openHome();
        for (int i = 0; i < 3; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 500);
        assertTrue(tv.waitFor(() -> inFrame() instanceof TvodProgramGuideFragment && focusedProgramme() != null, 15000));
        return (TvodProgramGuideFragment) inFrame();
    }

    private void openHome() {
        startToMain("demo01", "123456");
        skipPromotion();
        assertTrue(tv.waitFor(() -> shownTexts(tv.top().findViewById(R.id.recycler_service)).contains("Xem lại"), 10000));
    }

    private static boolean ready(Fragment f) {
        View v = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.player_view);
        return v instanceof StyledPlayerView && ((StyledPlayerView) v).getPlayer() != null
                && ((StyledPlayerView) v).getPlayer().getPlaybackState() == Player.STATE_READY;
    }

    @Override
    protected Fragment inFrame() {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private ProgramGuideItem<?> focusedProgramme() {
        View f = tv.top().getWindow().getDecorView().findFocus();
        return f instanceof ProgramGuideItem ? (ProgramGuideItem<?>) f : null;
    }

    private List<String> screenTexts(int id) {
        return shownTexts(tv.top().findViewById(id));
    }

    private List<Map<String, String>> guideRequests() {
        return server.requests("channel/tvod-v3");
    }

    private static String day(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
    }

    /** Moves the focus to the day or category tab with this text and presses OK on it. */
    private void choose(int listId, String text) {
        ViewGroup list = tv.top().findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View tab = list.getChildAt(i);
            if (shownTexts(tab).contains(text)) {
                tab.requestFocus();
                tv.press("DPAD_CENTER", 2000);
                return;
            }
        }
        throw new AssertionError("no tab " + text + " in " + shownTexts(list));
    }

    // ---- the jobs ----

    @Test
    public void guideShowsTheStandInsDaysChannelsAndProgrammes() {
        openGuide();
        assertEquals(day(LocalDate.now()), guideRequests().get(0).get("day_get"));
        // tomorrow, today and the two days of the stand-in's 48-hour catch-up window
        List<String> days = screenTexts(R.id.recycler_date);
        assertEquals("Ngày mai", days.get(0));
        assertEquals("Hôm nay", days.get(1));
        assertTrue(days.contains(LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd/MM"))));
        assertEquals(List.of("Tổng hợp", "Phim", "Thiếu nhi"), screenTexts(R.id.recycler_cate));
        // demo01's catch-up channels (not 14, which has none), each with its programmes
        List<String> grid = screenTexts(R.id.programme_grid);
        assertTrue(grid.containsAll(List.of("Thời sự 1", "Giải trí 3", "Phim Premium")));
        assertFalse(grid.contains("Thiếu nhi"));
        assertTrue(grid.contains("Phim bộ") || grid.contains("Phim điện ảnh") || grid.contains("Hậu trường phim"));
        // the focus starts on channel 11's programme on now, shown in the header
        ProgramGuideItem<?> now = focusedProgramme();
        assertEquals("11", now.getChannel().getId());
        assertTrue(now.getSchedule().isCurrentProgram());
        assertEquals(now.getSchedule().getDisplayTitle(), screenTexts(R.id.programme_title).get(0));
        assertEquals("Thời sự 1", screenTexts(R.id.channel_name).get(0));
    }

    @Test
    public void currentProgrammeOpensTheChannel() {
        openGuide();
        tv.press("DPAD_CENTER", 3000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ChannelPlayerFragment2
                && ((ChannelPlayerFragment2) inFrame()).isPlayerReady(), 20000));
        ChannelPlayerFragment2 player = (ChannelPlayerFragment2) inFrame();
        assertEquals("11", player.getContentId());
        assertEquals(ContentType3.LIVE, player.getMPlayer().getPlayerType());
        assertTrue(server.requested().stream().anyMatch(r -> r.startsWith("stream/live.m3u8?channel=11")));
        assertTrue(server.requests("channel/tvod-play-v3").isEmpty());
    }

    @Test
    public void pastProgrammePlaysItsCatchUpAddress() {
        openGuide();
        // yesterday: every programme is past; down from the days through the categories to the grid
        LocalDate yesterday = LocalDate.now().minusDays(1);
        choose(R.id.recycler_date, yesterday.format(DateTimeFormatter.ofPattern("dd/MM")));
        assertEquals(day(yesterday), guideRequests().get(guideRequests().size() - 1).get("day_get"));
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_DOWN", 500);
        ProgramGuideItem<?> past = focusedProgramme();
        assertNotNull(past);
        assertFalse(past.getSchedule().isCurrentProgram());
        tv.press("DPAD_CENTER", 3000);
        Map<String, String> asked = server.requests("channel/tvod-play-v3").get(0);
        assertEquals(past.getChannel().getId(), asked.get("channel_id"));
        assertEquals(yesterday.format(DateTimeFormatter.ofPattern("yyMMdd")), asked.get("d"));
        assertEquals(past.getSchedule().getDisplayTime().substring(0, 5).replace(":", ""), asked.get("st"));
        assertTrue(tv.waitFor(() -> inFrame() instanceof ChannelPlayerFragment2
                && ((ChannelPlayerFragment2) inFrame()).isPlayerReady(), 20000));
        assertEquals(ContentType3.TVOD, ((ChannelPlayerFragment2) inFrame()).getMPlayer().getPlayerType());
        assertTrue(server.requested().stream().anyMatch(r -> r.startsWith("stream/tvod.m3u8?channel=" + past.getChannel().getId()
                + "&d=" + asked.get("d") + "&st=" + asked.get("st"))));
    }

    /** Number 0 in the live player opens channel 0: its preview channel, schedule and clips; a clip plays. */
    @Test
    public void numberZeroOpensChannelZeroAndAClipPlays() {
        openHome();
        openFeaturedTile();
        assertTrue(tv.waitFor(() -> inFrame() instanceof ChannelPlayerFragment2 && ((ChannelPlayerFragment2) inFrame()).isPlayerReady(), 20000));
        tv.press("0", 3000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ChannelZeroFragment && ready(inFrame()), 20000));
        assertEquals("11", server.requests("channel/play-channel0").get(0).get("channel_id"));
        List<String> clips = screenTexts(R.id.clip_list);
        assertEquals(List.of("Bàn thắng đẹp tuần qua", "Nấu ăn cùng bé"), clips);
        // the schedule's clip on now (the clips take turns, an hour each)
        String onNow = clips.get(java.time.LocalTime.now().getHour() % 2);
        assertTrue(tv.waitFor(() -> screenTexts(R.id.title_text).contains(onNow), 5000));
        ((ViewGroup) tv.top().findViewById(R.id.clip_list)).getChildAt(1).requestFocus();
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ChannelZeroPlayerFragment && ready(inFrame()), 20000));
        assertTrue(server.requested().stream().anyMatch(r -> r.startsWith("stream/clip.m3u8?content=2002")));
    }
}
