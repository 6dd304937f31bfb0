/*
 * Drives the EMC channel screens with simulated remote keys, on top of the shared EMC start, and
 * checks each screen by the fragment in the main frame and the server by the request paths it
 * recorded. openChannelHome, openFirstChannel and playing build on each other: the home opens, one
 * Down and OK pick a channel, and playing waits until the player fragment reports that channel's
 * id and is ready, then checks that its stream was requested. The tests go on from there with
 * number and channel keys, OK for the channel list, and a category left with Back.
 */
package tvemc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.CategoryFragment;
import unnamed.ChannelPlayerFragment;
import unnamed.EmcHomeFragment;
import unnamed.ExitAppDialog;

/** The channel home (banner, categories, channels) and the live player: a channel plays, zaps by number, the channel list, a category, exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class EmcChannelTest extends EmcScreens {
    /** The first service, "Truyền hình", opens the channel home. */
    EmcHomeFragment openChannelHome() {
        openEmcHome();
        // OK acts on whatever service openEmcHome leaves focused, which must be the first one for
        // the channel home to open.
        tv.press("DPAD_CENTER", 1500);
        // Checking for the "Danh sách kênh" text as well as the fragment's type makes the test
        // wait until the home's rows are filled, not just until the fragment is attached.
        assertTrue(tv.waitFor(() -> inFrame() instanceof EmcHomeFragment && shownTexts(inFrame().getView()).contains("Danh sách kênh"), 10000));
        return (EmcHomeFragment) inFrame();
    }

    /** Waits until the EMC player plays this channel, ready, from the stand-in's stream. */
    ChannelPlayerFragment playing(String channelId) {
        // All three conditions are checked together on each poll, so a player still on another
        // channel, or one that is not ready yet, keeps the wait going for up to 20 seconds.
        assertTrue("player of " + channelId, tv.waitFor(() -> inFrame() instanceof ChannelPlayerFragment
                && ((ChannelPlayerFragment) inFrame()).getContentId().equals(channelId)
                && ((ChannelPlayerFragment) inFrame()).isPlayerReady(), 20000));
        // requested matches by prefix, so any parameters after the channel id do not affect the
        // match.
        assertTrue(requested("stream/live.m3u8?channel=" + channelId));
        return (ChannelPlayerFragment) inFrame();
    }

    ChannelPlayerFragment openFirstChannel() {
        EmcHomeFragment home = openChannelHome();
        // the banner, the categories holding the account's channels, the channels by number
        List<String> shown = shownTexts(home.getView());
        // containsAll ignores both order and any extra texts, so other banner or channel titles
        // may also be shown.
        assertTrue(shown.containsAll(List.of("Thời sự 1", "Tổng hợp", "Phim", "Thiếu nhi", "Danh sách kênh")));
        // One Down and OK must land on channel 11; a change in the home's initial focus or row
        // order breaks this.
        tv.press("DPAD_DOWN", 800);
        tv.press("DPAD_CENTER", 2000);
        return playing("11");
    }

    @Test
    public void aChannelPlaysAndZapsByNumberWithTheNumbersPopup() {
        openFirstChannel();
        assertTrue(requested("emc/channel/detail"));
        assertTrue(requested("emc/channel/play"));
        tv.press("3", 300);
        assertEquals("3", ((vn.brivinia.mytvb2c.views.emc.EmcMainActivity) tv.top()).mPopupChannelNum.getText().toString());
        // The typed number only zaps after the popup's delay, and the three seconds give it that
        // time before playing waits for 12.
        tv.run(3000);
        playing("12");
        // CHANNEL_UP moves from 12 to 13, the next id in the channel list's order.
        tv.press("CHANNEL_UP", 3000);
        playing("13");
    }

    @Test
    public void okOpensTheChannelListAndAChosenChannelPlays() {
        openFirstChannel();
        tv.press("DPAD_CENTER", 1500);
        // In the list that OK opens, one Down moves from the channel playing, 11, to the next one,
        // 12.
        tv.press("DPAD_DOWN", 500);
        tv.press("DPAD_CENTER", 3000);
        playing("12");
    }

    @Test
    public void aCategoryListsItsChannelsAndBackAsksToExit() {
        openChannelHome();
        tv.press("DPAD_DOWN", 800);
        tv.press("DPAD_DOWN", 800);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(inFrame() instanceof CategoryFragment);
        // assertEquals on the list checks the exact texts in order, so the category's title and
        // its channel numbers must be the only texts shown.
        assertEquals(List.of("Tổng hợp", "1", "3", "40"), shownTexts(inFrame().getView()));
        tv.press("BACK", 800);
        tv.press("BACK", 800);
        tv.press("BACK", 800);
        // The dialog is checked right after the third Back without any wait, so the 800 ms pauses
        // must be enough for it to appear.
        assertNotNull(shown(ExitAppDialog.class));
    }
}
