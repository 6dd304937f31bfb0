/*
 * Exposes the account info screen's list, logout button and loading overlay as fields filled in
 * one tree walk. The loading overlay is an included layout, so its slot holds the include's root
 * view, which is wrapped in its own LayoutProgressBinding instead of being cast. The binding pass
 * has nothing to set and just clears the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_account_info.xml (AccountInfoFragment):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentAccountInfoBinding extends ViewDataBinding {
    /**
     * Ids map to slots 0 to 2 of the array sized 3 below; slot 2 is the included layout's root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 0);
        sViewsWithIds.put(R.id.logout_button, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomButton logoutButton;
    @NonNull
    public final LayoutProgressBinding loadingView;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 1; any nonzero
     * value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentAccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[0];
        this.logoutButton = (CustomButton) bindings[1];
        // Wraps the include's root in its own binding, so its inner views are reached through
        // loadingView.
        this.loadingView = LayoutProgressBinding.bind((View) bindings[2]);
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
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the super call passes a count
        // of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_info, root, attachToRoot);
    }

    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container until the
        // caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_info, null, false);
    }

    @NonNull
    public static FragmentAccountInfoBinding bind(@NonNull View view) {
        return (FragmentAccountInfoBinding) bind(null, view, R.layout.fragment_account_info);
    }
}
