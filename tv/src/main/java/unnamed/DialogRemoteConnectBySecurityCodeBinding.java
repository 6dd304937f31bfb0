/*
 * Binds the remote-connect security-code dialog: Cancel as a direct field, and the code's six text
 * slots through the nested Slots holder. mapBindings finds only btn_cancel and the security_code
 * row by id. The six slot views are then read from that row by child position, not by id. No
 * variables are bound, so a rebind only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/dialog_remote_connect_by_security_code.xml (RemoteConnectBySecurityCodeDialog), under the names the
 * dialog reads: btnCancel is Cancel, v the six slots of the code (t to y, in order). The layout binds no
 * variables.
 */
public class DialogRemoteConnectBySecurityCodeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_cancel, 0);
        // Only the row's id is mapped here. Its children have no entries and are reached by
        // position inside Slots.
        sViewsWithIds.put(R.id.security_code, 1);
    }

    @NonNull
    public final CustomButton btnCancel;
    @NonNull
    public final Slots v;

    private long mDirtyFlags = -1L;

    /** The code's slots: the six text views of layout_otp inside security_code. */
    public static final class Slots {
        @NonNull
        public final CustomTextView t, u, v, w, x, y;

        /**
         * Reads children 0 to 5 in order, so the row's first six children must be the
         * CustomTextView slots in display order. A row with fewer children leaves the missing
         * fields null, because getChildAt returns null past the end. A child of another view type
         * makes the cast throw.
         */
        Slots(LinearLayout row) {
            t = (CustomTextView) row.getChildAt(0);
            u = (CustomTextView) row.getChildAt(1);
            v = (CustomTextView) row.getChildAt(2);
            w = (CustomTextView) row.getChildAt(3);
            x = (CustomTextView) row.getChildAt(4);
            y = (CustomTextView) row.getChildAt(5);
        }
    }

    public DialogRemoteConnectBySecurityCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array for the two mapped ids, whose indexes are 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogRemoteConnectBySecurityCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnCancel = (CustomButton) bindings[0];
        // The row is wrapped only once here, and Slots has final fields, so later changes to the
        // row's children are not reflected.
        this.v = new Slots((LinearLayout) bindings[1]);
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
}
