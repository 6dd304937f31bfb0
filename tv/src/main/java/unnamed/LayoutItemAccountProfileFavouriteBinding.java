/*
 * Binds one favourite-genre tile. The image and name views are found by id, and a nullable model
 * supplies the genre's name, picture URL and selected state. setModel stores the model, sets dirty
 * bit 1 and requests a rebind. The bind pass later copies the model into the views and shows
 * selection as the root view's activated state. Instances come from the static inflate and bind
 * methods.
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
import vn.brivinia.mytvb2c.model.AccountProfileFavouriteModel;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_item_account_profile_favourite.xml (a genre of FavouriteAdapter): the views with
 * ids, looked up once when the layout is bound, and the variable model, which shows the genre's
 * name and picture and marks it when chosen.
 */
public class LayoutItemAccountProfileFavouriteBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 0);
        sViewsWithIds.put(R.id.name, 1);
    }

    @NonNull
    public final CustomImageView image;
    @NonNull
    public final CustomTextView name;

    /**
     * Kept so executeBindings and getModel can read it; the views change only during a bind pass,
     * not when this is assigned.
     */
    @Nullable
    private AccountProfileFavouriteModel model;

    private long mDirtyFlags = -1L;

    public LayoutItemAccountProfileFavouriteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutItemAccountProfileFavouriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (CustomImageView) bindings[0];
        this.name = (CustomTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable AccountProfileFavouriteModel model) {
        // The new model is stored without comparing it to the old one, so setting the same object
        // again still triggers a rebind.
        this.model = model;
        synchronized (this) {
            // OR-ing keeps any bit already set; bit 1 is the only one this class uses.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public AccountProfileFavouriteModel getModel() {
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
        // Returns false for every id, so the model reaches this binding only through setModel, not
        // through the generic variable path.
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
            // Copying and clearing the flags under the lock means a setModel that lands during the
            // view updates sets bit 1 again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both checks must pass. After invalidateAll with no model yet, the flags are 1 but model
        // is null, so the views keep whatever they showed before.
        if ((dirtyFlags & 1L) != 0 && model != null) {
            name.setText(model.getInterestName());
            getRoot().setActivated(model.isSelected());
            // Glide ties the request to the image view; if loading getInterestImg fails,
            // image_placeholder is drawn instead.
            GlideApp.with(image).load(model.getInterestImg()).error(R.drawable.image_placeholder).into(image);
        }
    }

    @NonNull
    public static LayoutItemAccountProfileFavouriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_account_profile_favourite, root, attachToRoot);
    }

    @NonNull
    public static LayoutItemAccountProfileFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_account_profile_favourite, null, false);
    }

    @NonNull
    public static LayoutItemAccountProfileFavouriteBinding bind(@NonNull View view) {
        return (LayoutItemAccountProfileFavouriteBinding) bind(null, view, R.layout.layout_item_account_profile_favourite);
    }
}
