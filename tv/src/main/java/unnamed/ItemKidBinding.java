/*
 * Binds one kids'-row card, an image and a title, from a ContentModel.Data. setModel stores the
 * model, ORs the dirty bit and calls requestRebind. The later executeBindings clears the flag,
 * then sets the title text and loads the image through GlideApp. Until a non-null model is set,
 * executeBindings leaves both views untouched.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import vn.privavel.b2c.androidtv.common.model.ContentModel.Data;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_content_kid.xml (used by
 * ContentRowAdapter (the kids' rows)): the views with ids, looked up once when the layout is bound, and its
 * variable model, put into the views when bound.
 */
public class ItemKidBinding extends ViewDataBinding {
    /**
     * Slots 0 and 1 match the array size 2 passed to mapBindings and the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title, 1);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

    /**
     * Read only in executeBindings, so a new model appears on the next rebind pass, not during
     * setModel.
     */
    @Nullable
    private Data mModel;

    private long mDirtyFlags = -1L;

    public ItemKidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemKidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[0];
        this.title = (TextView) bindings[1];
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

    public void setModel(@Nullable Data model) {
        // The model is assigned outside the lock; only the flag update is synchronized.
        mModel = model;
        synchronized (this) {
            // ORs bit 1 into the flags rather than assigning, so bits already set, such as the
            // initial -1L, are kept.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public Data getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the model can only be set through setModel, not through
        // the generic variable interface.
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
        // The flags are cleared before the views are written. With a null model nothing is
        // written, so a reused card keeps its previous title and image. with(image) ties the Glide
        // request to that view, and into(image) replaces any earlier request on it.
        if (mModel != null) { title.setText(mModel.getContentTitle()); GlideApp.with(image).load(mModel.getContentImage()).into(image); }
    }

    @NonNull
    public static ItemKidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_content_kid, root, attachToRoot);
    }

    @NonNull
    public static ItemKidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to a
        // container.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_content_kid, null, false);
    }

    @NonNull
    public static ItemKidBinding bind(@NonNull View view) {
        return (ItemKidBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_content_kid);
    }
}
