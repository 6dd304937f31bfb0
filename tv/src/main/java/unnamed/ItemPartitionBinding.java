/*
 * Holds the five views of one episode in the player's episode panel: partition label, title,
 * publish date, duration and a progress bar. They are located once through mapBindings and exposed
 * as final fields. The binding writes no values, so the caller sets the text and progress.
 * mDirtyFlags only tracks a requested rebind: invalidateAll sets it and calls requestRebind,
 * executeBindings clears it, and hasPendingBindings reports it.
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
 * layout/layout_item_partition_in_player.xml (an episode of the players' episode panel,
 * PartitionAdapter): the views with ids, looked up once when the layout is bound.
 */
public class ItemPartitionBinding extends ViewDataBinding {
    /**
     * Slots 0 to 4 must line up with the size 5 and the cast order in the private constructor;
     * progress_partition takes slot 4 and is cast to ProgressBar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_partition, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_title, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_publish_date, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_duration, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.progress_partition, 4);
    }

    @NonNull
    public final CustomTextView tvPartition;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomTextView tvPublishDate;

    @NonNull
    public final CustomTextView tvDuration;

    @NonNull
    public final ProgressBar progressPartition;

    /**
     * Overwritten to 1 by the constructor's invalidateAll, then to 0 on the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemPartitionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five-slot array from mapBindings is handed to the private constructor, which assigns
        // the final fields from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemPartitionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPartition = (CustomTextView) bindings[0];
        this.tvTitle = (CustomTextView) bindings[1];
        this.tvPublishDate = (CustomTextView) bindings[2];
        this.tvDuration = (CustomTextView) bindings[3];
        this.progressPartition = (ProgressBar) bindings[4];
        setRootTag(root);
        // Called last, after every field is set, so the scheduled pass never sees unassigned
        // views.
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
            // True between invalidateAll and the next executeBindings, false after it.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, since no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemPartitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil so the root is tagged and the binding can later be
        // found from it.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_partition_in_player, root, attachToRoot);
    }

    @NonNull
    public static ItemPartitionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the root.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_partition_in_player, null, false);
    }

    @NonNull
    public static ItemPartitionBinding bind(@NonNull View view) {
        // The null component means no DataBindingComponent; the view must be the root of
        // layout_item_partition_in_player.
        return (ItemPartitionBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_partition_in_player);
    }
}
