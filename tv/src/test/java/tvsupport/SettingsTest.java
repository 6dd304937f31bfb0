package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import unnamed.OptionPickerFragment;
import unnamed.SurveyPreferences;
import unnamed.SystemSettingsFragment;

/** Support entry 4: the start-up screen and the start with the device, picked and kept in the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class SettingsTest extends SupportScreens {
    @Test
    public void settingsArePickedAndKept() {
        openSupport();
        openEntry("4");
        assertTrue(entryScreen() instanceof SystemSettingsFragment);
        assertEquals("The last channel watched", text(R.id.value_homepage));
        assertEquals("Off", text(R.id.value_auto_start));
        assertFalse(SurveyPreferences.INSTANCE.isAutoStart());

        // RIGHT from the menu's entry reaches the row beside it: the start with the device; its
        // picker starts on the option checked (Off), On is above it
        tv.press("DPAD_RIGHT", 500);
        assertEquals(R.id.row_auto_start, tv.top().getWindow().getDecorView().findFocus().getId());
        tv.press("DPAD_CENTER", 1000);
        assertNotNull(shown(OptionPickerFragment.class));
        tv.press("DPAD_UP", 300);
        tv.press("DPAD_CENTER", 1000);
        assertEquals("On", text(R.id.value_auto_start));
        assertTrue(SurveyPreferences.INSTANCE.isAutoStart());

        // the start-up screen above it: the home page, below the last channel
        tv.press("DPAD_UP", 300);
        tv.press("DPAD_CENTER", 1000);
        assertNotNull(shown(OptionPickerFragment.class));
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1000);
        assertEquals("The home page", text(R.id.value_homepage));
        assertEquals(2, SurveyPreferences.INSTANCE.loadConfigHomePage());
    }

    private String text(int id) {
        return ((TextView) tv.top().findViewById(id)).getText().toString();
    }
}
