/*
 * Keeps the toast's description text view, found once through the id-to-slot map when the root is
 * bound. No variable is bound, so a rebind only clears the dirty flag, and the text is set by
 * whoever holds the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/toast_notification.xml (used by
 * SmallNotificationDialogFragment): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class ToastNotificationBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value 0 is the view's slot in the array from mapBindings, which has room for exactly
        // 1 slot.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.description_text, 0);
    }

    @NonNull
    public final CustomTextView descriptionText;

    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1, and the first
     * executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    public ToastNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views once and places each view whose id is in
        // sViewsWithIds in its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ToastNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.descriptionText = (CustomTextView) bindings[0];
        // Tags the root with this binding, so DataBindingUtil.getBinding on that view returns it.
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
    public static ToastNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.toast_notification, root, attachToRoot);
    }

    @NonNull
    public static ToastNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.toast_notification, null, false);
    }

    @NonNull
    public static ToastNotificationBinding bind(@NonNull View view) {
        return (ToastNotificationBinding) bind(null, view, pio.enf.navigatiON.R.layout.toast_notification);
    }
}
