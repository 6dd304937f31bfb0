/*
 * Wraps the inflated welcome_test layout and gives typed access to its labels, DPI input field,
 * resolution spinner, switch, test button and wrapping ConstraintLayouts. Both inflate overloads
 * end in bind. bind searches for the nine required children by ID in a fixed order and stops at
 * the first absent one, throwing with that view's resource name. The root view fills both rootView
 * and screenconfig, so the binding holds it twice under different names.
 */
package gb.xxy.hr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import gb.xxy.hr.R;

/**
 * Fields are final and set only by the private constructor, which bind calls after every lookup
 * has succeeded.
 */
public final class WelcomeTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView decoderDesc;

    @NonNull
    public final TextView dpiDesc;

    @NonNull
    public final EditText dpiVal;

    @NonNull
    public final ConstraintLayout dpiWrap;

    /**
     * Same object as rootView: bind casts the root into this field instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout screenconfig;

    @NonNull
    public final TextView selectResDesc;

    @NonNull
    public final ConstraintLayout selectResWrap;

    @NonNull
    public final AppCompatSpinner spinnerResolution;

    @NonNull
    public final SwitchCompat switch1;

    @NonNull
    public final MaterialButton welcomeTestButton;

    private WelcomeTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView decoderDesc,
                               @NonNull TextView dpiDesc, @NonNull EditText dpiVal,
                               @NonNull ConstraintLayout dpiWrap,
                               @NonNull ConstraintLayout screenconfig,
                               @NonNull TextView selectResDesc,
                               @NonNull ConstraintLayout selectResWrap,
                               @NonNull AppCompatSpinner spinnerResolution,
                               @NonNull SwitchCompat switch1,
                               @NonNull MaterialButton welcomeTestButton) {
        this.rootView = rootView;
        this.decoderDesc = decoderDesc;
        this.dpiDesc = dpiDesc;
        this.dpiVal = dpiVal;
        this.dpiWrap = dpiWrap;
        this.screenconfig = screenconfig;
        this.selectResDesc = selectResDesc;
        this.selectResWrap = selectResWrap;
        this.spinnerResolution = spinnerResolution;
        this.switch1 = switch1;
        this.welcomeTestButton = welcomeTestButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeTestBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true the view is added
        // afterwards, so root stays the layout's own root, which bind requires.
        View root = inflater.inflate(R.layout.welcome_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeTestBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error message.
        int id;
        // In this labeled block, a failed lookup breaks out with id still holding the ID just
        // searched. That skips the constructor and reaches the exception below.
        missingId: {
            id = R.id.decoder_desc;
            TextView decoderDesc = rootView.findViewById(id);
            if (decoderDesc == null) {
                break missingId;
            }

            id = R.id.dpi_desc;
            TextView dpiDesc = rootView.findViewById(id);
            if (dpiDesc == null) {
                break missingId;
            }

            id = R.id.dpi_val;
            EditText dpiVal = rootView.findViewById(id);
            if (dpiVal == null) {
                break missingId;
            }

            id = R.id.dpi_wrap;
            ConstraintLayout dpiWrap = rootView.findViewById(id);
            if (dpiWrap == null) {
                break missingId;
            }

            // No lookup happens here, so this step cannot break out; a root of another type throws
            // a ClassCastException instead.
            ConstraintLayout screenconfig = (ConstraintLayout) rootView;

            id = R.id.select_res_desc;
            TextView selectResDesc = rootView.findViewById(id);
            if (selectResDesc == null) {
                break missingId;
            }

            id = R.id.select_res_wrap;
            ConstraintLayout selectResWrap = rootView.findViewById(id);
            if (selectResWrap == null) {
                break missingId;
            }

            id = R.id.spinner_resolution;
            AppCompatSpinner spinnerResolution = rootView.findViewById(id);
            if (spinnerResolution == null) {
                break missingId;
            }

            id = R.id.switch1;
            SwitchCompat switch1 = rootView.findViewById(id);
            if (switch1 == null) {
                break missingId;
            }

            id = R.id.welcome_test_button;
            MaterialButton welcomeTestButton = rootView.findViewById(id);
            if (welcomeTestButton == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new WelcomeTestBinding((ConstraintLayout) rootView, decoderDesc, dpiDesc, dpiVal,
                    dpiWrap, screenconfig, selectResDesc, selectResWrap, spinnerResolution, switch1,
                    welcomeTestButton);
        }
        // For example, if dpi_val is absent, id was set to R.id.dpi_val just before its null
        // check. The message names dpi_val even though decoder_desc and dpi_desc were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
