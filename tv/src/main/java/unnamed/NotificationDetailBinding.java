/*
 * Binds notification_detail_v2.xml: mapBindings walks the layout once and fills a three-slot array
 * from the ids registered in the static block, and the constructor casts each slot into a final
 * field. The layout has no variables, so the dirty flag only tracks whether a rebind is pending
 * and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/notification_detail_v2.xml (used by
 * NotificationDetailDialog): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class NotificationDetailBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's value is its index in the bindings array; the count 3 passed to mapBindings
        // must exceed the highest index, here 2.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.iv_content, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.iv_close_button, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_button, 2);
    }

    @NonNull
    public final ImageView ivContent;
    @NonNull
    public final CustomButton ivCloseButton;
    @NonNull
    public final CustomButton tvButton;

    /**
     * -1 sets every bit, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public NotificationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NotificationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is ViewDataBinding's count of observed local fields, matching onFieldChange never
        // handling one.
        super(bindingComponent, root, 0);
        this.ivContent = (ImageView) bindings[0];
        // The casts must match the layout's view classes: iv_close_button and tv_button must be
        // CustomButton and iv_content an ImageView, or construction throws ClassCastException.
        this.ivCloseButton = (CustomButton) bindings[1];
        this.tvButton = (CustomButton) bindings[2];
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
    public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.notification_detail_v2, root, attachToRoot);
    }

    @NonNull
    public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.notification_detail_v2, null, false);
    }

    @NonNull
    public static NotificationDetailBinding bind(@NonNull View view) {
        return (NotificationDetailBinding) bind(null, view, pio.enf.navigatiON.R.layout.notification_detail_v2);
    }
}
