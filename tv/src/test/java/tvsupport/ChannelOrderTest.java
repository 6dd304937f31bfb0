/*
 * Drives the support screen's channel sort-order entry with remote key presses. It records the
 * starting channel order and renumbers one channel through the channel list and channel screens.
 * It then restores that order through the reset screen and its confirmation dialog. Each step
 * waits for the expected fragment or view before the next key is pressed. The order is read from
 * ChannelManager.INSTANCE, so the assertions check the stored list and not the drawn rows.
 */
package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.ChannelFragment;
import unnamed.ChannelListFragment;
import unnamed.ChannelManager;
import unnamed.ChannelSortOrderFragment;
import unnamed.ChannelSortOrderResetFragment;
import unnamed.SettingsDialogFragment;
import vn.privavel.b2c.androidtv.common.model.ContentModel;

/** Support entry 19: a channel given another number, then the operator's order restored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class ChannelOrderTest extends SupportScreens {
    @Test
    public void aChannelIsMovedThenTheOrderReset() {
        openSupport();
        openEntry("19");
        assertTrue(entryScreen() instanceof ChannelSortOrderFragment);
        // Kept so the last assertion can compare the restored order with this same list.
        List<String> operators = ids();
        assertEquals(List.of("11", "12", "13", "14", "15"), operators);
        // nothing arranged yet: only "arrange"
        assertTrue(tv.waitFor(() -> visible(R.id.button_sort_order) && !visible(R.id.button_reset_order), 5000));

        choose(tv.top().findViewById(R.id.button_sort_order));
        // The recycler must have laid out more than one row before row 0 is chosen, since
        // getChildAt(0) returns null while the list is still empty.
        assertTrue(tv.waitFor(() -> shown(ChannelListFragment.class) != null
                && ((ViewGroup) tv.top().findViewById(R.id.channel_list_recycler)).getChildCount() > 1, 5000));
        choose(((ViewGroup) tv.top().findViewById(R.id.channel_list_recycler)).getChildAt(0));
        assertNotNull(shown(ChannelFragment.class));
        // The digit key gives the focused channel the number 3, and the 200 ms pause lets the
        // screen take the key before Save is focused.
        tv.press("3", 200);
        choose(tv.top().findViewById(R.id.button_save));
        assertTrue(tv.waitFor(() -> shown(ChannelFragment.class) == null, 5000));
        // channel 11 (number 1) takes number 3, and 12, which had it, takes 1
        assertEquals(List.of("12", "11", "13", "14", "15"), ids());

        // back on the menu entry, "restore" is offered; it asks, then the operator's order returns
        tv.press("BACK", 1500);
        // The reset button shows only once an order has been arranged, so waiting for it also
        // confirms that the save took effect.
        assertTrue(tv.waitFor(() -> shown(ChannelSortOrderFragment.class) != null && visible(R.id.button_reset_order), 5000));
        choose(tv.top().findViewById(R.id.button_reset_order));
        assertTrue(tv.waitFor(() -> shown(ChannelSortOrderResetFragment.class) != null
                && ((ViewGroup) tv.top().findViewById(R.id.vgv_channels)).getChildCount() > 1, 5000));
        choose(tv.top().findViewById(R.id.button_continue));
        assertNotNull(shown(SettingsDialogFragment.class));
        // OK on the confirmation dialog's focused button starts the reset, and the reset screen
        // then closes.
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> shown(ChannelSortOrderResetFragment.class) == null, 5000));
        assertEquals(operators, ids());
    }

    /**
     * Collects content ids in the manager's current list order, so a swap of two channels shows up
     * as a different sequence.
     */
    private static List<String> ids() {
        List<String> out = new ArrayList<>();
        for (ContentModel.Data c : ChannelManager.INSTANCE.getChannelList()) out.add(c.getContentId());
        return out;
    }

    /**
     * Returns false when the top activity has no such view; isShown also requires every ancestor
     * to be visible.
     */
    private boolean visible(int id) {
        View v = tv.top().findViewById(id);
        return v != null && v.isShown();
    }

    /** Moves the focus to the view (as the D-pad would) and presses OK. */
    private void choose(View view) {
        // Fails at once if the view cannot take focus, since DPAD_CENTER would otherwise act on
        // whatever held the focus before.
        assertTrue(view.requestFocus());
        tv.press("DPAD_CENTER", 2000);
    }
}
