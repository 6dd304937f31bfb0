/*
 * Pairs the fragment_child_extra_product layout with typed references to its back header and its
 * list of choices. A static id-to-slot table drives mapBindings, which walks the inflated tree
 * once and fills a two-slot array. The private constructor then casts each slot into its final
 * field, tags the root and marks the binding dirty. The static inflate and bind entry points all
 * go through DataBindingUtil with this same layout id.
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

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_child_extra_product.xml (ChildExtraProductFragment: buttonBackExtra the back header, recyclerChildProduct the choices):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentExtraProductBinding extends ViewDataBinding {
    /**
     * Keys are view ids and values are slots in the array mapBindings returns. Each value must
     * match the index the private constructor casts, and must stay below the count passed to
     * mapBindings, here 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_back_extra, 0);
        sViewsWithIds.put(R.id.recycler_child_product, 1);
    }

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView buttonBackExtra;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerChildProduct;

    /**
     * Starts at -1L, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentExtraProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentExtraProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonBackExtra = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[0];
        this.recyclerChildProduct = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind; executeBindings later clears it to 0.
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
    public static FragmentExtraProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_child_extra_product, root, attachToRoot);
    }

    @NonNull
    public static FragmentExtraProductBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_child_extra_product, null, false);
    }

    @NonNull
    public static FragmentExtraProductBinding bind(@NonNull View view) {
        // Null selects the default binding component. The view must be the root of an inflated
        // fragment_child_extra_product.
        return (FragmentExtraProductBinding) bind(null, view, R.layout.fragment_child_extra_product);
    }
}
