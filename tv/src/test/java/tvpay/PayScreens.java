package tvpay;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import pio.enf.navigatiON.R;
import tvstart.TvDriver;
import tvstart.TvTest;
import unnamed.PromotionImageDialog;
import unnamed.SupportFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * What the packages-and-payments tests share: the app's start signed in as the stand-in's demo01
 * (profile list, the first profile, main screen, the start-up promotion skipped), the home page's
 * "Hỗ trợ" tile, and the support menu's entries, listed in the order of their ids.
 */
public abstract class PayScreens extends TvTest {
    protected static final List<String> MENU = List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "12", "13",
            "14", "15", "16", "17", "18", "19", "20", "28");

    /** The stand-in's account the app starts signed in as (password 123456). */
    protected String account = "demo01";

    /** From the app's start (or its restart, when started is true) to the support menu's entry with this id. */
    protected void openEntry(String id, boolean started) {
        if (!started) {
            SurveyPreferences.INSTANCE.saveUserInfo(account, "123456", "", 0);
            tv.start();
        }
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 400);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 20000));
        BooleanSupplier promotion = () -> shown(PromotionImageDialog.class) != null
                && ((DialogFragment) shown(PromotionImageDialog.class)).getDialog().getCurrentFocus() != null;
        // at a restart the start-up promotion may not show again
        if (!started || tv.waitFor(promotion, 8000)) {
            assertTrue(tv.waitFor(promotion, 15000));
            tv.press("DPAD_RIGHT", 300);
            tv.press("DPAD_CENTER", 1000);
        }
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler_service)).contains("Hỗ trợ"), 10000));
        for (int i = 0; i < 4; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> inFrame() instanceof SupportFragment, 5000));
        for (int i = 0; i < MENU.indexOf(id); i++) tv.press("DPAD_DOWN", 250);
        tv.press("DPAD_CENTER", 2000);
    }

    /** The app's next start (a new driver on the same server) to the support menu's entry with this id. */
    protected void restartAt(String id) {
        tv.stop();
        tv = new TvDriver(server);
        SurveyPreferences.INSTANCE.saveUserInfo(account, "123456", "", 0);
        tv.start();
        openEntry(id, true);
    }

    /** Presses the key until the focused view passes the test, at most 6 times; whether it does. */
    protected boolean pressUntil(String key, Predicate<View> wanted) {
        for (int i = 0; i < 6 && (focused() == null || !wanted.test(focused())); i++) tv.press(key, 300);
        return focused() != null && wanted.test(focused());
    }

    /**
     * In the shown SecurityCodeDialog (a package's cancel): types the code in its keyboard (capitals with
     * shift held), then Confirm.
     */
    protected void confirmCode(String code) {
        assertTrue(pressUntil("DPAD_UP", v -> v.getId() == R.id.input_security_code));
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> tv.dialog() != null && tv.dialog().findViewById(R.id.button_continue) != null, 5000));
        for (int i = 0; i < 8; i++) tv.press("DEL", 100);
        for (char c : code.toCharArray()) {
            if (Character.isUpperCase(c)) tv.dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
            tv.press(String.valueOf(Character.toUpperCase(c)), 100);
            if (Character.isUpperCase(c)) tv.dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT));
        }
        assertTrue(pressUntil("DPAD_RIGHT", v -> v.getId() == R.id.button_continue));
        tv.press("DPAD_CENTER", 1000);
        assertTrue(pressUntil("DPAD_DOWN", v -> v.getId() == R.id.button_cancel || v.getId() == R.id.button_confirm));
        assertTrue(pressUntil("DPAD_RIGHT", v -> v.getId() == R.id.button_confirm));
        tv.press("DPAD_CENTER", 2000);
    }

    /** The support menu's screen in its frame. */
    protected Fragment entryScreen() {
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

    /** Types on the remote's digit keys. */
    protected void type(String digits) {
        for (char c : digits.toCharArray()) tv.press(String.valueOf(c), 100);
    }

    /** The text of the focused view of the top dialog or activity. */
    protected View focused() {
        return (tv.dialog() != null ? tv.dialog().getWindow() : tv.top().getWindow()).getDecorView().findFocus();
    }
}
