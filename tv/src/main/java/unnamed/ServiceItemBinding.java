/*
 * Binds one homepage service card: a logo image and a title, taken from a HomepageServiceModel.
 * mapBindings fills two slots from the id table, and the private constructor casts them into
 * fields. setModel stores the model, sets dirty bit 1L and requests a rebind. executeBindings
 * clears the flag, then writes the model's title into the text view and loads its logo with Glide.
 * The model is shared state between setModel, which may run at any time, and the deferred
 * executeBindings, which reads whatever model is current.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_service.xml (used by
 * HomepageServiceAdapter): the views with ids, looked up once when the layout is bound, and its
 * variable model (the service), whose title and logo go into the views when bound.
 */
public class ServiceItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_logo, 0);
        sViewsWithIds.put(R.id.text_title, 1);
    }

    @NonNull
    public final CustomImageView imageLogo;
    @NonNull
    public final CustomTextView textTitle;

    // variables
    @Nullable
    private HomepageServiceModel mModel;

    /**
     * Only bit 1L is used, meaning the model changed or everything is invalid. The initial -1L
     * also has that bit set.
     */
    private long mDirtyFlags = -1L;

    public ServiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageLogo = (CustomImageView) bindings[0];
        this.textTitle = (CustomTextView) bindings[1];
        setRootTag(root);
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
            return mDirtyFlags != 0L;
        }
    }

    public void setModel(@Nullable HomepageServiceModel model) {
        // Assigned outside the lock; executeBindings reads the field later, so the last model set
        // before the rebind is the one shown.
        mModel = model;
        synchronized (this) {
            // OR keeps any bit already set. Example: flags 0 after a bind, then setModel, gives 1,
            // so hasPendingBindings turns true until the next rebind.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public HomepageServiceModel getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a model reaches the views only through setModel.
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
        // Copied to a local after the flags are cleared, so one consistent model is used for both
        // views.
        HomepageServiceModel model = mModel;
        // A null model clears the title text.
        textTitle.setText(model == null ? null : model.getTitle());
        // A null model loads no image, so whatever logo the view showed before is left in place.
        if (model != null) {
            // Glide loads the logo asynchronously into the same view whose context it is tied to.
            GlideApp.with(imageLogo).load(model.getLogo()).into(imageLogo);
        }
    }

    @NonNull
    public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_service, root, attachToRoot);
    }

    @NonNull
    public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_service, null, false);
    }

    @NonNull
    public static ServiceItemBinding bind(@NonNull View view) {
        return (ServiceItemBinding) bind(null, view, R.layout.layout_item_service);
    }
}
