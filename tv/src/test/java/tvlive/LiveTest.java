package tvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;
import tvserver.TvServer;
import tvstart.TvDriver;
import unnamed.ChannelPlayerFragment2;
import unnamed.CheckGiftCodeDialog;
import unnamed.ContentType3;
import unnamed.ErrorQrDialog;
import unnamed.HomeFragment;
import unnamed.MessageDialog;
import unnamed.PromotionImageDialog;
import unnamed.ReceiveGiftDialog;
import unnamed.SurveyPreferences;
import unnamed.UserProfileCache;
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction;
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
public class LiveTest {
    private TvServer server;
    private TvDriver tv;

    @Before
    public void setUp() throws Exception {
        UserProfileCache.INSTANCE.clearData();
        server = TvServer.start(0);
        tv = new TvDriver(server);
    }

    @After
    public void tearDown() {
        tv.stop();
        server.stop();
    }

    // ---- the way there ----

    /** Starts signed in as demo01, picks Bố and skips the start-up promotion ("Bỏ qua"). */
    private void openHome() {
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "123456", "", 0);
        startAndPickProfile();
        assertTrue(tv.waitFor(() -> shown(PromotionImageDialog.class) != null
                && ((DialogFragment) shown(PromotionImageDialog.class)).getDialog().getCurrentFocus() != null, 15000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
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
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler_service)).contains("Kênh 1"), 10000));
        for (int i = 0; i < 5; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 500);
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

    private Fragment inFrame() {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private Fragment shown(Class<? extends Fragment> cls) {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return f;
        }
        return null;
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

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private List<String> screenTexts(int id) {
        return texts(tv.top().findViewById(id));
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

    private static void assertSame(Object a, Object b) {
        org.junit.Assert.assertSame(a, b);
    }
}
