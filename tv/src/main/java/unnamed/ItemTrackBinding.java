/*
 * Keeps the track name text and the selected-state image of a track row layout. The R class is
 * written with its full package name instead of being imported, and it resolves the same ids and
 * layout. mapBindings fills two slots, and the constructor copies them into typed fields. With no
 * bound variables, executeBindings only clears the dirty flag that was set at construction.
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
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_track.xml
 * (one audio or subtitle track of the players' track panel, TrackAdapter): the views with ids,
 * looked up once when the layout is bound.
 */
public class ItemTrackBinding extends ViewDataBinding {
    /**
     * Maps each id to the slot that the private constructor casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.track_name, 0);
        // Slot 1 must hold a CustomImageView, because the constructor casts it to one.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.selected_icon, 1);
    }

    @NonNull
    public final CustomTextView trackName;

    @NonNull
    public final CustomImageView selectedIcon;

    /**
     * Starts with every bit set until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemTrackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is one slot per entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.trackName = (CustomTextView) bindings[0];
        this.selectedIcon = (CustomImageView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and queues the first rebind, which only resets the flag.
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
            // True until executeBindings has run at least once since the last invalidateAll.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because neither view is fed from data.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root and attachToRoot false, the row comes back detached.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_track, root, attachToRoot);
    }

    @NonNull
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_track, null, false);
    }

    @NonNull
    public static ItemTrackBinding bind(@NonNull View view) {
        // Passes a null component when looking up or creating the binding for an inflated track
        // row.
        return (ItemTrackBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_track);
    }
}
