/*
 * Binds one device row: five views are mapped by id into fixed slots when the binding is built,
 * and a single model variable is held with a dirty bit. setModel stores the model, sets the bit
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and writes
 * the model's device name into tvDevice. invalidateAll sets the same bit, so a rebind after it
 * rewrites the name from the current model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_device.xml (DeviceListAdapter, DeviceAdapter):
 * the views with ids, looked up once when the layout is bound, and the layout's variable 'model'.
 */
public class DeviceItemBinding extends ViewDataBinding {
    /**
     * Slots 0 to 4 here are the indices the private constructor reads, and 5 is the array size
     * passed to mapBindings; adding an id means updating all three.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_container, 0);
        sViewsWithIds.put(R.id.tv_device, 1);
        sViewsWithIds.put(R.id.btn_delete, 2);
        sViewsWithIds.put(R.id.iv_trash, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final CustomTextView tvDevice;
    @NonNull
    public final FrameLayout btnDelete;
    @NonNull
    public final ImageView ivTrash;
    @NonNull
    public final View divider;

    /**
     * Null until setModel is called; executeBindings skips the text while it is null.
     */
    @Nullable
    private vn.brivinia.mytvb2c.model.DeviceModel mModel;

    private long mDirtyFlags = -1L;

    public DeviceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContainer = (LinearLayout) bindings[0];
        this.tvDevice = (CustomTextView) bindings[1];
        this.btnDelete = (FrameLayout) bindings[2];
        this.ivTrash = (ImageView) bindings[3];
        this.divider = (View) bindings[4];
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

    /** The layout's one variable: the row's model, shown by the next executeBindings. */
    public void setModel(@Nullable vn.brivinia.mytvb2c.model.DeviceModel model) {
        this.mModel = model;
        synchronized (this) {
            // OR keeps any bit already pending, so setting the model twice before a frame still
            // gives one rebind that reads the latest model.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public vn.brivinia.mytvb2c.model.DeviceModel getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The generic path takes nothing, so the model can only be set through setModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a setModel that lands after this
        // point sets the bit again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        vn.brivinia.mytvb2c.model.DeviceModel m = mModel;
        // A null model leaves tvDevice's text as it was, so a recycled row given null keeps the
        // name it showed before.
        if ((dirtyFlags & 1L) != 0 && m != null) {
            tvDevice.setText(m.getDeviceName());
        }
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil, which returns the binding for layout_item_device with
        // the caller's parent and attach choice.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_device, root, attachToRoot);
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_device, null, false);
    }

    @NonNull
    public static DeviceItemBinding bind(@NonNull View view) {
        return (DeviceItemBinding) bind(null, view, R.layout.layout_item_device);
    }
}
