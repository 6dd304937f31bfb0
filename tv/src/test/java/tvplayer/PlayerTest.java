package tvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import tvstart.TvTest;
import unnamed.ContentPlayerFragment;
import unnamed.MoviePlaybackFragment;
import unnamed.ServiceFragment;
import unnamed.SurveyPreferences;

/**
 * The video-on-demand players from the app's start (the stand-in's demo01, profile Bố, promotion
 * skipped): a movie of the movie home's first row plays, and resumes at its break point.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PlayerTest extends TvTest {
    @Before
    @Override
    public void setUp() throws Exception {
        SurveyPreferences.INSTANCE.deleteMovieBreakPoint();
        super.setUp();
    }

    /** Starts signed in as demo01, picks Bố and skips the start-up promotion: the service tiles have the focus. */
    private void openHome() {
        startToMain("demo01", "123456");
        skipPromotion();
    }

    /** Phim truyện: the movie home, the focus on the first poster of its first row. */
    private void openMovieHome() {
        openHome();
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && texts(inFrame().getView()).contains("Phim mới"), 15000));
    }

    private boolean requested(String prefix) {
        for (String r : server.requested()) if (r.startsWith(prefix)) return true;
        return false;
    }

    /** Waits until a movie player plays, ready, from the stand-in's stream. */
    private MoviePlaybackFragment moviePlaying() {
        assertTrue(tv.waitFor(() -> inFrame() instanceof MoviePlaybackFragment && ((MoviePlaybackFragment) inFrame()).isPlayerReady(), 20000));
        MoviePlaybackFragment player = (MoviePlaybackFragment) inFrame();
        assertTrue(requested("stream/vod.m3u8?content=" + player.getContentId()));
        return player;
    }

    @Test
    public void aMovieOfTheHomePlaysAndResumesAtItsBreakPoint() {
        openMovieHome();
        tv.press("DPAD_CENTER", 1000);
        MoviePlaybackFragment player = moviePlaying();
        assertEquals("1001", player.getContentId());
        assertTrue(requested("movie/play-v6"));
        tv.run(5000);
        assertTrue(player.getMPlayer().getCurrentPosition() > 3000);

        // Back leaves the player: it tells the stand-in where it stopped, for this profile
        tv.press("BACK", 2000);
        assertTrue(inFrame() instanceof ServiceFragment);
        Map<String, String> sent = server.requests("movie/break-point-v2").get(0);
        assertEquals(List.of("1001", "1", "1"), List.of(sent.get("movie_id"), sent.get("partition"), sent.get("profile_id")));
        int breakPoint = Integer.parseInt(sent.get("break_point"));
        assertTrue(breakPoint >= 3);

        // OK on the same poster: the play answer carries the break point, the player starts there
        tv.press("DPAD_CENTER", 1000);
        MoviePlaybackFragment again = moviePlaying();
        assertTrue(again != player);
        assertTrue(again.getMPlayer().getCurrentPosition() >= breakPoint * 1000L);
    }

    @Test
    public void aMinuteBeforeTheEndTheRecommendationsShow() {
        openMovieHome();
        tv.press("DPAD_CENTER", 1000);
        MoviePlaybackFragment player = moviePlaying();
        assertTrue(player.getRecommendations().size() > 0);
        assertTrue(!player.getPlayerController().isRecommendationShowing());
        // a single movie: the row comes when 59 to 61 seconds are left (sought into that window: the
        // player checks once a tick, while playing; sought again if buffering outlasted the window)
        for (int i = 0; i < 4 && !player.getPlayerController().isRecommendationShowing(); i++) {
            player.getMPlayer().seek(player.getMPlayer().getDuration() - 61500);
            tv.waitFor(() -> player.getPlayerController().isRecommendationShowing(), 5000);
        }
        assertTrue(player.getPlayerController().isRecommendationShowing());
        assertTrue(player.getMPlayer().getDuration() - player.getMPlayer().getCurrentPosition() <= 61500);
    }

    /** Waits until a clip player plays this clip, ready, from the stand-in's stream. */
    private ContentPlayerFragment clipPlaying(String id) {
        assertTrue("clip " + id, tv.waitFor(() -> inFrame() instanceof ContentPlayerFragment
                && ((ContentPlayerFragment) inFrame()).getContentId().equals(id) && ((ContentPlayerFragment) inFrame()).isPlayerReady(), 20000));
        assertTrue(requested("stream/vod.m3u8?content=" + id));
        return (ContentPlayerFragment) inFrame();
    }

    @Test
    public void aClipOfTheClipHomePlaysAndTheNextFollowsAtItsEnd() {
        openHome();
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment && texts(inFrame().getView()).contains("Clip mới"), 15000));
        tv.press("DPAD_DOWN", 1000);
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_CENTER", 1000);
        ContentPlayerFragment clip = clipPlaying("2001");
        assertEquals("2002", clip.getRecommendations().get(0).getContentId());
        // the stand-in's clip lasts 20 s (sought to its last 3 s); at its end the first recommendation plays
        clip.getMPlayer().seek(clip.getMPlayer().getDuration() - 3000);
        ContentPlayerFragment next = clipPlaying("2002");
        assertTrue(next != clip);
        assertEquals("2001", server.requests("clip/break-point").get(0).get("content_id"));
    }
}
