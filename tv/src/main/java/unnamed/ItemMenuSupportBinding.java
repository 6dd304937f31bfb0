/*
 * Holds the twelve views of one left-menu entry. They form three parallel groups (default, type2,
 * type3), each a LinearLayout with an indicator, icon and title. One mapBindings pass locates all
 * twelve into final fields, and the binding writes nothing into them. mDirtyFlags serves only
 * hasPendingBindings: invalidateAll raises it and schedules a rebind, and executeBindings lowers
 * it. The code holding the binding decides what each group shows.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_menu_left.xml (used by
 * MenuSupportAdapter (the left menu)): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class ItemMenuSupportBinding extends ViewDataBinding {
    /**
     * Slots run 0 to 11 in groups of four, layout, indicator, icon and title, for default, then
     * type2, then type3. Adding a view means changing this map, the count 12 and the casts
     * together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_default, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.indicator_default, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.icon_default, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title_default, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_type2, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.indicator_type2, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.icon_type2, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title_type2, 7);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_type3, 8);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.indicator_type3, 9);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.icon_type3, 10);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title_type3, 11);
    }

    @NonNull
    public final LinearLayout layoutDefault;
    @NonNull
    public final View indicatorDefault;
    @NonNull
    public final CustomImageView iconDefault;
    @NonNull
    public final CustomTextView titleDefault;
    @NonNull
    public final LinearLayout layoutType2;
    @NonNull
    public final View indicatorType2;
    @NonNull
    public final CustomImageView iconType2;
    @NonNull
    public final CustomTextView titleType2;
    @NonNull
    public final LinearLayout layoutType3;
    @NonNull
    public final View indicatorType3;
    @NonNull
    public final CustomImageView iconType3;
    @NonNull
    public final CustomTextView titleType3;

    private long mDirtyFlags = -1L;

    public ItemMenuSupportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size; it must exceed the highest slot in sViewsWithIds (11), or storing
        // that view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemMenuSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutDefault = (LinearLayout) bindings[0];
        // The indicators are typed as plain View, so any view type with those ids casts; only the
        // icons and titles need the custom widget types.
        this.indicatorDefault = (View) bindings[1];
        this.iconDefault = (CustomImageView) bindings[2];
        this.titleDefault = (CustomTextView) bindings[3];
        this.layoutType2 = (LinearLayout) bindings[4];
        this.indicatorType2 = (View) bindings[5];
        this.iconType2 = (CustomImageView) bindings[6];
        this.titleType2 = (CustomTextView) bindings[7];
        this.layoutType3 = (LinearLayout) bindings[8];
        this.indicatorType3 = (View) bindings[9];
        this.iconType3 = (CustomImageView) bindings[10];
        this.titleType3 = (CustomTextView) bindings[11];
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, which just clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than ORing, which replaces the initial -1L.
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
        // No variable ids exist for this layout, so each call reports the variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, after which hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemMenuSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_menu_left, root, attachToRoot);
    }

    @NonNull
    public static ItemMenuSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent; the returned root is detached and has no parent-based layout
        // params.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_menu_left, null, false);
    }

    @NonNull
    public static ItemMenuSupportBinding bind(@NonNull View view) {
        // Wraps an existing root of layout_item_menu_left with no DataBindingComponent.
        return (ItemMenuSupportBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_menu_left);
    }
}
