package tvsupport;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.SupportFragment;

/**
 * What the support tests share: the app's start signed in as the stand-in's demo01 (profile list,
 * Bố, main screen, the start-up promotion skipped), the home page's "Hỗ trợ" tile, and the menu
 * entries, which the stand-in lists in the order of their ids.
 */
abstract class SupportScreens extends TvTest {
    /** The stand-in's support menu, in its order. */
    static final List<String> MENU = List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "12", "13",
            "14", "15", "16", "17", "18", "19", "20", "28");

    /** From the app's start to the support screen, through the home page's fifth tile. */
    SupportFragment openSupport() {
        startToMain("demo01", "123456");
        skipPromotion();
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler_service)).contains("Hỗ trợ"), 10000));
        for (int i = 0; i < 4; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> inFrame() instanceof SupportFragment, 5000));
        return (SupportFragment) inFrame();
    }

    /** Moves down the menu to the entry with this id and presses OK on it. */
    void openEntry(String id) {
        for (int i = 0; i < MENU.indexOf(id); i++) tv.press("DPAD_DOWN", 250);
        tv.press("DPAD_CENTER", 2000);
    }

    /** The support menu's screen in its frame. */
    Fragment entryScreen() {
        return inFrame().getChildFragmentManager().findFragmentById(R.id.frame_item);
    }

    /** The shown fragment of this class, the screens' own (child) fragments included. */
    @Override
    protected <T extends Fragment> T shown(Class<T> cls) {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        return cls.cast(shown(cls, ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()));
    }

    private static Fragment shown(Class<? extends Fragment> cls, List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f) && f.isVisible()) return f;
            Fragment child = f.isAdded() ? shown(cls, f.getChildFragmentManager().getFragments()) : null;
            if (child != null) return child;
        }
        return null;
    }
}
