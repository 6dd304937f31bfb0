/*
 * Binds the channel sort-order item layout and exposes its channel view as one typed field.
 * mapBindings walks the tree once and puts the view with id ivw_channel in slot 0. The private
 * constructor casts that slot into ivwChannel, then tags the root and calls invalidateAll. The
 * dirty flag that call sets is cleared by executeBindings, which binds nothing else, and read by
 * hasPendingBindings, each under the object's lock.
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
import vn.brivinia.mytvb2c.widget.ItemContentView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_channel_config_sort_order.xml (ChannelSortOrderResetFragment's channels):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class ChannelItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only slot; it must stay below the length of 1 given to mapBindings.
        sViewsWithIds.put(R.id.ivw_channel, 0);
    }

    @NonNull
    public final ItemContentView ivwChannel;

    /**
     * -1 makes hasPendingBindings true from construction; after that, 1 means dirty and 0 clean.
     */
    private long mDirtyFlags = -1L;

    public ChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivwChannel = (ItemContentView) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Defers executeBindings to a later frame rather than running it here.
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
        // No observable field is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_channel_config_sort_order, root, attachToRoot);
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_channel_config_sort_order, null, false);
    }

    @NonNull
    public static ChannelItemBinding bind(@NonNull View view) {
        // A null component makes DataBindingUtil use its default component.
        return (ChannelItemBinding) bind(null, view, R.layout.layout_item_channel_config_sort_order);
    }
}
