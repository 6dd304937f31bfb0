package tvemc;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;

import java.util.List;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.ChannelManager;
import unnamed.EmcHomeFragment2;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.emc.EmcMainActivity;

/**
 * What the EMC tests share: the app's start signed in as the stand-in's EMC account emc01 (the
 * controller answers is_mode_emc 1 for it), up to the EMC home with its services.
 */
abstract class EmcScreens extends TvTest {
    @Before
    @Override
    public void setUp() throws Exception {
        // the channel lists are kept for the process's life; each test is a new start
        ChannelManager.INSTANCE.resetAll();
        super.setUp();
    }

    /** From the app's start to the EMC home, its services shown. */
    EmcHomeFragment2 openEmcHome() {
        SurveyPreferences.INSTANCE.saveUserInfo("emc01", "654321", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> inFrame() instanceof EmcHomeFragment2
                && shownTexts(tv.top().findViewById(R.id.service_grid)).contains("Truyền hình"), 30000));
        tv.run(1000);
        return (EmcHomeFragment2) inFrame();
    }

    @Override
    protected Fragment inFrame() {
        if (!(tv.top() instanceof EmcMainActivity)) return null;
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    @Override
    protected <T extends Fragment> T shown(Class<T> cls) {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
            if (f.isVisible()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c) && c.isVisible()) return cls.cast(c);
            }
        }
        return null;
    }

    boolean requested(String prefix) {
        for (String r : server.requested()) if (r.startsWith(prefix)) return true;
        return false;
    }
}
