/*
 * Holds direct references to the voucher dialog's three views, found in a single pass over the
 * inflated tree. The static id-to-slot table tells the base class's mapBindings where to put each
 * view, and the private constructor casts each slot into its field. The dirty flag only tracks
 * whether the first, empty binding pass has run.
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
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_voucher.xml (VoucherDialog: voucherInput the code, buttonClose Close, buttonApply Apply):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class DialogVoucherBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the array mapBindings returns; these indexes must match
     * the casts in the private constructor and stay below the size of 3 passed there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.voucher_input, 0);
        sViewsWithIds.put(R.id.button_close, 1);
        sViewsWithIds.put(R.id.button_apply, 2);
    }

    @NonNull
    public final CustomTextView voucherInput;
    @NonNull
    public final CustomButton buttonClose;
    @NonNull
    public final CustomButton buttonApply;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogVoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is evaluated as an argument because the other constructor must call super
        // first; a view whose id is absent leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogVoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.voucherInput = (CustomTextView) bindings[0];
        this.buttonClose = (CustomButton) bindings[1];
        this.buttonApply = (CustomButton) bindings[2];
        // Tags the root with this binding so DataBindingUtil.getBinding on that view can find it.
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
    public static DialogVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_voucher, root, attachToRoot);
    }

    @NonNull
    public static DialogVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_voucher, null, false);
    }

    @NonNull
    public static DialogVoucherBinding bind(@NonNull View view) {
        return (DialogVoucherBinding) bind(null, view, R.layout.dialog_voucher);
    }
}
