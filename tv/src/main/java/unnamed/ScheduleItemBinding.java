/*
 * Holds the three views of one schedule row, found once by id so the adapter can fill them without
 * repeated lookups. The public constructor has mapBindings walk the row's view tree and drop each
 * view whose id is listed in sViewsWithIds into that id's slot of a three-slot array. The private
 * constructor copies the slots into final fields, tags the root and marks the binding dirty. The
 * binding has no variables or observed fields, so a rebind only clears the dirty flag.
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
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_item_schedule_in_player.xml (a programme of the catch-up schedule panel,
 * ScheduleAdapter): the views with ids, looked up once when the layout is bound.
 */
public class ScheduleItemBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 2 must match
     * both the casts in the private constructor and the size of 3 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_time, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_title, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.status_indicator, 2);
    }

    @NonNull
    public final CustomTextView textTime;

    @NonNull
    public final CustomTextView textTitle;

    @NonNull
    public final View statusIndicator;

    /**
     * Starts as -1L, with every bit set, so hasPendingBindings reports true from the moment the
     * binding is built. After that only bit 1L is ever set.
     */
    private long mDirtyFlags = -1L;

    public ScheduleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textTime = (CustomTextView) bindings[0];
        this.textTitle = (CustomTextView) bindings[1];
        this.statusIndicator = (View) bindings[2];
        // Tags the root with this binding, so a later bind on the same view finds it instead of
        // building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Does not bind at once; it asks the base class to run executePendingBindings later, on a
        // following frame.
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
        // Clearing the flag is the whole bind, because the layout writes no expressions into its
        // views.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_schedule_in_player, root, attachToRoot);
    }

    @NonNull
    public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // parent itself.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_schedule_in_player, null, false);
    }

    @NonNull
    public static ScheduleItemBinding bind(@NonNull View view) {
        return (ScheduleItemBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_schedule_in_player);
    }
}
