/*
 * Holds the three views of one compact episode entry: partition label, duration and progress bar,
 * found by one mapBindings pass into final fields. The binding writes nothing to them, so the
 * adapter sets text and progress itself. mDirtyFlags only answers hasPendingBindings:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_item_partition_compact.xml (an episode of a clip's episode panel, PartitionAdapter):
 * the views with ids, looked up once when the layout is bound.
 */
public class ItemPartitionCompactBinding extends ViewDataBinding {
    /**
     * Uses the same id names as ItemPartitionBinding but without title and publish date, so slots
     * differ: tv_duration is slot 1 here and 3 there, and progress_partition is 2 here and 4
     * there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_partition, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_duration, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.progress_partition, 2);
    }

    @NonNull
    public final CustomTextView tvPartition;

    @NonNull
    public final CustomTextView tvDuration;

    @NonNull
    public final ProgressBar progressPartition;

    /**
     * Goes from -1L to 1L in the constructor and to 0 on the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemPartitionCompactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 matches the three mapped slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPartitionCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPartition = (CustomTextView) bindings[0];
        this.tvDuration = (CustomTextView) bindings[1];
        // Cast to ProgressBar; another view type under progress_partition throws
        // ClassCastException at construction.
        this.progressPartition = (ProgressBar) bindings[2];
        setRootTag(root);
        // Schedules a first pass that only clears the dirty flag.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings take.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id; this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no views are written.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemPartitionCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_partition_compact, root, attachToRoot);
    }

    @NonNull
    public static ItemPartitionCompactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_partition_compact, null, false);
    }

    @NonNull
    public static ItemPartitionCompactBinding bind(@NonNull View view) {
        // Passes no DataBindingComponent; the view must be the root of
        // layout_item_partition_compact.
        return (ItemPartitionCompactBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_partition_compact);
    }
}
