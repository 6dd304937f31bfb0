package tvvote;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import tvstart.TvTest;
import unnamed.BasePlayerFragment;
import unnamed.ChannelPlayerFragment2;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/** What the players' overlay tests share: the way to a channel by its number, and the overlay shown. */
abstract class OverlayTest extends TvTest {
    /** From the home page: the featured tile "Kênh 1" (the last service tile), then the channel's number. */
    protected void zapFromFeaturedChannel(String number, String channelId) {
        openFeaturedTile();
        assertTrue(tv.waitFor(() -> playing(ChannelPlayerFragment2.class, "11"), 20000));
        for (char digit : number.toCharArray()) tv.press(String.valueOf(digit), 300);
        assertTrue(tv.waitFor(() -> playing(ChannelPlayerFragment2.class, channelId), 20000));
    }

    /** Whether the main screen's player of this class plays this content and is ready. */
    protected boolean playing(Class<? extends BasePlayerFragment> cls, String contentId) {
        if (!(tv.top() instanceof MainActivity)) return false;
        Fragment f = inFrame();
        return cls.isInstance(f) && ((BasePlayerFragment) f).getContentId().equals(contentId) && ((BasePlayerFragment) f).isPlayerReady();
    }

    /** The overlay of this class over the player, or null. */
    protected <T extends View> T overlay(Class<T> cls) {
        ViewGroup content = tv.top().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (cls.isInstance(content.getChildAt(i))) return cls.cast(content.getChildAt(i));
        }
        return null;
    }

    protected static boolean inside(View v, View parent) {
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == parent) return true;
        }
        return false;
    }
}
