/*
 * Keeps the day name, separator and day number views of one programme-guide date cell, found in a
 * single pass over the inflated tree. No variables are bound, so mDirtyFlags only records whether
 * a rebind is pending. invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reads it. Callers set text on the public views directly.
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
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_epg_date.xml
 * (a day of the programme guide, EpgDateAdapter): the views with ids, looked up once when the
 * layout is bound.
 */
public class ItemEpgDateBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots 0 to 2 must match the
     * casts in the private constructor and stay below the size 3 passed in.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.day_name, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.separator, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.day_number, 2);
    }

    @NonNull
    public final CustomTextView dayName;

    @NonNull
    public final View separator;

    @NonNull
    public final CustomTextView dayNumber;

    /**
     * Starts at -1L, all bits set, so the binding counts as pending from the start; the
     * constructor's invalidateAll sets it to 1L and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemEpgDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 3-slot array, one slot per id in sViewsWithIds;
        // the array goes to the private constructor because the final fields can only be assigned
        // there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemEpgDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dayName = (CustomTextView) bindings[0];
        this.separator = (View) bindings[1];
        this.dayNumber = (CustomTextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass; that pass only clears the flag,
        // since nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All three methods that touch mDirtyFlags do so under this object's monitor, so a read in
        // hasPendingBindings never interleaves with a write.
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
    public static ItemEpgDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_epg_date, root, attachToRoot);
    }

    @NonNull
    public static ItemEpgDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the new root is not attached, and its layout
        // params are not resolved against any container.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_epg_date, null, false);
    }

    @NonNull
    public static ItemEpgDateBinding bind(@NonNull View view) {
        return (ItemEpgDateBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_epg_date);
    }
}
