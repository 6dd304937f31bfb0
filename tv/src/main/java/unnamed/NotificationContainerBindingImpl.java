/*
 * Binds fragment_notification_container.xml, whose one view with an id, container, is found once
 * and handed to NotificationContainerBinding's constructor as a FrameLayout. With no variables,
 * the dirty flag only records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_notification_container.xml (NotificationFragment): the implementation of the tree's
 * NotificationContainerBinding,
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class NotificationContainerBindingImpl extends NotificationContainerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 of the array mapBindings fills; the count 1 passed to mapBindings below must
        // cover every slot listed here.
        sViewsWithIds.put(R.id.container, 0);
    }

    private long mDirtyFlags = -1L;

    public NotificationContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private NotificationContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the container view in the layout is not a
        // FrameLayout.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit; executeBindings clears it, leaving hasPendingBindings false
            // afterwards.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
