/*
 * Binds the product-list layout: a static table maps each view id to an array slot, and the
 * constructor walks the inflated tree once to fill that array. All four views go to the parent
 * class, and the list and message views are also kept in fields here. Nothing is bound from data,
 * so a rebind only clears the dirty flag. Instances come from the inflate and bind factories,
 * which go through the data-binding library rather than calling the constructor directly.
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
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_product_list.xml (ProductListFragment2 through ListBinding; ProductListFragment: recyclerView the rows, titleView the message in their place):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentProductListBinding extends ListBinding {
    /**
     * Slot numbers here are the indexes into the array built by mapBindings. They must stay 0 to 3
     * and match the casts in the private constructor, or a view lands in the wrong field or a cast
     * fails.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_container, 0);
        sViewsWithIds.put(R.id.second_container, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final CustomTextView titleView;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings; bit 1 is the only bit set after that.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size, one slot per entry in sViewsWithIds; null means there are no
        // included layouts to track.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (LinearLayoutCompat) bindings[1], (CustomRecyclerView) bindings[2], (CustomTextView) bindings[3]);
        this.recyclerView = (CustomRecyclerView) bindings[2];
        this.titleView = (CustomTextView) bindings[3];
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
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, root, attachToRoot);
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, null, false);
    }

    @NonNull
    public static FragmentProductListBinding bind(@NonNull View view) {
        return (FragmentProductListBinding) bind(null, view, R.layout.fragment_product_list);
    }
}
