package tvemc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;
import tvserver.TvServer;
import tvstart.TvDriver;
import unnamed.ChannelManager;
import unnamed.EmcHomeFragment2;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.emc.EmcMainActivity;

/**
 * What the EMC tests share: the app's start signed in as the stand-in's EMC account emc01 (the
 * controller answers is_mode_emc 1 for it), up to the EMC home with its services.
 */
abstract class EmcScreens {
    TvServer server;
    TvDriver tv;

    @Before
    public void setUp() throws Exception {
        // the channel lists are kept for the process's life; each test is a new start
        ChannelManager.INSTANCE.resetAll();
        server = TvServer.start(0);
        tv = new TvDriver(server);
    }

    @After
    public void tearDown() {
        tv.stop();
        server.stop();
    }

    /** From the app's start to the EMC home, its services shown. */
    EmcHomeFragment2 openEmcHome() {
        SurveyPreferences.INSTANCE.saveUserInfo("emc01", "654321", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> inFrame() instanceof EmcHomeFragment2
                && texts(tv.top().findViewById(R.id.service_grid)).contains("Truyền hình"), 30000));
        tv.run(1000);
        return (EmcHomeFragment2) inFrame();
    }

    Fragment inFrame() {
        if (!(tv.top() instanceof EmcMainActivity)) return null;
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    Fragment shown(Class<? extends Fragment> cls) {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return f;
            if (f.isVisible()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c) && c.isVisible()) return c;
            }
        }
        return null;
    }

    boolean requested(String prefix) {
        for (String r : server.requested()) if (r.startsWith(prefix)) return true;
        return false;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || !v.isShown()) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
