/*
 * Binds one homepage row, giving callers the row's title text and the horizontal grid named
 * recycler. mapBindings walks the inflated tree once and puts each view whose id appears in
 * sViewsWithIds into its slot. The private constructor copies slots 0 and 1 into the public
 * fields, tags the root and marks the binding dirty. The layout has no variables, so the queued
 * executeBindings only clears that mark.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_row_homepage.xml (used by
 * HomeVodAdapter (a row of page 2)): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class LayoutRowHomepageBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The private constructor reads slot 0 as a CustomTextView and slot 1 as a
        // CustomHorizontalGridView; swapping these indices makes the casts throw.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.recycler, 1);
    }

    @NonNull
    public final CustomTextView title;
    @NonNull
    public final CustomHorizontalGridView recycler;

    private long mDirtyFlags = -1L;

    public LayoutRowHomepageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one for each entry in sViewsWithIds; adding a higher index above needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutRowHomepageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (CustomTextView) bindings[0];
        this.recycler = (CustomHorizontalGridView) bindings[1];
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
            // For example, just after construction mDirtyFlags is 1, so this returns true; once
            // executeBindings has run it is 0 and this returns false.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutRowHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_row_homepage, root, attachToRoot);
    }

    @NonNull
    public static LayoutRowHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_row_homepage, null, false);
    }

    @NonNull
    public static LayoutRowHomepageBinding bind(@NonNull View view) {
        return (LayoutRowHomepageBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_row_homepage);
    }
}
