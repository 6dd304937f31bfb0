package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.model.ContentModel;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_content_view.xml
 * (the tree's ContentItemBinding is its base; used by ItemContentView, the poster of a content row):
 * the views with ids, looked up once when the layout is bound, and its variables put into them when
 * bound: the item's poster (its first non-empty image, or the error drawable), title, description
 * and channel number, or the resource drawable in place of the poster (the "view more" tile).
 */
public class ContentItemBindingImpl extends ContentItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 0);
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.duration_text, 6);
        sViewsWithIds.put(R.id.extra_text, 7);
    }

    public ContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /** The layout's views merged into the poster: bound from the views it added. */
    public ContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 8, null, sViewsWithIds));
    }

    private ContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[0], (CustomImageView) bindings[1],
                (CustomTextView) bindings[2], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[4],
                (CustomImageView) bindings[5], (CustomTextView) bindings[6], (CustomTextView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(ContentModel.Data data) {
        this.data = data;
        requestRebind();
    }

    @Override
    public void setCorners(String corners) {
        this.corners = corners;
        requestRebind();
    }

    @Override
    public void setRadius(Float radius) {
        requestRebind();
    }

    @Override
    public void setErrorDrawable(Drawable drawable) {
        this.errorDrawable = drawable;
        requestRebind();
    }

    @Override
    public void setResource(Drawable drawable) {
        this.resourceDrawable = drawable;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * The callers set the variable fields directly before asking for the bindings, so the views
     * are always brought up to date.
     */
    @Override
    public boolean hasPendingBindings() {
        return true;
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
        ContentModel.Data item = data;
        if (resourceDrawable != null && item == null) {
            badgeImage.setImageDrawable(resourceDrawable);
            titleText.setText(null);
            extraText.setText(null);
            durationText.setText(null);
            return;
        }
        if (item == null) return;
        titleText.setText(item.getContentTitle());
        extraText.setText(item.getContentDesc());
        durationText.setText(item.getSortOrder());
        String poster = firstNotEmpty(item.getContentImage(), item.getContentVerPoster(),
                item.getContentHorPoster(), item.getContentImageHor());
        if (TextUtils.isEmpty(poster)) {
            GlideApp.with(badgeImage).clear(badgeImage);
            badgeImage.setImageDrawable(errorDrawable);
        } else {
            GlideApp.with(badgeImage).load(poster).error(errorDrawable).into(badgeImage);
        }
    }

    private static String firstNotEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) return value;
        }
        return "";
    }
}
