/*
 * Holds direct references to the title text, description text and two buttons of the
 * small_notification layout, each found once by id when a binding is built. A static id-to-slot
 * table drives mapBindings, and the private constructor casts each slot into a final field. A
 * single dirty flag, guarded by the binding's own lock, tracks whether a rebind pass is pending.
 * That pass only clears the flag and writes nothing into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/small_notification.xml (used by
 * CenterNotificationDialog): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class SmallNotificationBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The slots here are 0 to
     * 3, so the size passed below must be at least 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_title, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_desc, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_view, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_close, 3);
    }

    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final CustomButton buttonView;
    @NonNull
    public final CustomButton buttonClose;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it. After that, only bit 1 is ever set.
     */
    private long mDirtyFlags = -1L;

    public SmallNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree once and returns a four-slot array. If an id is not found in
        // the tree, its slot stays null, and that null ends up in the matching field despite the
        // annotation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SmallNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textTitle = (TextView) bindings[0];
        this.textDesc = (TextView) bindings[1];
        this.buttonView = (CustomButton) bindings[2];
        this.buttonClose = (CustomButton) bindings[3];
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every read and write of the flag happens under this object's lock, whichever thread
            // calls.
            mDirtyFlags = 1L;
        }
        // Schedules executePendingBindings for later instead of running it now.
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
            // Clearing the flag is the whole pass because the layout binds no variables.
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SmallNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this class without a check. The data-binding mapper must
        // therefore map small_notification to this type, or the call fails with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.small_notification, root, attachToRoot);
    }

    @NonNull
    public static SmallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.small_notification, null, false);
    }

    @NonNull
    public static SmallNotificationBinding bind(@NonNull View view) {
        return (SmallNotificationBinding) bind(null, view, pio.enf.navigatiON.R.layout.small_notification);
    }
}
