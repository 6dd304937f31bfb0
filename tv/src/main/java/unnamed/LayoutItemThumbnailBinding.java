/*
 * Shows one seek-row still: a picture loaded by Glide and its time text, both found by id and
 * filled from a nullable ThumbnailItem. setModel stores the item, ORs dirty bit 1 and requests a
 * rebind. executeBindings clears the flags and, when an item is set, writes the time and starts
 * the image load. Instances come from the static inflate and bind methods.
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
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_thumbnail.xml
 * (one still of the players' seek row, ThumbnailAdapter): its picture and time, put into the views
 * from the bound ThumbnailItem.
 */
public class LayoutItemThumbnailBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id names differ from the fields: thumbnail_image fills slot 0 and becomes image, and
        // thumbnail_time fills slot 1 and becomes time.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.thumbnail_image, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.thumbnail_time, 1);
    }

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final CustomTextView time;

    @Nullable
    private ThumbnailItem mModel;

    private long mDirtyFlags = -1L;

    public LayoutItemThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutItemThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (CustomImageView) bindings[0];
        this.time = (CustomTextView) bindings[1];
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

    public void setModel(@Nullable ThumbnailItem model) {
        // Stored without comparing it to the current item, so setting the same item again still
        // schedules a pass.
        mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public ThumbnailItem getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the item can be given only through setModel.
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
        // Reading mModel once into a local keeps both views on the same item even if setModel
        // swaps it while this pass runs.
        ThumbnailItem model = mModel;
        // A null item skips both updates, so the previous still and time stay in the views.
        if (model != null) {
            time.setText(model.getTime());
            // The request sets neither a placeholder nor an error drawable, unlike the loads in
            // the genre and clip tiles.
            GlideApp.with(image).load(model.getUrl()).into(image);
        }
    }

    @NonNull
    public static LayoutItemThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_thumbnail, root, attachToRoot);
    }

    @NonNull
    public static LayoutItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_thumbnail, null, false);
    }

    @NonNull
    public static LayoutItemThumbnailBinding bind(@NonNull View view) {
        return (LayoutItemThumbnailBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_thumbnail);
    }
}
