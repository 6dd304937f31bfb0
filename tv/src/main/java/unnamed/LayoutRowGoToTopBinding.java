/*
 * Binds the go-to-top row and exposes its single button. mapBindings finds button_search in the
 * inflated tree and puts it in slot 0. The private constructor copies that slot into buttonSearch,
 * tags the root and marks the binding dirty. With no variables in the layout, the queued
 * executeBindings only clears the mark.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_row_go_to_top.xml (used by
 * HomeVodAdapter (the last row of page 2)): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class LayoutRowGoToTopBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The index is the slot mapBindings fills, so it must stay below the count of 1 passed in
        // the public constructor.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_search, 0);
    }

    @NonNull
    public final CustomButton buttonSearch;

    private long mDirtyFlags = -1L;

    public LayoutRowGoToTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private LayoutRowGoToTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Null when the inflated tree has no button_search, despite the NonNull mark; a view of
        // another type under that id makes this cast throw.
        this.buttonSearch = (CustomButton) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Queues executeBindings for a later frame instead of running it now; hasPendingBindings
        // stays true until it runs.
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
        // Refuses every variable id, since the layout declares none.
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
    public static LayoutRowGoToTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is not added to
        // it.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_row_go_to_top, root, attachToRoot);
    }

    @NonNull
    public static LayoutRowGoToTopBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_row_go_to_top, null, false);
    }

    @NonNull
    public static LayoutRowGoToTopBinding bind(@NonNull View view) {
        return (LayoutRowGoToTopBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_row_go_to_top);
    }
}
