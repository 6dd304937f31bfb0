/*
 * Finds the two-button dialog's five views through the id-to-slot map and hands them to the base
 * class, which holds them as fields. No variable is bound, so executeBindings only clears the
 * dirty flag. The dialog's text, icon and button actions are set by whoever holds the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_two_button_lqmb.xml
 * (the tree's TwoButtonDialogBinding is its base; CheckGiftCodeDialog): the views with ids, looked
 * up once when the layout is bound.
 */
public class TwoButtonDialogBindingImpl extends TwoButtonDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 4 must match the casts and argument positions in the private constructor. OK
        // is 0 and cancel is 1.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_ok, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_cancel, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.view_root, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.warning_icon, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.message_view, 4);
    }

    private long mDirtyFlags = -1L;

    public TwoButtonDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the slot array to one past the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TwoButtonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so their order must follow the base constructor's parameters.
        // Passing the cancel button where OK is expected would still compile, since both are
        // CustomButton, but it would swap the buttons.
        super(bindingComponent, root, 0, (CustomButton) bindings[0], (CustomButton) bindings[1], (ConstraintLayout) bindings[2], (CustomImageView) bindings[3], (CustomTextView) bindings[4]);
        setRootTag(root);
        // Schedules the first rebind; hasPendingBindings stays true until it runs.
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
        // No variable exists, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; all view content comes from outside the binding.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
