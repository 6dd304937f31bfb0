/*
 * Binds the notification detail dialog: its content container, title, description and close button
 * are mapped by id into four slots when the binding is built, then cast into fields. The dirty bit
 * set by invalidateAll is only cleared by executeBindings, since no text is bound from data. The
 * dialog fills the title and description through the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/notification_detail_v2_scale_screen_text.xml (used by
 * NotificationDetailDialog2): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class DialogNotificationDetailBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the container, 1 the title, 2 the description and 3 the close button; the
        // constructor reads them by these indices.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_content, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.txt_title, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.txt_desc, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_close, 3);
    }

    @NonNull
    public final LinearLayoutCompat layoutContent;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final CustomButton btnClose;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, and executeBindings brings it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogNotificationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 must equal the number of ids mapped above; a smaller count leaves no room in the array
        // for slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogNotificationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutContent = (LinearLayoutCompat) bindings[0];
        this.txtTitle = (TextView) bindings[1];
        this.txtDesc = (TextView) bindings[2];
        this.btnClose = (CustomButton) bindings[3];
        setRootTag(root);
        // Requests the first binding pass, which only resets the flag.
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
            // Read under the same lock that invalidateAll and executeBindings write under.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because the layout declares no variable ids to set.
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
    public static DialogNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil makes for notification_detail_v2_scale_screen_text;
        // the layout id ties this class to that file.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.notification_detail_v2_scale_screen_text, root, attachToRoot);
    }

    @NonNull
    public static DialogNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.notification_detail_v2_scale_screen_text, null, false);
    }

    @NonNull
    public static DialogNotificationDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout, and the cast holds only if the view came
        // from notification_detail_v2_scale_screen_text.
        return (DialogNotificationDetailBinding) bind(null, view, pio.enf.navigatiON.R.layout.notification_detail_v2_scale_screen_text);
    }
}
