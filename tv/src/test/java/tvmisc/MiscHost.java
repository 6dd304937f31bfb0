package tvmisc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import tvstart.TvTest;
import unnamed.PromotionImageDialog;
import unnamed.SmallNotificationDialogFragment;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/** What the tests of this part share: the way to the main screen and its start-up toast. */
abstract class MiscHost extends TvTest {
    /**
     * Starts signed in as the account and picks its first profile: the main screen opens, and its
     * start-up promotion is skipped ("Bỏ qua", right of "Xem ngay").
     */
    MainActivity openHome(String user, String password) {
        startToMain(user, password);
        skipPromotion();
        assertNull(shown(PromotionImageDialog.class));
        return (MainActivity) tv.top();
    }

    /** The start-up toast notification (SmallNotificationDialogFragment), while it shows. */
    Fragment toast() {
        return shown(SmallNotificationDialogFragment.class);
    }

    /** Waits until the start-up toast has shown and closed by itself (its time_out). */
    void waitForToastToClose() {
        assertTrue(tv.waitFor(() -> toast() != null, 15000));
        assertTrue(tv.waitFor(() -> toast() == null, 15000));
    }
}
