/*
 * Binds the shared full-screen two-button dialog: title, message, a description row with its text,
 * the OK and Cancel buttons, and the dialog box itself. mapBindings fills a seven-slot array, and
 * the private constructor casts each slot into a field. Field names do not always match the ids,
 * so the constructor is the place to check which view each field holds. No variables are bound, so
 * the queued rebind changes no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/dialog_two_button_full_screen.xml (used by SettingsDialogFragment and ExitAppDialog): the
 * views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class DialogTwoButtonFullScreenBinding extends ViewDataBinding {
    /**
     * Slot numbers follow this table, not the order of the field declarations. dialog_box is slot
     * 6 even though dialogBox is the first field declared, and the count of 7 passed to
     * mapBindings must stay above 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 0);
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.desc_container, 2);
        sViewsWithIds.put(R.id.desc_text, 3);
        sViewsWithIds.put(R.id.button_ok, 4);
        sViewsWithIds.put(R.id.button_cancel, 5);
        sViewsWithIds.put(R.id.dialog_box, 6);
    }

    @NonNull
    public final ConstraintLayout dialogBox;
    @NonNull
    public final TextView titleText;
    /**
     * Filled from the view with id message, not message_text.
     */
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout descContainer;
    @NonNull
    public final TextView descText;
    /**
     * okButton comes from button_ok and cancelButton from button_cancel.
     */
    @NonNull
    public final CustomButton okButton;
    @NonNull
    public final CustomButton cancelButton;

    /**
     * Holds -1 until invalidateAll sets it to 1, and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogTwoButtonFullScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogTwoButtonFullScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[0];
        this.messageText = (TextView) bindings[1];
        this.descContainer = (LinearLayout) bindings[2];
        this.descText = (TextView) bindings[3];
        this.okButton = (CustomButton) bindings[4];
        this.cancelButton = (CustomButton) bindings[5];
        // dialogBox is read from the last slot, so reordering the table means updating this index
        // too.
        this.dialogBox = (ConstraintLayout) bindings[6];
        // Tags the root before queuing the first pass, so the binding can be retrieved from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogTwoButtonFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_two_button_full_screen through DataBindingUtil. If attachToRoot is
        // false, root only provides layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_two_button_full_screen, root, attachToRoot);
    }

    @NonNull
    public static DialogTwoButtonFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_two_button_full_screen, null, false);
    }

    @NonNull
    public static DialogTwoButtonFullScreenBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, which must be the root of
        // dialog_two_button_full_screen.
        return (DialogTwoButtonFullScreenBinding) bind(null, view, R.layout.dialog_two_button_full_screen);
    }
}
