/*
 * Binds the roll-call dialog's layout. The subclass only fills in the views that the base class
 * holds. mapBindings gathers three text views and their container into a four-slot array. The
 * private constructor casts them straight into the base constructor's arguments, then tags the
 * root and invalidates. mDirtyFlags is the only state here, and since nothing is bound, a rebind
 * pass only resets it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_rollup_conference.xml
 * (the tree's RollupConferenceDialogBinding is its base; RollupConferenceDialog, the roll-call question): the views with ids, looked up once when the layout is bound.
 */
public class RollupConferenceDialogBindingImpl extends RollupConferenceDialogBinding {
    /**
     * Id-to-slot table. Slot 2 is the container, placed between the second and third texts,
     * because the base constructor takes its views in this order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.first_text, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.second_text, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_container, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.third_text, 3);
    }


    private long mDirtyFlags = -1L;

    public RollupConferenceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots for the four ids. The null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RollupConferenceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. The casts throw if a view's type
        // differs, for example if text_container is not a ConstraintLayout.
        super(bindingComponent, root, 0, (CustomTextView) bindings[0], (CustomTextView) bindings[1], (ConstraintLayout) bindings[2], (CustomTextView) bindings[3]);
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
        // Returns false for every id, since the layout binds no variables.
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
