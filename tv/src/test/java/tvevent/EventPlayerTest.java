/*
 * Starts as demo01 into the main screen, dismisses the start-up promotion, walks to the Clip
 * home's fourth content item, and waits for the event player to become ready. The played content
 * is then checked three ways: the content_id parameter of the first live-play request, the id the
 * player fragment reports, and a stream request for that content.
 */
package tvevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tvstart.TvTest;
import unnamed.EventPlayerFragment;
import unnamed.PromotionImageDialog;

/** The live-event player from the app's start: the Clip home's live event (type 31) plays its stream. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class EventPlayerTest extends TvTest {
    @Test
    public void theClipHomesLiveEventPlays() {
        startToMain("demo01", "123456");
        FragmentActivity main = (FragmentActivity) tv.top();
        // The wait requires the promotion's dialog to hold focus, so the next Right and OK act on
        // its buttons and not on the screen behind it.
        assertTrue(tv.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PromotionImageDialog
                && ((DialogFragment) f).getDialog().getCurrentFocus() != null), 15000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        // Clip, its content row's fourth item: the event
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 3000);
        tv.press("DPAD_DOWN", 1000);
        // Three Rights move the focus from the row's first item to its fourth.
        for (int i = 0; i < 3; i++) tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> inFrame() instanceof EventPlayerFragment && ((EventPlayerFragment) inFrame()).isPlayerReady(), 20000));
        // get(0) reads the first live-play request; if none was made, the empty list makes it
        // throw.
        assertEquals("3101", server.requests("ceeshow/live-play-v3").get(0).get("content_id"));
        assertEquals("3101", ((EventPlayerFragment) inFrame()).getContentId());
        // A prefix match, so any extra stream parameters after the content id are allowed.
        assertTrue(server.requested().stream().anyMatch(r -> r.startsWith("stream/vod.m3u8?content=3101")));
    }
}
