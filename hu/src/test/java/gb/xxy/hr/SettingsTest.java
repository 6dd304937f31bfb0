/*
 * Opens settings from the home screen, then drives the category screens, the margin dialog and the
 * tether warning, checking what lands in the shared preferences and on screen. Each tile opens a
 * SettingsFragment, and BACK returns to the grid so that the next tile can be clicked.
 */
package gb.xxy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import gb.xxy.hr.fragments.SettingsFragment;
import gb.xxy.hr.helpers.DpiCalculator;

import org.junit.Test;

/** Job "settings": the category grid, each settings screen, the margin dialog and the tether warning. */
public class SettingsTest extends HuTestBase {
    /**
     * Parallel to SWITCHES: the tile at index i opens the screen that holds the switch key at the
     * same index, so both arrays must keep the same length and order.
     */
    private static final int[] TILES = {R.id.graphics, R.id.audio, R.id.gps, R.id.connection, R.id.touch, R.id.other};
    private static final String[] SWITCHES = {"hud", "phoneaudio", "share_GPS", "ignore_wifi_check", "reverse_left_righ", "rhd"};

    /**
     * Clicks a tile and casts whatever screen then shows, so a tile that opens anything but a
     * SettingsFragment fails here with a ClassCastException.
     */
    private SettingsFragment open(int tile) {
        click(tile);
        return (SettingsFragment) screen();
    }

    @Test
    public void eachSettingsScreenOpensAndKeepsAChangedValue() {
        startHome();
        click(R.id.main_settings);
        for (int i = 0; i < TILES.length; i++) {
            SettingsFragment settings = open(TILES[i]);
            String title = ((Toolbar) settings.requireView().findViewById(R.id.settings_toolbar)).getTitle().toString();
            assertTrue(title, title.endsWith(" settings"));
            SwitchPreferenceCompat option = settings.findPreference(SWITCHES[i]);
            boolean was = option.isChecked();
            option.performClick();
            // Leaving and reopening the tile gives a fresh fragment, so the checks below read the
            // value back rather than the toggled in-memory switch.
            driver.press("BACK");

            SwitchPreferenceCompat again = open(TILES[i]).findPreference(SWITCHES[i]);
            assertEquals(SWITCHES[i], !was, again.isChecked());
            // The default is the old value, so a key that was never written fails instead of
            // passing by chance.
            assertEquals(!was, prefs().getBoolean(SWITCHES[i], was));
            driver.press("BACK");
        }
    }

    @Test
    public void changingTheResolutionRecomputesTheDpi() {
        startHome();
        click(R.id.main_settings);
        ListPreference hires = open(R.id.graphics).findPreference("hires");
        // Choosing "2" is expected to store a DPI string equal to what DpiCalculator gives for the
        // top activity at resolution 2.
        hires.setValue("2");
        driver.settle();
        assertEquals(DpiCalculator.calcDPI(driver.top(), 2), prefs().getString("dpi", ""));
    }

    @Test
    public void marginDialogStoresMarginsAndPadsTheScreen() {
        MainActivity activity = startHome();
        click(R.id.main_settings);
        open(R.id.graphics).findPreference("marginbutton").performClick();
        driver.settle();
        Dialog dialog = driver.dialog();
        ((EditText) dialog.findViewById(R.id.margin_left_value)).setText("12px");
        ((EditText) dialog.findViewById(R.id.margin_top_value)).setText("30");
        dialog.findViewById(R.id.btn_yes).performClick();
        driver.settle();
        // The "px" typed after the left margin is expected to be dropped, leaving "12"; the
        // paddings below are checked in pixels.
        assertEquals("12", prefs().getString("margin_left", ""));
        assertEquals(12, activity.findViewById(R.id.parent_app_wrap).getPaddingLeft());
        assertEquals(30, activity.findViewById(R.id.parent_app_wrap).getPaddingTop());
    }

    @Test
    public void waitingForThePhoneWarnsAboutTethering() {
        startHome();
        click(R.id.main_settings);
        SwitchPreferenceCompat reverse = open(R.id.connection).findPreference("reverse");
        reverse.performClick(); // no native Bluetooth mode here, so "reverse" stands on its own
        driver.settle();
        AlertDialog warning = (AlertDialog) driver.dialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertTrue(prefs().getBoolean("tether_warrning", false));
        // The intent the app sent outside itself, expected to open the system tether settings
        // screen.
        Intent tethering = driver.outside();
        assertEquals("com.android.settings.TetherSettings", tethering.getComponent().getClassName());
    }
}
