package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import unnamed.NotificationDetailFragment;
import unnamed.NotificationFragment;
import unnamed.NotificationFragment2;

/** Support entry 9: a category's notifications; one opened in full, then shown as read in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class NotificationsTest extends SupportScreens {
    @Test
    public void aNotificationIsReadAndShowsAsSeen() {
        openSupport();
        openEntry("9");
        assertTrue(entryScreen() instanceof NotificationFragment);
        assertTrue(tv.waitFor(() -> welcome() != null, 5000));
        assertTrue(texts(tv.top().findViewById(R.id.category_list)).contains("Tin từ nhà cung cấp"));
        assertEquals(View.VISIBLE, welcome().findViewById(R.id.unread_mark).getVisibility());

        // down from the categories to the notification, OK: the notification in full
        tv.press("DPAD_DOWN", 500);
        assertTrue(welcome().hasFocus());
        tv.press("DPAD_CENTER", 1500);
        assertTrue(shown(NotificationDetailFragment.class) != null);
        assertEquals("Tin từ nhà cung cấp", ((TextView) tv.top().findViewById(R.id.title_header)).getText().toString());

        // Close: the list again, the notification read
        assertTrue(tv.top().findViewById(R.id.button_close_detail).requestFocus());
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> shown(NotificationFragment2.class) != null && welcome() != null, 5000));
        assertEquals(View.GONE, welcome().findViewById(R.id.unread_mark).getVisibility());
    }

    /** The list's row of the stand-in's welcome notification, or null. */
    private View welcome() {
        ViewGroup list = tv.top().findViewById(R.id.notification_list);
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Chào mừng")) return list.getChildAt(i);
        }
        return null;
    }
}
