/*
 * Gives the notification home screen typed access to its category list, check-all button,
 * notification grid and error text. mapBindings scans the inflated tree once against
 * sViewsWithIds, filling a four-slot array. The private constructor casts that array into the
 * final fields, then tags the root and queues a rebind. Since the layout binds nothing,
 * executeBindings just marks the binding clean, and setVariable and onFieldChange refuse
 * everything.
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
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_notification_home.xml (NotificationFragment2):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentNotificationHomeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Key is the view id, value the index in the mapBindings array; indices 0 to 3 line up
        // with the four casts below.
        sViewsWithIds.put(R.id.category_list, 0);
        sViewsWithIds.put(R.id.btn_checked_all, 1);
        sViewsWithIds.put(R.id.notification_list, 2);
        sViewsWithIds.put(R.id.tv_notice_error, 3);
    }

    @NonNull
    public final CustomRecyclerView categoryList;
    @NonNull
    public final CustomButton btnCheckedAll;
    @NonNull
    public final CustomVerticalGridView notificationList;
    @NonNull
    public final CustomTextView tvNoticeError;

    /**
     * -1 and 1 both mean dirty; only executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotificationHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array and must cover every index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentNotificationHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.categoryList = (CustomRecyclerView) bindings[0];
        this.btnCheckedAll = (CustomButton) bindings[1];
        this.notificationList = (CustomVerticalGridView) bindings[2];
        this.tvNoticeError = (CustomTextView) bindings[3];
        // Stores this binding on the root view so a later bind or getBinding on that root can find
        // it.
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

    /**
     * True from construction until a rebind has run, and again after each invalidateAll.
     */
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
    public static FragmentNotificationHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class from the layout id; the result is typed by the
        // caller's target.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_home, root, attachToRoot);
    }

    @NonNull
    public static FragmentNotificationHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_home, null, false);
    }

    @NonNull
    public static FragmentNotificationHomeBinding bind(@NonNull View view) {
        return (FragmentNotificationHomeBinding) bind(null, view, R.layout.fragment_notification_home);
    }
}
