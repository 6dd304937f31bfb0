/*
 * Binds the fragment_fimplus_product layout to its RecyclerView, the one view with an id that the
 * code maps. mapBindings fills a one-slot array from the id table. The constructor casts that
 * slot, tags the root and requests a first rebind, which does nothing but clear the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_fimplus_product.xml (ExtraProductFragment: recyclerView the partner's packages):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentFimplusProductBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is the slot the constructor reads; the resulting field is the only view
        // reference this binding exposes.
        sViewsWithIds.put(R.id.recycler_view, 0);
    }
    @NonNull
    public final RecyclerView recyclerView;

    private long mDirtyFlags = -1L;

    public FragmentFimplusProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private FragmentFimplusProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If no view in the layout carries recycler_view, the slot stays null and so does the
        // NonNull field.
        this.recyclerView = (RecyclerView) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the library to run the pending bindings later rather than inside this call.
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
        // No observable fields are registered, since the super constructor was given 0 of them.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentFimplusProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type is inferred generically. The caller's parent supplies layout params, and
        // the root is attached to it only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fimplus_product, root, attachToRoot);
    }
}
