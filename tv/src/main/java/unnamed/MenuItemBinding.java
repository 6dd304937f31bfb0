/*
 * Binds one support-menu tab item, exposing its icon ImageView and title text. mapBindings places
 * imv_icon in slot 0 and tv_title in slot 1. The private constructor casts both, tags the root and
 * marks the binding dirty. Instances come only from the three-argument inflate here, since no bind
 * or parentless inflate is declared.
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
import android.widget.ImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_support.xml (SupportHomeFragment's tabs, MenuAdapter: tvTitle the tab's title, imvIcon its icon):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class MenuItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 must stay the ImageView and slot 1 the CustomTextView to match the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.imv_icon, 0);
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    @NonNull
    public final ImageView imvIcon;
    @NonNull
    public final CustomTextView tvTitle;

    private long mDirtyFlags = -1L;

    public MenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, covering indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imvIcon = (ImageView) bindings[0];
        this.tvTitle = (CustomTextView) bindings[1];
        setRootTag(root);
        // Runs after the fields are set; it queues a rebind whose executeBindings only clears the
        // dirty flag.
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
            // For example, 1 right after construction gives true; 0 after executeBindings gives
            // false.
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a list item, passing the parent as root with attachToRoot false applies the item's
        // layout params without the inflater adding the view.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_support, root, attachToRoot);
    }
}
