/*
 * Drives the key-config screen from the home screen through Settings and its touch section, then
 * checks three things: a pressed key shows as the chosen function's code, Save stores it under
 * that function's preference, and clearing stores -1 both in the preference and on screen.
 */
package gb.xxy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.Spinner;
import android.widget.TextView;

import gb.xxy.hr.fragments.KeyConfig;
import gb.xxy.hr.fragments.SettingsFragment;

import org.junit.Test;

/** Job "key config": choose a function, press a key, save it or clear it. */
public class KeyConfigTest extends HuTestBase {

    @Test
    public void aPressedKeyIsBoundToTheChosenFunction() {
        MainActivity activity = startHome();
        click(R.id.main_settings);
        click(R.id.touch);
        ((SettingsFragment) screen()).findPreference("configkey").performClick();
        driver.settle();
        assertTrue(screen() instanceof KeyConfig);

        ((Spinner) activity.findViewById(R.id.spinner2)).setSelection(1); // "Next track", default 87
        driver.settle();
        TextView value = activity.findViewById(R.id.key_value);
        assertEquals("87", value.getText().toString());
        // Save starts disabled while only the default code is shown.
        assertFalse(activity.findViewById(R.id.button1).isEnabled());

        // KEYCODE_MEDIA_PLAY is 126, so the field now shows the raw code of the key just pressed.
        driver.press(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertEquals("126", value.getText().toString());
        click(R.id.button1);
        assertEquals(126, prefs().getInt("next", 0));

        click(R.id.button_clean_keycode);
        assertEquals(-1, prefs().getInt("next", 0));
        assertEquals("-1", value.getText().toString());
    }
}
