/*
 * Collects the device list, the empty-state text, the layout_kplus container and its list from the
 * manage-device layout into final fields. The public constructor walks the inflated root once with
 * mapBindings, and the private one casts the four slots in the order set in sViewsWithIds.
 * invalidateAll then queues a rebind that does nothing but clear mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_manage_device.xml (ManageDeviceFragment):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentManageDeviceBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The index is the position in the mapBindings array, not anything in the layout;
        // reordering these means reordering the casts too.
        sViewsWithIds.put(R.id.recycler_device, 0);
        sViewsWithIds.put(R.id.layout_empty, 1);
        sViewsWithIds.put(R.id.layout_kplus, 2);
        sViewsWithIds.put(R.id.recycler_kplus, 3);
    }

    @NonNull
    public final RecyclerView recyclerDevice;
    @NonNull
    public final CustomTextView layoutEmpty;
    @NonNull
    public final LinearLayout layoutKplus;
    @NonNull
    public final RecyclerView recyclerKplus;

    private long mDirtyFlags = -1L;

    public FragmentManageDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentManageDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.recyclerDevice = (RecyclerView) bindings[0];
        this.layoutEmpty = (CustomTextView) bindings[1];
        this.layoutKplus = (LinearLayout) bindings[2];
        this.recyclerKplus = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with executeBindings and hasPendingBindings, which read or write the same
        // flag and may run on different threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Posts executeBindings to run later on the UI thread instead of binding now.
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
    public static FragmentManageDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the root to the given parent; the result is the binding either
        // way, not the parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_manage_device, root, attachToRoot);
    }

    @NonNull
    public static FragmentManageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_manage_device, null, false);
    }

    @NonNull
    public static FragmentManageDeviceBinding bind(@NonNull View view) {
        // Passing null selects the default binding component; view has to be the root of
        // fragment_manage_device.
        return (FragmentManageDeviceBinding) bind(null, view, R.layout.fragment_manage_device);
    }
}
