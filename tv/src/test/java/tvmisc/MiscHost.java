package tvmisc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;
import tvstart.TvDriver;
import unnamed.PromotionImageDialog;
import unnamed.SmallNotificationDialogFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/** What the tests of this part share: the way to the main screen and the texts a view shows. */
final class MiscHost {
    private MiscHost() {
    }

    /**
     * Starts signed in as the account and picks its first profile: the main screen opens, and its
     * start-up promotion is skipped ("Bỏ qua", right of "Xem ngay").
     */
    static MainActivity openHome(TvDriver tv, String user, String password) {
        SurveyPreferences.INSTANCE.saveUserInfo(user, password, "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 400);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 20000));
        assertTrue(tv.waitFor(() -> promotion(tv) != null && promotion(tv).getDialog().getCurrentFocus() != null, 15000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
        assertNull(promotion(tv));
        return (MainActivity) tv.top();
    }

    private static DialogFragment promotion(TvDriver tv) {
        return (DialogFragment) shown(tv, PromotionImageDialog.class);
    }

    /** The start-up toast notification (SmallNotificationDialogFragment), while it shows. */
    static Fragment toast(TvDriver tv) {
        return shown(tv, SmallNotificationDialogFragment.class);
    }

    /** Waits until the start-up toast has shown and closed by itself (its time_out). */
    static void waitForToastToClose(TvDriver tv) {
        assertTrue(tv.waitFor(() -> toast(tv) != null, 15000));
        assertTrue(tv.waitFor(() -> toast(tv) == null, 15000));
    }

    private static Fragment shown(TvDriver tv, Class<? extends Fragment> cls) {
        if (!(tv.top() instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return f;
        }
        return null;
    }

    /** The screen in the main frame of the activity on top. */
    static Fragment inFrame(TvDriver tv) {
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** The texts of the visible text views under v. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
