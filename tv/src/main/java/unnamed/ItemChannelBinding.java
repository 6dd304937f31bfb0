/*
 * Binds a channel row item whose layout has one id'd child, an ItemContentView, which mapBindings
 * finds once and the constructor keeps in itemContent. setModel stores a ContentModel.Data, sets
 * the dirty bit and asks for a rebind. executeBindings then clears the bit and writes nothing to
 * the view, so the stored model is reached through getModel. hasPendingBindings reports whether
 * that bit is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import vn.brivinia.mytvb2c.widget.ItemContentView;
import vn.privavel.b2c.androidtv.common.model.ContentModel.Data;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_in_homepage_channel_row.xml (used by
 * ContentRowAdapter (channels)): the views with ids, looked up once when the layout is bound, and its
 * variable model, put into the views when bound.
 */
public class ItemChannelBinding extends ViewDataBinding {
    /**
     * item_content fills slot 0, the only slot the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.item_content, 0);
    }

    @NonNull
    public final ItemContentView itemContent;

    /**
     * Set by setModel and read back by getModel; no other method here reads it.
     */
    @Nullable
    private Data mModel;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContent = (ItemContentView) bindings[0];
        setRootTag(root);
        // Sets the dirty bit so one pass runs on the first frame.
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

    public void setModel(@Nullable Data model) {
        mModel = model;
        synchronized (this) {
            // OR keeps bits already pending, and requestRebind queues the pass for a later frame
            // instead of running it now.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public Data getModel() {
        return mModel;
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
        // Clearing the bit makes hasPendingBindings false once the scheduled pass has run.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_in_homepage_channel_row, root, attachToRoot);
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view comes back detached and the layout root's layout params are not
        // applied.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_in_homepage_channel_row, null, false);
    }

    @NonNull
    public static ItemChannelBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with no binding component; the cast
        // holds only if that layout id maps to this class.
        return (ItemChannelBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_in_homepage_channel_row);
    }
}
