package tvextra;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.SupportFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * What the add-on, promotion and pay-per-view tests share: the app's start signed in as the
 * stand-in's demo01 (profile list, the first profile, main screen), and the support menu's entries.
 */
abstract class ExtraScreens extends TvTest {
    static final List<String> MENU = List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "12", "13",
            "14", "15", "16", "17", "18", "19", "20", "28");

    /** From the app's start, signed in as this account (password 123456), to the main screen, with the start-up promotion shown. */
    void toMainScreen(String account) {
        SurveyPreferences.INSTANCE.saveUserInfo(account, "123456", "", 0);
        tv.start();
        // an account of several profiles picks the first; one of a single profile goes on by itself
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity || tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        if (tv.top() instanceof AccountProfileActivity) tv.press("DPAD_CENTER", 400);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 20000));
        waitForPromotion();
    }

    /** From the app's start to the support menu's entry with this id (the start-up promotion skipped). */
    void openEntry(String id) {
        toMainScreen("demo01");
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler_service)).contains("Hỗ trợ"), 10000));
        for (int i = 0; i < 4; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> inFrame() instanceof SupportFragment, 5000));
        for (int i = 0; i < MENU.indexOf(id); i++) tv.press("DPAD_DOWN", 250);
        tv.press("DPAD_CENTER", 2000);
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

    /** Moves the focus to the view (as the D-pad would) and presses OK. */
    void choose(View view) {
        assertTrue(view.requestFocus());
        tv.press("DPAD_CENTER", 2000);
    }

    /** OK on the field opens the keyboard; what it holds is deleted, the remote's digits type, its Continue closes it. */
    void typeInField(View field, String digits) {
        choose(field);
        assertTrue(tv.waitFor(() -> tv.dialog() != null && tv.dialog().findViewById(R.id.kb_result_view) != null, 5000));
        TextView result = tv.dialog().findViewById(R.id.kb_result_view);
        for (int i = 0; i < 20 && result.getText().length() > 0; i++) tv.press("DEL", 50);
        for (char c : digits.toCharArray()) tv.press(String.valueOf(c), 100);
        assertTrue(tv.dialog().findViewById(R.id.button_continue).requestFocus());
        tv.press("DPAD_CENTER", 1000);
    }

    /** The text of the top dialog's message, or "". */
    String dialogMessage() {
        if (tv.dialog() == null) return "";
        TextView t = tv.dialog().findViewById(R.id.message_text);
        return t == null ? "" : t.getText().toString();
    }
}
