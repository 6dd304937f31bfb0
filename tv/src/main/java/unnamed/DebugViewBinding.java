/*
 * Holds the debug layout's single text view and a one-bit dirty state for the data-binding
 * runtime. The public constructor maps the view tree into an array once, and the private one casts
 * slot 0 into text, tags the root and invalidates. invalidateAll sets the bit and asks for a
 * rebind, and executeBindings only clears it, since the layout has no variables to apply.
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
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/debug_view.xml (the
 * players' debug lines, DebugView): its text view.
 */
public class DebugViewBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the slot numbers must
     * match the indices the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.debug_text, 0);
    }

    @NonNull
    public final CustomTextView text;

    /**
     * Starts at -1 (every bit set); the constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public DebugViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the array length, one slot per id in sViewsWithIds; null means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private DebugViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text = (CustomTextView) bindings[0];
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
        // Returns false for every id, because this layout accepts no variables.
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
    public static DebugViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.debug_view, root, attachToRoot);
    }

    @NonNull
    public static DebugViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.debug_view, null, false);
    }

    @NonNull
    public static DebugViewBinding bind(@NonNull View view) {
        return (DebugViewBinding) bind(null, view, pio.enf.navigatiON.R.layout.debug_view);
    }
}
