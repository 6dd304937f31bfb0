/*
 * Setup slide where the user chooses the decoder switch, the output resolution and a DPI value,
 * then runs a test video. Each widget listener writes its value straight into the default shared
 * preferences as soon as it changes, so nothing has to be saved later. Picking a resolution
 * refills the DPI field from DpiCalculator, and that text change is stored in turn. The test
 * button starts TestPlayer for a result, and Welcome's onActivityResult handles it when the player
 * finishes.
 */
package gb.xxy.hr.helpers.setup;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import gb.xxy.hr.R;
import gb.xxy.hr.helpers.DpiCalculator;

public class ScreenSetup extends Fragment {
    private int id;
    private String text;

    public ScreenSetup() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.welcome_test, container, false);
        ((SwitchCompat) rootView.findViewById(R.id.switch1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored under "h264"; TestPlayer reads the same key with true as its default.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("h264", isChecked).apply();
            }
        });

        ((AppCompatSpinner) rootView.findViewById(R.id.spinner_resolution)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position is stored as a string, so the third entry saves "2". The
                // setText below fires the text watcher, so the computed DPI is saved as "dpi" too.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("hires", String.valueOf(i)).apply();
                ((EditText) rootView.findViewById(R.id.dpi_val)).setText(DpiCalculator.calcDPI(getActivity(), i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ((EditText) rootView.findViewById(R.id.dpi_val)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on each edit and saves the whole current text, not just the changed part.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("dpi", String.valueOf(charSequence)).apply();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rootView.findViewById(R.id.welcome_test_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playTest = new Intent(getContext(), TestPlayer.class);
                // Request code 0; this fragment does not read the result itself.
                startActivityForResult(playTest, 0);
            }
        });
        return rootView;
    }
}
