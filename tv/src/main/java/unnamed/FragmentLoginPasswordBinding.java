/*
 * Looks up the account text, password input, login button and keyboard view of the login-password
 * layout once and keeps them as final fields. The public constructor runs mapBindings over the
 * inflated root. mapBindings files each view whose id is in sViewsWithIds under that id's slot.
 * The private constructor then casts those slots, tags the root and marks the binding dirty. A
 * rebind only clears the dirty flag, since nothing is bound.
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
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.brivinia.mytvb2c.widget.KeyBoardLogin;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomInputView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_login_password.xml (used by
 * LoginPasswordFragment): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class FragmentLoginPasswordBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the casts in the private constructor and stay below the count of 4
     * given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_account, 0);
        sViewsWithIds.put(R.id.input_password, 1);
        sViewsWithIds.put(R.id.button_login, 2);
        sViewsWithIds.put(R.id.keyboard_view, 3);
    }

    @NonNull
    public final CustomTextView textAccount;
    @NonNull
    public final CustomInputView inputPassword;
    @NonNull
    public final CustomButton buttonLogin;
    @NonNull
    public final KeyBoardLogin keyboardView;

    /**
     * Nonzero while a rebind is pending. Starting at -1 makes hasPendingBindings true before the
     * constructor's invalidateAll sets 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before this object exists, so its array goes through the private
        // constructor; an id absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLoginPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textAccount = (CustomTextView) bindings[0];
        this.inputPassword = (CustomInputView) bindings[1];
        this.buttonLogin = (CustomButton) bindings[2];
        this.keyboardView = (KeyBoardLogin) bindings[3];
        // Lets bind and DataBindingUtil.getBinding find this binding from the root view later.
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
    public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login_password, root, attachToRoot);
    }

    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login_password, null, false);
    }

    @NonNull
    public static FragmentLoginPasswordBinding bind(@NonNull View view) {
        return (FragmentLoginPasswordBinding) bind(null, view, R.layout.fragment_login_password);
    }
}
