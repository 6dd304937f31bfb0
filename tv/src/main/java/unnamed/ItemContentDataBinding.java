/*
 * Binds a playlist item's layout. mapBindings finds the poster image, title text and check image
 * once. setModel stores a ContentModel.Data and applies it at once, writing the title and loading
 * the horizontal image with Glide. checkImage is only exposed; nothing in this class changes it.
 * This class offers only the three-argument inflate, so a detached inflate passes null and false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import vn.privavel.b2c.androidtv.common.model.ContentModel.Data;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_content_data.xml
 * (ContentDataViewHolder, an item of a playlist's items): the views with ids, and its variable model,
 * whose title and poster are put in when bound.
 */
public class ItemContentDataBinding extends ViewDataBinding {
    /**
     * Slots 0 to 2 are the poster, title and check image, in the order the private constructor
     * reads them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.poster_image, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title_text, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.check_image, 2);
    }

    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final ImageView checkImage;

    @Nullable
    private Data mModel;

    private long mDirtyFlags = -1L;

    public ItemContentDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, one more than the highest index mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemContentDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.posterImage = (ImageView) bindings[0];
        this.titleText = (CustomTextView) bindings[1];
        this.checkImage = (ImageView) bindings[2];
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

    /**
     * Stores the model and sets the dirty bit before running the pass, so the pass sees the new
     * value.
     */
    public void setModel(@Nullable Data model) {
        mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
        // Runs the pending pass synchronously instead of waiting for the next frame, so code that
        // reads the views right after setModel sees the new title and poster.
        executePendingBindings();
    }

    @Nullable
    public Data getModel() {
        return mModel;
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
        // The flag is cleared first, so a setModel that arrives during this pass marks the binding
        // dirty again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // A null model writes nothing, so the views keep the previous item's title and poster.
        if (mModel != null) {
            titleText.setText(mModel.getContentTitle());
            // Glide replaces any load still running on posterImage with this one, so a reused view
            // does not end up showing an older item's poster.
            GlideApp.with(posterImage).load(mModel.getContentImageHor()).into(posterImage);
        }
    }

    @NonNull
    public static ItemContentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_content_data, root, attachToRoot);
    }
}
