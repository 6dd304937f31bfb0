/*
 * Checks two history entries of the support menu. The top-up test reads the current month's list,
 * moves the focus onto the month label and picks the picker's second row. It then expects the
 * other month's items in place of the first ones. The transaction test only waits for a fixed set
 * of texts in the transaction list.
 */
package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.SelectDateTopupDialogFragment;
import unnamed.TopupHistoryFragment;
import unnamed.TransactionHistoryFragment;

/** Support entries 2 (the top-ups of a month, another month picked) and 28 (the transactions). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class HistoryTest extends SupportScreens {
    @Test
    public void topUpsOfThisMonthThenOfThePreviousOne() {
        openSupport();
        openEntry("2");
        assertTrue(entryScreen() instanceof TopupHistoryFragment);
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler)).contains("Nạp tiền qua thẻ cào"), 5000));
        assertTrue(texts(tv.top().findViewById(R.id.recycler)).containsAll(List.of("Phim: Hành trình phương Nam", "100.000")));
        // This item must be absent at first, because its later appearance is what proves that the
        // month changed.
        assertFalse(texts(tv.top().findViewById(R.id.recycler)).contains("Gia hạn gói MyTV Nâng cao"));

        // the month above the list: OK opens the picker, the second month is the previous one
        tv.press("DPAD_RIGHT", 500);
        // RIGHT leaves the menu for the list and UP climbs to the month label above it; the
        // assertion fails fast if the focus order differs.
        tv.press("DPAD_UP", 500);
        assertEquals(R.id.text_month, tv.top().getWindow().getDecorView().findFocus().getId());
        tv.press("DPAD_CENTER", 1000);
        assertNotNull(shown(SelectDateTopupDialogFragment.class));
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1000);
        // Calendar.MONTH is zero-based, hence the +1 below. Adding -1 to January rolls back to
        // December of the year before, so the expected label stays right across a year boundary.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        String month = "Month " + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler)).contains("Gia hạn gói MyTV Nâng cao"), 5000));
        // The label is searched in frame_item, the whole entry screen, because the month text sits
        // outside the list.
        assertTrue(texts(tv.top().findViewById(R.id.frame_item)).contains(month));
        assertFalse(texts(tv.top().findViewById(R.id.recycler)).contains("Nạp tiền qua thẻ cào"));
    }

    @Test
    public void transactionsAreListed() {
        openSupport();
        openEntry("28");
        assertTrue(entryScreen() instanceof TransactionHistoryFragment);
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler_main))
                .containsAll(List.of("MyTV Nâng cao 1 tháng", "Gia hạn", "Thẻ cào", "MyTV Nâng cao", "Đăng ký")), 5000));
    }
}
