/*
 * The constructor fills the four fields from the saved margins, using "0" for any key not yet
 * stored. The inflated layout carries its own Yes and No buttons, so their handlers need the
 * AlertDialog instance to close it, and create() records that instance. Yes runs each field
 * through IntegerConvertor.intval before saving. So "12px" is stored as "12", "-3" stays "-3", and
 * empty or non-numeric text becomes "0".
 */
package gb.xxy.hr.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import gb.xxy.hr.R;
import gb.xxy.hr.databinding.MarginSettingsBinding;

/**
 * Dialog for the four screen margins (pixels), stored as text under margin_left, margin_top,
 * margin_right and margin_bottom. Yes stores the typed values and closes; No only closes.
 */
public class MarginSetting extends AlertDialog.Builder {
    private AlertDialog dialog;

    public MarginSetting(Context context) {
        super(context, R.style.AppDialogTheme);
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final MarginSettingsBinding binding = MarginSettingsBinding.inflate(LayoutInflater.from(context));
        binding.marginLeftValue.setText(sp.getString("margin_left", "0"));
        binding.marginTopValue.setText(sp.getString("margin_top", "0"));
        binding.marginRightValue.setText(sp.getString("margin_right", "0"));
        binding.marginBottomValue.setText(sp.getString("margin_bottom", "0"));
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four keys go in one edit. apply() commits it in the background, so the
                // dialog closes without waiting for the write.
                sp.edit()
                        .putString("margin_left", IntegerConvertor.intval(binding.marginLeftValue.getText().toString()))
                        .putString("margin_top", IntegerConvertor.intval(binding.marginTopValue.getText().toString()))
                        .putString("margin_right", IntegerConvertor.intval(binding.marginRightValue.getText().toString()))
                        .putString("margin_bottom", IntegerConvertor.intval(binding.marginBottomValue.getText().toString()))
                        .apply();
                // dialog is set only in create(). Without the null check, a dialog built by other
                // means than create() would make this throw instead of just not closing.
                if (dialog != null) dialog.dismiss();
            }
        });
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) dialog.dismiss();
            }
        });
        setTitle(R.string.margin_title);
        setView(binding.getRoot());
    }

    /** show() builds through here, so the buttons close the dialog that is on screen. */
    @Override
    public AlertDialog create() {
        dialog = super.create();
        return dialog;
    }
}
