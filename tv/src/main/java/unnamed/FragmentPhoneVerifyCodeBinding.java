package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomInputView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_fimplus_input_phone_verify_code.xml
 * (FimPlusPhoneInputFragment: t Back, u Continue, v the phone, w the password): the views with ids,
 * looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentPhoneVerifyCodeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 0);
        sViewsWithIds.put(R.id.submit_button, 1);
        sViewsWithIds.put(R.id.input_field, 2);
        sViewsWithIds.put(R.id.password_field, 3);
    }

    @NonNull
    public final CustomButton t;
    @NonNull
    public final CustomButton u;
    @NonNull
    public final CustomInputView v;
    @NonNull
    public final CustomInputView w;

    public FragmentPhoneVerifyCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPhoneVerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.t = (CustomButton) bindings[0];
        this.u = (CustomButton) bindings[1];
        this.v = (CustomInputView) bindings[2];
        this.w = (CustomInputView) bindings[3];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
