/*
 * Binds the grid poster layout and exposes its content view as one typed field. mapBindings looks
 * the view up by id into a one-slot array, and the private constructor casts slot 0 into
 * itemContent. invalidateAll, hasPendingBindings and executeBindings share a dirty flag under the
 * object's lock. Since nothing is bound, executeBindings only resets that flag to 0.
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
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_content_grid.xml
 * (a poster of a category list's grid, ContentListAdapter): the poster view.
 */
public class BingItemContentViewV2 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only slot; it must stay below the length of 1 given to mapBindings.
        sViewsWithIds.put(R.id.item_content, 0);
    }

    @NonNull
    public final ItemContentView itemContent;

    /**
     * -1 makes a rebind pending from construction; invalidateAll then sets 1 and executeBindings
     * sets 0.
     */
    private long mDirtyFlags = -1L;

    public BingItemContentViewV2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private BingItemContentViewV2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContent = (ItemContentView) bindings[0];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings for a later frame.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static BingItemContentViewV2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_content_grid, root, attachToRoot);
    }

    @NonNull
    public static BingItemContentViewV2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's layout_ attributes are not turned into layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_content_grid, null, false);
    }

    @NonNull
    public static BingItemContentViewV2 bind(@NonNull View view) {
        return (BingItemContentViewV2) bind(null, view, R.layout.layout_item_content_grid);
    }
}
