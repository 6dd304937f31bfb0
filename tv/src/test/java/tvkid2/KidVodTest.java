package tvkid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tvstart.TvTest;
import unnamed.HomeKidFragment;
import unnamed.MoviePlaybackFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.player.kid.KidPlayerController;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/** From the app's start as demo03 (kid profile Bé): a movie of the kids' top-ten row plays in the movie player with the kid controller. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class KidVodTest extends TvTest {
    @Test
    public void aMovieOfTheKidsHomePlaysInTheKidPlayer() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo03", "112233", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && inFrame() instanceof HomeKidFragment, 30000));
        assertTrue(tv.waitFor(() -> tv.dialog() != null, 15000));
        // OK closes the stop message; the start-up toast closes after its 10 s; OK on the top-ten row's first movie
        tv.press("DPAD_CENTER", 2500);
        tv.run(12000);
        tv.press("DPAD_CENTER", 3000);
        assertTrue(String.valueOf(inFrame()), tv.waitFor(() -> inFrame() instanceof MoviePlaybackFragment
                && ((MoviePlaybackFragment) inFrame()).isPlayerReady(), 20000));
        MoviePlaybackFragment player = (MoviePlaybackFragment) inFrame();
        assertEquals("3002", player.getContentId());
        assertTrue(player.getPlayerKidController() instanceof KidPlayerController);
        assertTrue(server.requested().toString(), server.requested().stream().anyMatch(p -> p.startsWith("stream/kid.m3u8?content=3002")));
    }
}
