/*
 * Binds one avatar cell. The constructor maps the avatar image and the selected-indicator image by
 * id, and setModel stores an AccountProfileAvatarModel and schedules a rebind. On the next
 * executeBindings, if bit 0 was set and a model is present, Glide loads the avatar image, cropped
 * to a circle, into imageAvatar, and shows a default drawable if the load fails. selectedIndicator
 * is only exposed here; nothing in this class changes it.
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
import vn.brivinia.mytvb2c.model.AccountProfileAvatarModel;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_account_profile_item_avatar.xml (an avatar of AvatarAdapter): the views with ids,
 * looked up once when the layout is bound, and the variable model, which loads the avatar's
 * picture into imageAvatar.
 */
public class ItemAvatarBinding extends ViewDataBinding {
    /**
     * Slot 0 is the avatar image and slot 1 the selection marker; the private constructor reads
     * the same slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_avatar, 0);
        sViewsWithIds.put(R.id.selected_indicator, 1);
    }

    @NonNull
    public final CustomImageView imageAvatar;
    @NonNull
    public final CustomImageView selectedIndicator;

    @Nullable
    private AccountProfileAvatarModel model;

    /**
     * Is -1 until the constructor's invalidateAll sets bit 0, so a new binding always starts
     * dirty.
     */
    private long mDirtyFlags = -1L;

    public ItemAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageAvatar = (CustomImageView) bindings[0];
        this.selectedIndicator = (CustomImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The model is stored before the bit is set, so the scheduled pass sees it; passing null still
     * sets the bit, but the pass then leaves the image unchanged.
     */
    public void setModel(@Nullable AccountProfileAvatarModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public AccountProfileAvatarModel getModel() {
        return model;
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
        long dirtyFlags;
        // The flags are copied and cleared inside one lock, so a setModel arriving after this
        // block sets the bit again and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both checks are needed: the bit shows the model changed since the last pass, and a null
        // model would fail on getAvatarImg.
        if ((dirtyFlags & 1L) != 0 && model != null) {
            // error swaps in the default avatar drawable when the load fails, and circleCrop
            // rounds the bitmap before it reaches the view.
            GlideApp.with(imageAvatar).load(model.getAvatarImg()).error(R.drawable.ic_avatar_profile_default).circleCrop().into(imageAvatar);
        }
    }

    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_account_profile_item_avatar, root, attachToRoot);
    }

    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view comes back detached.
        return DataBindingUtil.inflate(inflater, R.layout.layout_account_profile_item_avatar, null, false);
    }

    @NonNull
    public static ItemAvatarBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with no binding component; the cast
        // holds only if that layout id maps to this class.
        return (ItemAvatarBinding) bind(null, view, R.layout.layout_account_profile_item_avatar);
    }
}
