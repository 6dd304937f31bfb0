/*
 * Binds the fragment_login_normal layout to its input field, an on-screen keyboard view and the
 * login button. mapBindings fills three slots from the id table once. The constructor casts them,
 * tags the root and schedules the first rebind. Callers get the binding from either inflate
 * overload or, for a view already inflated, from bind, all keyed to fragment_login_normal.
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
import vn.brivinia.mytvb2c.widget.KeyBoardLogin;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomInputView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_login_normal.xml (used by
 * LoginFragment): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class FragmentLoginBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.input_field, 0);
        sViewsWithIds.put(R.id.keyboard_view, 1);
        // keyboard_view also appears in the OTP layout's table at slot 4. Each layout has its own
        // table, so the slot here is 1.
        sViewsWithIds.put(R.id.login_button, 2);
    }

    @NonNull
    public final CustomInputView inputField;
    @NonNull
    public final KeyBoardLogin keyboardView;
    @NonNull
    public final CustomButton loginButton;

    private long mDirtyFlags = -1L;

    public FragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots for indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.inputField = (CustomInputView) bindings[0];
        this.keyboardView = (KeyBoardLogin) bindings[1];
        this.loginButton = (CustomButton) bindings[2];
        setRootTag(root);
        // This is the first rebind request; until executeBindings runs, hasPendingBindings reports
        // true.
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
        // No variables exist in this layout, so every id is refused.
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
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login_normal, root, attachToRoot);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login_normal, null, false);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_login_normal inflation. The cast assumes the
        // binding registered for that layout is this class.
        return (FragmentLoginBinding) bind(null, view, R.layout.fragment_login_normal);
    }
}
