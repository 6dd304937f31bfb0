package tvstart;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;
import tvserver.TvServer;
import unnamed.PromotionImageDialog;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * What the TV app's tests share: a stand-in server and the test host for each test, the way from the
 * app's start to the main screen, and a look at the screens shown. A test class whose look differs
 * overrides it (or, for texts, hides it with its own).
 */
public abstract class TvTest {
    protected TvServer server;
    protected TvDriver tv;

    @Before
    public void setUp() throws Exception {
        server = TvServer.start(0);
        tv = new TvDriver(server);
    }

    @After
    public void tearDown() {
        tv.stop();
        server.stop();
    }

    /** Starts signed in as the account and picks its first profile: the main screen is on top. */
    protected MainActivity startToMain(String account, String password) {
        SurveyPreferences.INSTANCE.saveUserInfo(account, password, "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 400);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 20000));
        return (MainActivity) tv.top();
    }

    /** Waits until the start-up promotion shows its buttons (after its image has loaded). */
    protected void waitForPromotion() {
        assertTrue(tv.waitFor(() -> shown(PromotionImageDialog.class) != null
                && ((DialogFragment) shown(PromotionImageDialog.class)).getDialog().getCurrentFocus() != null, 15000));
    }

    /** Waits for the start-up promotion and skips it ("Bỏ qua", right of "Xem ngay"). */
    protected void skipPromotion() {
        waitForPromotion();
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
    }

    /** Opens the home page's featured tile "Kênh 1" (the last service tile), which plays channel 11. */
    protected void openFeaturedTile() {
        assertTrue(tv.waitFor(() -> shownTexts(tv.top().findViewById(R.id.recycler_service)).contains("Kênh 1"), 10000));
        for (int i = 0; i < 5; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 500);
    }

    /** The screen in the main frame of the activity on top. */
    protected Fragment inFrame() {
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** The visible fragment of this class in the activity on top, or null. */
    protected <T extends Fragment> T shown(Class<T> cls) {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
        }
        return null;
    }

    /** The texts of the visible text views under v (none for null). */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The texts of the text views under v that are shown (the view and its ancestors visible). */
    protected static List<String> shownTexts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || !v.isShown()) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The view that has the focus in the activity on top. */
    protected View focused() {
        return tv.top().getWindow().getDecorView().findFocus();
    }
}
