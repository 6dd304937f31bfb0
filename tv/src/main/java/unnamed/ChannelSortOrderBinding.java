/*
 * Holds the three views of the channel sort-order screen, found once by id when the layout is
 * inflated or bound, and keeps one dirty flag so the binding pass runs once. That pass has nothing
 * to write. Callers get an instance from an inflate method or from bind on an existing view, then
 * read the public view fields directly.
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
 * Written by hand in place of the data-binding compiler's class for layout/fragment_config_channel_sort_order.xml (ChannelSortOrderFragment: buttonSortOrder arrange, dividerSortOrder the divider, buttonResetOrder restore):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class ChannelSortOrderBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The slot numbers must
     * match the casts in the private constructor, so slot 1 must stay the divider.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_sort_order, 0);
        sViewsWithIds.put(R.id.divider_sort_order, 1);
        sViewsWithIds.put(R.id.button_reset_order, 2);
    }

    @NonNull
    public final CustomTextView buttonSortOrder;
    @NonNull
    public final View dividerSortOrder;
    @NonNull
    public final CustomTextView buttonResetOrder;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ChannelSortOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns 3 slots, one per id in sViewsWithIds,
        // which the private constructor then casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChannelSortOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonSortOrder = (CustomTextView) bindings[0];
        this.dividerSortOrder = (View) bindings[1];
        this.buttonResetOrder = (CustomTextView) bindings[2];
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root view can find
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A set flag means a binding pass is still owed. requestRebind schedules
            // executePendingBindings, which calls executeBindings only while hasPendingBindings is
            // true.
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
        // The layout has no variables, so every id is refused and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written into the views. Clearing the flag is what makes hasPendingBindings
        // report false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ChannelSortOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and creates the binding registered for it. With
        // attachToRoot true, the new view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_config_channel_sort_order, root, attachToRoot);
    }

    @NonNull
    public static ChannelSortOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_config_channel_sort_order, null, false);
    }

    @NonNull
    public static ChannelSortOrderBinding bind(@NonNull View view) {
        return (ChannelSortOrderBinding) bind(null, view, R.layout.fragment_config_channel_sort_order);
    }
}
