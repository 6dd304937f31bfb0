/*
 * Binds one entry of the kids' top-ten row, finding a background, poster, title, description and
 * position image in one mapBindings pass. setModel stores a ContentModel.Data, flags the binding
 * dirty and schedules a rebind. executeBindings then clears the flag and, for a non-null model,
 * writes the title and description and loads the vertical poster through GlideApp. itemBackground
 * and positionImage are never written here, so the holder of the binding handles them.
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
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_home_kid_row.xml (used by
 * KidsTitleAdapter, the kids' top-ten row): the views with ids, looked up once when the layout is bound, and its
 * variable model (title, description, poster), put into the views when bound.
 */
public class ItemKidsTitleBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five ids in slots 0 to 4, matching the size 5 given to mapBindings and the cast order in
        // the private constructor.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.item_background, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.poster_image, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title_text, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.description_text, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.position_image, 4);
    }

    @NonNull
    public final View itemBackground;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView positionImage;

    @Nullable
    private Data mModel;

    private long mDirtyFlags = -1L;

    public ItemKidsTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemKidsTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Typed as plain View, so any view type under item_background passes the cast.
        this.itemBackground = (View) bindings[0];
        this.posterImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.descriptionText = (TextView) bindings[3];
        this.positionImage = (ImageView) bindings[4];
        setRootTag(root);
        // Ends with invalidateAll so a first pass runs even if setModel is never called; with no
        // model, that pass only clears the flag.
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
        mModel = model;
        synchronized (this) {
            // ORs in the dirty bit instead of assigning it, leaving any other set bits in place.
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
        // setVariable rejects every id, so setModel is the only way to change what the entry
        // shows.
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
        // Only a non-null model writes the views; passing null to setModel leaves the last title,
        // description and poster on screen.
        if (mModel != null) {
            titleText.setText(mModel.getContentTitle());
            descriptionText.setText(mModel.getContentDesc());
            // Loads getContentVerPoster, whereas ItemKidBinding loads getContentImage;
            // into(posterImage) replaces any earlier Glide request on that view.
            GlideApp.with(posterImage).load(mModel.getContentVerPoster()).into(posterImage);
        }
    }

    @NonNull
    public static ItemKidsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_home_kid_row, root, attachToRoot);
    }

    @NonNull
    public static ItemKidsTitleBinding bind(@NonNull View view) {
        // The view must be the root of layout_item_home_kid_row; the result of the generic bind is
        // cast to this class.
        return (ItemKidsTitleBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_home_kid_row);
    }
}
