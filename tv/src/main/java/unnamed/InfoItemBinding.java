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
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_device_info.xml (DeviceInfoFragment's rows):
 * the views with ids, looked up once when the layout is bound, and the layout's variable 'model'.
 */
public class InfoItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 0);
        sViewsWithIds.put(R.id.value, 1);
    }

    @NonNull
    public final CustomTextView title;
    @NonNull
    public final CustomTextView value;

    // The model is DeviceInfoFragment.InfoItem, a Kotlin inner class; it is held as an Object so
    // that Kotlin, which reads this file's signatures, need not resolve that class from Java.
    @Nullable
    private Object mModel;

    private long mDirtyFlags = -1L;

    public InfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (CustomTextView) bindings[0];
        this.value = (CustomTextView) bindings[1];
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
    public void setModel(@Nullable Object model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getModel() {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeviceInfoFragment.InfoItem m = (DeviceInfoFragment.InfoItem) mModel;
        if ((dirtyFlags & 1L) != 0 && m != null) {
            title.setText(m.getTitle());
            value.setText(m.getValue());
        }
    }

    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_device_info, root, attachToRoot);
    }

    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_device_info, null, false);
    }

    @NonNull
    public static InfoItemBinding bind(@NonNull View view) {
        return (InfoItemBinding) bind(null, view, R.layout.layout_item_device_info);
    }
}
