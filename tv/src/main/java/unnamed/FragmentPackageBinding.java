/*
 * Holds the main-package and extra-package text views and the package grid of the package layout
 * as final fields, filled once from the inflated tree. Construction goes through mapBindings with
 * three slots and the private constructor's casts. The widget types are written fully qualified
 * since none are imported. Rebinding does nothing except clear mDirtyFlags.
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
 * Written by hand in place of the data-binding compiler's class for layout/fragment_package.xml (PackageFragment):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentPackageBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0, 1 and 2 feed btMainPackage, btExtraPackage and packageGrid in that order.
        sViewsWithIds.put(R.id.bt_main_package, 0);
        sViewsWithIds.put(R.id.bt_extra_package, 1);
        sViewsWithIds.put(R.id.package_grid, 2);
    }

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView btMainPackage;
    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView btExtraPackage;
    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView packageGrid;

    private long mDirtyFlags = -1L;

    public FragmentPackageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three matches the entries in sViewsWithIds; a smaller count would put the highest slot
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btMainPackage = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[0];
        this.btExtraPackage = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[1];
        this.packageGrid = (vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and posts the first rebind.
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
            // Reads under the same lock that invalidateAll and executeBindings write under.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in super), so no change reaches here that
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding's getRoot is the inflated layout root, not the parent, even when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_package, root, attachToRoot);
    }

    @NonNull
    public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_package, null, false);
    }

    @NonNull
    public static FragmentPackageBinding bind(@NonNull View view) {
        // Null asks for the default binding component.
        return (FragmentPackageBinding) bind(null, view, R.layout.fragment_package);
    }
}
