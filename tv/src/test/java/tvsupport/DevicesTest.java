package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.ManageDeviceFragment;
import unnamed.RenameDeviceDialogFragment;
import unnamed.SettingsDialogFragment;

/** Support entry 12: the account's devices, one renamed and one removed on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class DevicesTest extends SupportScreens {
    @Test
    public void aDeviceIsRenamedAndAnotherRemoved() {
        openSupport();
        openEntry("12");
        assertTrue(entryScreen() instanceof ManageDeviceFragment);
        assertTrue(tv.waitFor(() -> devices().containsAll(List.of("Phòng khách", "Phòng ngủ", "Điện thoại của An")), 5000));

        // OK on the second device: its name, typed anew on the keyboard, saved
        choose(row(1).findViewById(R.id.item_container));
        assertNotNull(shown(RenameDeviceDialogFragment.class));
        choose(tv.dialog().findViewById(R.id.name_input));
        assertTrue(tv.waitFor(() -> tv.dialog() != null && tv.dialog().findViewById(R.id.kb_result_view) != null, 5000));
        for (int i = 0; i < "Phòng ngủ".length(); i++) tv.press("DEL", 100);
        for (char c : "TIVI".toCharArray()) tv.press(String.valueOf(c), 200);
        choose(tv.dialog().findViewById(R.id.button_continue));
        String name = ((TextView) tv.dialog().findViewById(R.id.name_input)).getText().toString();
        assertTrue(name.equalsIgnoreCase("tivi"));
        choose(tv.dialog().findViewById(R.id.button_save));
        assertTrue(tv.waitFor(() -> devices().contains(name), 5000));
        assertFalse(devices().contains("Phòng ngủ"));

        // the bin of the third device, then OK on the question: the list comes again without it
        choose(row(2).findViewById(R.id.btn_delete));
        assertNotNull(shown(SettingsDialogFragment.class));
        tv.press("DPAD_CENTER", 2000);
        assertTrue(tv.waitFor(() -> !devices().contains("Điện thoại của An") && devices().size() == 2, 5000));
        assertEquals(List.of("Phòng khách", name), devices());
    }

    private ViewGroup row(int index) {
        return (ViewGroup) ((ViewGroup) tv.top().findViewById(R.id.recycler_device)).getChildAt(index);
    }

    private List<String> devices() {
        return texts(tv.top().findViewById(R.id.recycler_device));
    }

    /** Moves the focus to the view (as the D-pad would) and presses OK. */
    private void choose(View view) {
        assertTrue(view.requestFocus());
        tv.press("DPAD_CENTER", 1500);
    }
}
