/*
 * Binds the category row layout and exposes its horizontal grid as one typed field, found by id
 * once at bind time. The private constructor casts slot 0 of the array mapBindings returns, tags
 * the root so DataBindingUtil.getBinding can find this binding, and calls invalidateAll.
 * invalidateAll sets the dirty flag and schedules executeBindings, which has no variables to bind
 * and only clears the flag. hasPendingBindings reads the same flag under the object's lock.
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
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_row_cate.xml
 * (the category row of a service home, HomeRowAdapter): the views with ids.
 */
public class CateRowBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the only one, in line with the length of 1 passed to mapBindings.
        sViewsWithIds.put(R.id.recycler, 0);
    }

    @NonNull
    public final CustomHorizontalGridView recycler;

    private long mDirtyFlags = -1L;

    public CateRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private CateRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the view with id recycler is not a
        // CustomHorizontalGridView, and yields null if there is no such view.
        this.recycler = (CustomHorizontalGridView) bindings[0];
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
        // Returning false tells callers the variable id was not accepted.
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
    public static CateRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.layout_row_cate, root, attachToRoot);
    }

    @NonNull
    public static CateRowBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_row_cate, null, false);
    }

    @NonNull
    public static CateRowBinding bind(@NonNull View view) {
        return (CateRowBinding) bind(null, view, R.layout.layout_row_cate);
    }
}
