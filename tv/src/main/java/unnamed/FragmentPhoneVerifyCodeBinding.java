/*
 * Keeps the phone input, password input, back and submit buttons of the phone and code layout as
 * final fields, found once by mapBindings when the layout is inflated. The private constructor
 * casts the four slots in the order set in sViewsWithIds. It then tags the root and queues a
 * rebind whose only effect is clearing mDirtyFlags.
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
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomInputView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_fimplus_input_phone_verify_code.xml (FimPlusPhoneInputFragment: inputPhone the phone, inputPassword the password, buttonBack Back, buttonSubmit Submit):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentPhoneVerifyCodeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 0 to 3 address the mapBindings array; the casts below read the same indices.
        sViewsWithIds.put(R.id.input_phone, 0);
        sViewsWithIds.put(R.id.input_password, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.button_submit, 3);
    }
    @NonNull
    public final CustomInputView inputPhone;
    @NonNull
    public final CustomInputView inputPassword;
    @NonNull
    public final CustomButton buttonBack;
    @NonNull
    public final CustomButton buttonSubmit;

    /**
     * Any nonzero value counts as pending; starts at -1 and drops to 0 only in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPhoneVerifyCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPhoneVerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.inputPhone = (CustomInputView) bindings[0];
        this.inputPassword = (CustomInputView) bindings[1];
        this.buttonBack = (CustomButton) bindings[2];
        this.buttonSubmit = (CustomButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings on the UI thread later; the flag stays set until then.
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
        // Every variable id is refused, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never has real work: super was given zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentPhoneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false still gives the root the parent's layout params
        // without adding it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fimplus_input_phone_verify_code, root, attachToRoot);
    }
}
