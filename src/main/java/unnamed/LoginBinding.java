/*
 * Binds the login screen layout: a six-slot array from mapBindings, the root plus five views with
 * ids, is cast into the base class's button, message group, two input and message text fields. It
 * binds no expressions and has no includes, so its dirty flags only track whether a rebind is
 * still pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomInputView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public class LoginBinding extends BaseBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout root;
    /**
     * All bits set until the first executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.input_username, 1);
        sViewsWithIds.put(R.id.input_password, 2);
        sViewsWithIds.put(R.id.button_login, 3);
        sViewsWithIds.put(R.id.group_message, 4);
        sViewsWithIds.put(R.id.message, 5);
    }

    public LoginBinding(BindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public LoginBinding(
            BindingComponent component,
            View root,
            Object[] bindings) {
        // Zero local observable fields; the slot order 3, 4, 2, 1, 5 follows the base
        // constructor's parameter order, not the id table.
        super(
                component,
                root,
                0,
                (CustomButton) bindings[3],
                (LinearLayoutCompat) bindings[4],
                (CustomInputView) bindings[2],
                (CustomInputView) bindings[1],
                (CustomTextView) bindings[5]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs last so a rebind is requested only after root and the fields are set.
        invalidateAll();
    }

}
