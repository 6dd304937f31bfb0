/*
 * Binds the web layout and exposes its single WebView, found by id once when the binding is built.
 * mapBindings fills a one-slot array, and the private constructor casts slot 0 into webView, tags
 * the root and marks a rebind as pending. invalidateAll and executeBindings write the dirty flag
 * and hasPendingBindings reads it, each under the object's lock. Apart from clearing that flag,
 * executeBindings has nothing to do.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/activity_web.xml (used by
 * WebActivity): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class ActivityWebBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the only one, matching the length of 1 passed to mapBindings below.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.web_view, 0);
    }

    @NonNull
    public final WebView webView;

    private long mDirtyFlags = -1L;

    public ActivityWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ActivityWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the layout has no view with id web_view, the slot is null and so is webView.
        this.webView = (WebView) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Defers executeBindings to a later frame instead of running it inline.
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
        // Returning false tells the caller the variable id was not taken.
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
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.activity_web, root, attachToRoot);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.activity_web, null, false);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        // A null component makes DataBindingUtil use its default component.
        return (ActivityWebBinding) bind(null, view, pio.enf.navigatiON.R.layout.activity_web);
    }
}
