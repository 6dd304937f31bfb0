/*
 * Exposes the reminder dialog's Skip and Pay buttons, its checkbox image and row, and its title as
 * typed fields. The public constructor passes the root and sViewsWithIds to mapBindings. That call
 * fills a five-slot array. The private constructor casts the slots in index order, tags the root
 * and calls invalidateAll. mDirtyFlags, locked on this, records whether a rebind is due, and
 * executeBindings only clears it because the layout binds nothing. inflate creates the views, and
 * bind wraps ones already inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/reminder_notification.xml (used by
 * ReminderNotificationDialog): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class ReminderNotificationBinding extends ViewDataBinding {
    /**
     * Id-to-slot table, using fully qualified R references. Slots 0 to 4 line up with the casts in
     * the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_skip, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_pay, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_checkbox, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_checkbox, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_title, 4);
    }

    @NonNull
    public final CustomButton buttonSkip;
    @NonNull
    public final CustomButton buttonPay;
    @NonNull
    public final ImageView imageCheckbox;
    @NonNull
    public final LinearLayout layoutCheckbox;
    @NonNull
    public final TextView textTitle;

    /**
     * Set to -1 so the binding counts as dirty from the start.
     */
    private long mDirtyFlags = -1L;

    public ReminderNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, one per id in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ReminderNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonSkip = (CustomButton) bindings[0];
        this.buttonPay = (CustomButton) bindings[1];
        // image_checkbox must be an ImageView and layout_checkbox a LinearLayout, or these casts
        // throw.
        this.imageCheckbox = (ImageView) bindings[2];
        this.layoutCheckbox = (LinearLayout) bindings[3];
        this.textTitle = (TextView) bindings[4];
        setRootTag(root);
        // Invalidates once, so the first frame runs executeBindings. That pass only resets the
        // flag to 0.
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
            // True until that first pass, and again after any later invalidateAll.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id, since the layout declares none.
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
    public static ReminderNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates reminder_notification and returns its binding, attaching it to root only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.reminder_notification, root, attachToRoot);
    }

    @NonNull
    public static ReminderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout params are not resolved and the view is not
        // attached.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.reminder_notification, null, false);
    }

    @NonNull
    public static ReminderNotificationBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from reminder_notification. The null component
        // means no DataBindingComponent is used.
        return (ReminderNotificationBinding) bind(null, view, pio.enf.navigatiON.R.layout.reminder_notification);
    }
}
