/*
 * Shows one preferences screen whose XML resource and toolbar title both come from the fragment
 * arguments "layout" and "title". Once the screen is built, it hides the native-mode switches
 * unless the stored "supported" flag is true, and it ties "autoreconnect" to the "usenative"
 * switch. While the fragment is resumed it listens to the shared preferences: a change to "hires"
 * recomputes "dpi", "lightsens" toggles "luxval", and turning "reverse" on can lead the user to
 * the system tethering screen. The listener is registered in onResume and removed in onPause, so
 * changes made elsewhere while the screen is paused are not handled.
 */
package gb.xxy.hr.fragments;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import gb.xxy.hr.MainActivity;
import gb.xxy.hr.R;
import gb.xxy.hr.helpers.DpiCalculator;
import gb.xxy.hr.helpers.MarginSetting;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.settings_toolbar);
        // Arguments must be present and carry "title": for example, "Audio" becomes "Audio
        // settings".
        toolbar.setTitle(getArguments().getString("title") + " settings");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click may arrive after the fragment has detached from its activity, so there
                // may be no activity to go back from.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The resource id comes from the arguments, so the same fragment class can serve several
        // preference layouts; rootKey allows a nested screen to open.
        setPreferencesFromResource(getArguments().getInt("layout"), rootKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreatePreferences has already run during onCreate, so findPreference can see the
        // inflated items here; either switch is null when the chosen layout lacks it.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        final SwitchPreferenceCompat nativeMode = (SwitchPreferenceCompat) findPreference("usenative");
        final SwitchPreferenceCompat termOnDisc = (SwitchPreferenceCompat) findPreference("terminate_on_bt_disconnect");

        // The "supported" flag defaults to false when it is absent, so native mode is forced off
        // and hidden, together with "autoreconnect".
        if (nativeMode != null && !getPreferenceManager().getSharedPreferences().getBoolean("supported", false)) {
            nativeMode.setChecked(false);
            nativeMode.setEnabled(true);
            nativeMode.setVisible(false);
            (findPreference("autoreconnect")).setEnabled(false);
            (findPreference("autoreconnect")).setVisible(false);

            // Any layout that contains "usenative" must also contain "reverse", or the next call
            // throws.
            SwitchPreferenceCompat reverse = (SwitchPreferenceCompat) findPreference("reverse");
            reverse.setDependency("");
            reverse.setEnabled(true);
        }
        if (nativeMode != null) {
            // Returning true lets the new value be stored; "autoreconnect" is enabled exactly
            // while native mode is switched on.
            nativeMode.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    (findPreference("autoreconnect")).setEnabled((Boolean) newValue);
                    return true;
                }
            });
        }
        // The same "supported" check hides the terminate-on-disconnect option.
        if (termOnDisc != null && !getPreferenceManager().getSharedPreferences().getBoolean("supported", false)) {
            termOnDisc.setVisible(false);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pairs with the unregister in onPause, so changes are handled only while this screen is
        // resumed.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        EditTextPreference luxval = findPreference("luxval");
        if (luxval != null) {
            // "lightsens" is stored as text, so "0" enables the lux field and "1" disables it;
            // non-numeric text would throw NumberFormatException.
            luxval.setEnabled(Integer.parseInt(getPreferenceManager().getSharedPreferences().getString("lightsens", "0")) == 0);
        }
        EditTextPreference dpi = getPreferenceManager().findPreference("dpi");
        if (dpi != null) {
            dpi.setOnBindEditTextListener(new EditTextPreference.OnBindEditTextListener() {
                @Override
                public void onBindEditText(EditText editText) {
                    // Limits the dpi editor to a digits-only keyboard.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            });
        }

        // On API 23 and above, the Wi-Fi autorun option is always greyed out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Preference autorun_wifi = findPreference("wifi_autorun");
            if (autorun_wifi != null) {
                autorun_wifi.setEnabled(false);
            }
        }

        Preference margins = findPreference("marginbutton");
        if (margins != null) {
            margins.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The dismiss listener is set on the builder before show(), and show() builds
                    // the dialog that is displayed, so the listener reaches it.
                    final AlertDialog.Builder dialog = new MarginSetting(getContext());
                    dialog.create();
                    // On dismiss the host activity, which must be a MainActivity, is asked to
                    // refresh its view.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((MainActivity) getActivity()).updateView();
                        }
                    });
                    dialog.show();

                    return true;
                }
            });
        }
        Preference keyconfig = findPreference("configkey");
        if (keyconfig != null) {
            keyconfig.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // Moves to the key configuration destination through the navigation graph.
                    NavHostFragment.findNavController(SettingsFragment.this).navigate(R.id.keyconfig);
                    return true;
                }
            });

        }
    }

    @Override
    public void onPause() {
        // Removing the listener here keeps callbacks from reaching a paused fragment.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // This logs the preferences object, not the changed key.
        Log.d("HU-PREF", "Pref changed: " + sharedPreferences.toString());
        if (key.equalsIgnoreCase("hires")) {
            // setText stores the computed value, which fires this listener again with key "dpi";
            // no branch matches that key, so nothing loops.
            int value_hires = Integer.valueOf(sharedPreferences.getString(key, "0"));
            // "dpi" must be on the current screen whenever "hires" can change, or this is null.
            EditTextPreference dpi = (EditTextPreference) findPreference("dpi");
            dpi.setText(DpiCalculator.calcDPI(getActivity(), value_hires));
        } else if (key.equalsIgnoreCase("lightsens")) {
            // Uses the same rule as onResume: lux is editable only when the light sensing value is
            // 0.
            int lightsens = Integer.valueOf(sharedPreferences.getString(key, "0"));
            EditTextPreference luxval = (EditTextPreference) findPreference("luxval");
            luxval.setEnabled(lightsens == 0);
        } else if (key.equalsIgnoreCase("reverse") && sharedPreferences.getBoolean("reverse", true) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && !getPreferenceManager().getSharedPreferences().getBoolean("tether_warrning", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(R.string.tether_tit));
            builder.setMessage(getResources().getString(R.string.tether_desc));
            builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The flag is saved only on Continue, so choosing Ignore lets the warning
                    // return the next time "reverse" is switched on.
                    getPreferenceManager().getSharedPreferences().edit().putBoolean("tether_warrning", true).apply();
                    Intent intent = new Intent(Intent.ACTION_MAIN, null);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // Points the intent directly at the tethering screen of the system Settings
                    // app.
                    ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
                    intent.setComponent(cn);
                    // A new task flag is set because the target screen belongs to another app.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("Ignore", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }
}
