/*
 * Collects the security-code dialog's five views: title, typed code, warning and the two buttons.
 * Construction runs mapBindings over the inflated tree with a five-entry id-to-slot table. The
 * private constructor then casts each slot to its field type, tags the root with the binding and
 * marks it dirty. The later rebind only clears the flag, since no variable feeds the views. The
 * dialog reaches the binding through one of the static inflate or bind factories.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_security_code.xml (SecurityCodeDialog: titleSecurityCode the title with the code, inputSecurityCode the typed code, textWarning the warning, buttonCancel Cancel, buttonConfirm Confirm):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class SecurityCodeBinding extends ViewDataBinding {
    /**
     * Slots 0 to 4, in the same order as the field assignments in the private constructor. Adding
     * a view means adding an entry here, raising the count passed to mapBindings and adding a
     * cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_security_code, 0);
        sViewsWithIds.put(R.id.input_security_code, 1);
        sViewsWithIds.put(R.id.text_warning, 2);
        sViewsWithIds.put(R.id.button_cancel, 3);
        sViewsWithIds.put(R.id.button_confirm, 4);
    }

    @NonNull
    public final TextView titleSecurityCode;

    @NonNull
    public final CustomTextView inputSecurityCode;

    @NonNull
    public final TextView textWarning;

    @NonNull
    public final CustomButton buttonCancel;

    @NonNull
    public final CustomButton buttonConfirm;

    /**
     * -1L sets all 64 bits; the code only ever tests whether the value is zero.
     */
    private long mDirtyFlags = -1L;

    public SecurityCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the array length, which must cover the highest slot in sViewsWithIds (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SecurityCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding observes no Observable objects; onFieldChange
        // accordingly has nothing to handle.
        super(bindingComponent, root, 0);
        this.titleSecurityCode = (TextView) bindings[0];
        this.inputSecurityCode = (CustomTextView) bindings[1];
        this.textWarning = (TextView) bindings[2];
        this.buttonCancel = (CustomButton) bindings[3];
        this.buttonConfirm = (CustomButton) bindings[4];
        setRootTag(root);
        // Called last, after every field is assigned, so a rebind never sees an unset field.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected with false.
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
    public static SecurityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_security_code, root, attachToRoot);
    }

    @NonNull
    public static SecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // The same layout, inflated without a parent and not attached anywhere.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_security_code, null, false);
    }

    @NonNull
    public static SecurityCodeBinding bind(@NonNull View view) {
        // The view passed in must be the root of dialog_security_code; no DataBindingComponent is
        // supplied.
        return (SecurityCodeBinding) bind(null, view, R.layout.dialog_security_code);
    }
}
