/*
 * Holds references to the image and title views of the placeholder item layout, so callers can
 * reach them without searching the view tree. The constructor has mapBindings walk the root once
 * and fill a two-slot array from the static id table, then copies each slot into a typed final
 * field. No variables are bound here, so the invalidateAll, hasPendingBindings and executeBindings
 * cycle only raises and clears a flag and never touches a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_item_placeholder.xml (PlaceholderAdapter / PlaceholderViewHolder): the views with
 * ids, looked up once when the layout is bound.
 */
public class ItemPlaceholderBinding extends ViewDataBinding {
    /**
     * Maps each view id to an array slot. The private constructor reads slot 0 as the ImageView
     * and slot 1 as the TextView, so an entry here and its cast there must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 0);
        sViewsWithIds.put(R.id.title, 1);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

    /**
     * Starts at -1 with every bit set, so pending work is reported even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemPlaceholderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the array that mapBindings returns, and it must be at least the
        // highest slot in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, and no field is watched.
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[0];
        this.title = (TextView) bindings[1];
        // Tags the root with this binding, so bind can return the binding for the same view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Queues executeBindings for a later frame instead of running it now.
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
            // The flag is taken and zeroed under the same lock that invalidateAll uses, so an
            // invalidation made after this point stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with a null root it stays
        // detached.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_placeholder, root, attachToRoot);
    }

    @NonNull
    public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_placeholder, null, false);
    }

    @NonNull
    public static ItemPlaceholderBinding bind(@NonNull View view) {
        // Passes a null component, which leaves the binding with no DataBindingComponent.
        return (ItemPlaceholderBinding) bind(null, view, R.layout.layout_item_placeholder);
    }
}
