/*
 * Wraps the loading cover's layout in a binding whose only view is the root FrameLayout, returned
 * by getLoading. Callers get instances through the static inflate and bind methods, which go
 * through DataBindingUtil. The constructor tags the root and marks the binding dirty. The queued
 * executeBindings only clears that mark, since the layout has no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_progress.xml
 * (the loading cover of the profile list): the views with ids, looked up once when the layout is
 * bound.
 */
public class LayoutProgressBinding extends ViewDataBinding {
    /**
     * Left empty, so mapBindings records no child view; the root is reached through getRoot
     * instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }


    private long mDirtyFlags = -1L;

    public LayoutProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a one-slot array with no included layouts; the private constructor
        // never reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private LayoutProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are registered, so onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    /** The cover itself (the layout's root), as the service homes and lists read it. */
    @NonNull
    public FrameLayout getLoading() {
        // This cast holds only while the layout's root element is a FrameLayout; any other root
        // type throws ClassCastException here.
        return (FrameLayout) getRoot();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1 with the one dirty bit; requestRebind then queues
            // executeBindings, which resets it to 0.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_progress, root, attachToRoot);
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_progress, null, false);
    }

    @NonNull
    public static LayoutProgressBinding bind(@NonNull View view) {
        return (LayoutProgressBinding) bind(null, view, R.layout.layout_progress);
    }
}
