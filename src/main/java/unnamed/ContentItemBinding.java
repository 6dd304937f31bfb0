/*
 * Abstract data binding for the content item layout, exposing its title, thumbnail, subtitle,
 * badge, duration and extra text views plus two layout containers as public fields. Callers get an
 * instance through inflate, which asks the data-binding runtime to inflate
 * layout_item_content_view and casts the result to this type. The abstract setters then pass in
 * the item model, corner spec, radius and drawables, which a concrete subclass must apply.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.model.ContentModel;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class ContentItemBinding extends ViewDataBinding {

    public final CustomTextView titleText;

    public final CustomImageView thumbnail;

    public final CustomTextView subtitleText;

    public final androidx.appcompat.widget.LinearLayoutCompat containerLayout;

    public final androidx.appcompat.widget.LinearLayoutCompat infoLayout;

    public final CustomImageView badgeImage;

    public final CustomTextView durationText;

    public final CustomTextView extraText;

    public ContentModel.Data data;

    public String corners;

    public Drawable errorDrawable;

    public Drawable resourceDrawable;

    public ContentItemBinding(Object obj, View view, int i, CustomTextView customTextView,
                                 CustomImageView customImageView,
                                 CustomTextView customTextView2,
                                 androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat,
                                 androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat2,
                                 CustomImageView customImageView2,
                                 CustomTextView customTextView3,
                                 CustomTextView customTextView4) {

        super(obj, view, i);
        titleText = customTextView;
        thumbnail = customImageView;
        subtitleText = customTextView2;
        containerLayout = linearLayoutCompat;
        infoLayout = linearLayoutCompat2;
        badgeImage = customImageView2;
        durationText = customTextView3;
        extraText = customTextView4;
    }

    /**
     * Uses the component set through DataBindingUtil.setDefaultComponent, so binding adapters come
     * from that app-wide component.
     */
    public static ContentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only when the inflated layout's generated binding extends this class; with
     * attachToRoot true the inflated view is also added to root.
     */
    @Deprecated
    public static ContentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot, Object component) {
        return (ContentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_content_view, root, attachToRoot,
                component);
    }

    public abstract void setModel(ContentModel.Data data);

    public abstract void setCorners(String corners);

    /**
     * The radius is a boxed Float, so null can be passed; its meaning is left to the
     * implementation.
     */
    public abstract void setRadius(Float radius);

    public abstract void setErrorDrawable(Drawable drawable);

    public abstract void setResource(Drawable drawable);
}
