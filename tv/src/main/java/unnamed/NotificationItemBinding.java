/*
 * Shows one notification row: setItem stores the model, marks bit 1 dirty and asks for a rebind,
 * and executeBindings later copies the model's title, short description and time into the text
 * views and shows the unread mark only for unread items. The views come from one mapBindings pass
 * over the four ids registered in the static block.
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
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_notification.xml (NotificationAdapter):
 * the views with ids, looked up once when the layout is bound, and the layout's variable 'item'.
 */
public class NotificationItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.notification_title, 0);
        sViewsWithIds.put(R.id.notification_desc, 1);
        sViewsWithIds.put(R.id.notification_time, 2);
        sViewsWithIds.put(R.id.unread_mark, 3);
    }

    @NonNull
    public final CustomTextView notificationTitle;
    @NonNull
    public final CustomTextView notificationDesc;
    @NonNull
    public final CustomTextView notificationTime;
    @NonNull
    public final View unreadMark;

    /**
     * Only setItem writes this; executeBindings reads it outside the lock, so it shows whichever
     * item was set last when the rebind runs.
     */
    @Nullable
    private vn.brivinia.mytvb2c.model.NotificationModel mItem;

    private long mDirtyFlags = -1L;

    public NotificationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.notificationTitle = (CustomTextView) bindings[0];
        this.notificationDesc = (CustomTextView) bindings[1];
        this.notificationTime = (CustomTextView) bindings[2];
        this.unreadMark = (View) bindings[3];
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

    /** The layout's one variable: the row's notification, shown by the next executeBindings. */
    public void setItem(@Nullable vn.brivinia.mytvb2c.model.NotificationModel model) {
        this.mItem = model;
        synchronized (this) {
            // OR keeps bits already pending, so a full invalidation still waiting is not lost when
            // setItem runs before the rebind.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public vn.brivinia.mytvb2c.model.NotificationModel getItem() {
        return mItem;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so setting 'item' through the generic variable path is refused; setItem is
        // the only way to give the row its model.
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
            // Takes and clears the flags under the lock, so a setItem arriving during the view
            // updates sets the bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        vn.brivinia.mytvb2c.model.NotificationModel m = mItem;
        // A null item skips all four writes, leaving whatever the views already show; e.g. a row
        // bound before to an unread item keeps its text and visible mark after setItem(null).
        if ((dirtyFlags & 1L) != 0 && m != null) {
            notificationTitle.setText(m.getNotificationTitle());
            notificationDesc.setText(m.getNotificationShortDesc());
            notificationTime.setText(m.getTime());
            // isRead true hides the mark with GONE, which also gives up its space in the layout;
            // false shows it.
            unreadMark.setVisibility(m.isRead() ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_notification, root, attachToRoot);
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_notification, null, false);
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull View view) {
        return (NotificationItemBinding) bind(null, view, R.layout.layout_item_notification);
    }
}
