/*
 * Exposes the five views of a profile tile that carry ids: the avatar image, the edit overlay, the
 * edit icon, the type badge and the name text. On creation, mapBindings places each view in the
 * slot that the static table gives it, and the constructor casts slots 0 to 4 into typed fields,
 * so the table, the array size of 5 and the casts must all agree. The binding writes to none of
 * these views. Its dirty-flag methods only track whether the initial rebind has run.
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
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_item_account_profile.xml (a profile tile of ProfileListAdapter): the views with
 * ids, looked up once when the layout is bound.
 */
public class ItemProfileEditBinding extends ViewDataBinding {
    /**
     * Slots follow this order. Reordering entries here without reordering the matching casts would
     * give a field the wrong view or make its cast fail.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_avatar, 0);
        sViewsWithIds.put(R.id.edit_overlay, 1);
        sViewsWithIds.put(R.id.edit_icon, 2);
        sViewsWithIds.put(R.id.type_badge, 3);
        sViewsWithIds.put(R.id.text_name, 4);
    }

    @NonNull
    public final CustomImageView imageAvatar;
    @NonNull
    public final View editOverlay;
    @NonNull
    public final CustomTextView editIcon;
    @NonNull
    public final CustomImageView typeBadge;
    @NonNull
    public final CustomTextView textName;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must equal the number of ids in sViewsWithIds, or the higher slots have no room in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageAvatar = (CustomImageView) bindings[0];
        // The cast is only to View, so any view type that carries edit_overlay fits this slot.
        this.editOverlay = (View) bindings[1];
        this.editIcon = (CustomTextView) bindings[2];
        this.typeBadge = (CustomImageView) bindings[3];
        this.textName = (CustomTextView) bindings[4];
        setRootTag(root);
        // Called after the fields are assigned, so the queued rebind runs on a fully built
        // binding.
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
            // Zero means the rebind has already run, either the first one or one after a later
            // invalidateAll.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the tile layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and reset as one step under the lock. Nothing else is done because
            // no view depends on data.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id fixes which binding DataBindingUtil builds for the inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_account_profile, root, attachToRoot);
    }

    @NonNull
    public static ItemProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_account_profile, null, false);
    }

    @NonNull
    public static ItemProfileEditBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view that was already inflated from
        // layout_item_account_profile.
        return (ItemProfileEditBinding) bind(null, view, R.layout.layout_item_account_profile);
    }
}
