package tvpopups;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import tvstart.TvDriver;
import tvstart.TvTest;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The start-up popups' tests share this: a stand-in server and the test host, a start signed in as
 * one of popups.json's accounts (one profile: the splash goes straight on to the main screen), a
 * restart of the app, and a look at the shown screens and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public abstract class PopupTestBase extends TvTest {
    /** Starts the app signed in as the account; the main screen opens. */
    protected MainActivity openHome(String account) {
        return openHome(account, "123456");
    }

    protected MainActivity openHome(String account, String password) {
        SurveyPreferences.INSTANCE.saveUserInfo(account, password, "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 30000));
        return (MainActivity) tv.top();
    }

    /** Ends the app's screens and starts the test host again (the stored settings stay, as on a device). */
    protected void restart() {
        tv.run(1000);
        tv.stop();
        tv = new TvDriver(server);
    }

    /**
     * Waits until a dialog or screen of the class is shown (null when it is not within ms), then
     * lets the app run a second more, as a viewer takes to read it (the home page finishes its start).
     */
    protected <T extends Fragment> T await(Class<T> cls, long ms) {
        if (tv.waitFor(() -> shown(cls) != null, ms)) tv.run(1000);
        return shown(cls);
    }

    @Override
    protected <T extends Fragment> T shown(Class<T> cls) {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && !f.isRemoving() && f.getView() != null) return cls.cast(f);
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
