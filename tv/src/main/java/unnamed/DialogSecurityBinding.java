/*
 * Exposes the password dialog's input field and its Confirm and Close buttons as final fields
 * looked up once. Construction runs mapBindings over the root to fill a three-slot array, casts
 * each slot to its field, tags the root and queues an initial rebind. The binding has no variables
 * or observed fields, so the rebind changes no view and only clears the dirty flag. The static
 * helpers inflate dialog_security or bind an existing view of it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import android.widget.EditText;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_security.xml (used by
 * PasswordDialogFragment; inputPassword: the password, buttonConfirm: Confirm, buttonClose: Close): the views with ids, looked up once
 * when the layout is bound. The layout binds no variables.
 */
public class DialogSecurityBinding extends ViewDataBinding {
    /**
     * Maps input_password to slot 0, button_confirm to 1 and button_close to 2. The casts in the
     * private constructor use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.input_password, 0);
        sViewsWithIds.put(R.id.button_confirm, 1);
        sViewsWithIds.put(R.id.button_close, 2);
    }

    @NonNull
    public final EditText inputPassword;
    @NonNull
    public final CustomButton buttonConfirm;
    @NonNull
    public final CustomButton buttonClose;

    /**
     * Holds -1 at creation, 1 while a rebind is queued and 0 after executeBindings.
     * hasPendingBindings tests it for nonzero.
     */
    private long mDirtyFlags = -1L;

    public DialogSecurityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // inputPassword is a plain EditText, so the view with id input_password must be an
        // EditText or a subclass for this cast.
        this.inputPassword = (EditText) bindings[0];
        this.buttonConfirm = (CustomButton) bindings[1];
        this.buttonClose = (CustomButton) bindings[2];
        setRootTag(root);
        // invalidateAll comes after setRootTag, so the queued pass runs on a binding that is
        // already attached to its root.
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
        // There is nothing to set, so every variable id is refused with false.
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
    public static DialogSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_security through DataBindingUtil. With attachToRoot false, root only
        // contributes layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_security, root, attachToRoot);
    }

    @NonNull
    public static DialogSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_security, null, false);
    }

    @NonNull
    public static DialogSecurityBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated. It must be the root of dialog_security, since the
        // result is cast to this type.
        return (DialogSecurityBinding) bind(null, view, R.layout.dialog_security);
    }
}
