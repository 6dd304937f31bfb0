/*
 * Binds the search box layout, whose only view of interest is its root. No id lookup is needed:
 * mapBindings is asked for zero slots, and the root itself is cast into container. getRoot returns
 * that same root with the narrower type. Other bindings reach this class through bind when the box
 * is included in their layouts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_search_box.xml,
 * the search button the service homes and lists include as search_view: its root (container).
 */
public class IncludedLayoutBinding extends ViewDataBinding {
    /**
     * Empty, as the root is taken directly rather than looked up by id; any id added here would
     * need a slot count above 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }


    @NonNull
    public final LinearLayoutCompat container;

    private long mDirtyFlags = -1L;

    public IncludedLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero slots, so the returned array holds nothing and the private constructor ignores it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0, null, sViewsWithIds));
    }

    private IncludedLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException here if the layout's root is not a LinearLayoutCompat.
        this.container = (LinearLayoutCompat) root;
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        // Narrows the base type for callers; it repeats the constructor's cast, so it cannot fail
        // once construction has succeeded.
        return (LinearLayoutCompat) super.getRoot();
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
        // Refuses every id; the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; there is nothing to write.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_search_box, root, attachToRoot);
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_search_box, null, false);
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View view) {
        // Used by including bindings on the include's root view; the cast holds only if the mapper
        // maps layout_search_box to this class.
        return (IncludedLayoutBinding) bind(null, view, R.layout.layout_search_box);
    }
}
