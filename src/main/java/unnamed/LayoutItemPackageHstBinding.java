/*
 * Abstract data-binding holder for a product package item. It keeps references to the root,
 * poster, logo, title, subtitle, price and description views. It also declares the ProductModel
 * and placeholder Drawable variables that the layout binds. A concrete subclass implements
 * setModel, and inflate creates an instance from layout_item_package_hst through the data-binding
 * runtime.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.brivinia.mytvb2c.model.ProductModel;

public abstract class LayoutItemPackageHstBinding extends ViewDataBinding {

    public final CustomTextView mDescription;

    public final CustomImageView mLogoImage;

    public final CustomTextView mPrice;

    public final CustomImageView mPosterImage;

    public final LinearLayoutCompat mRoot;

    public final CustomTextView mSubtitle;

    public final CustomTextView mTitle;

    /**
     * Product bound to this item's views.
     */
    public ProductModel model;

    /**
     * Drawable variable that the layout can bind as a placeholder image.
     */
    public Drawable placeholderDrawable;

    public LayoutItemPackageHstBinding(
            Object bindingComponent,
            View root,
            int mLocalFieldId,
            LinearLayoutCompat mRoot,
            CustomImageView mPosterImage,
            CustomImageView mLogoImage,
            View mPlaceholderImage,
            Guideline mGuideline,
            LinearLayoutCompat mContentBox,
            CustomTextView mTitle,
            CustomTextView mSubtitle,
            CustomTextView mPrice,
            CustomTextView mDescription
                                         ) {
        // mLocalFieldId is passed to ViewDataBinding as its local field count.
        super(bindingComponent, root, mLocalFieldId);
        this.mRoot = mRoot;
        this.mPosterImage = mPosterImage;
        this.mLogoImage = mLogoImage;
        this.mTitle = mTitle;
        this.mSubtitle = mSubtitle;
        this.mPrice = mPrice;
        this.mDescription = mDescription;
    }

    public static LayoutItemPackageHstBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
                                                     ) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemPackageHstBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent
                                                     ) {
        // The cast holds only while the binding generated for layout_item_package_hst extends this
        // class.
        return (LayoutItemPackageHstBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_package_hst, root, attachToRoot, bindingComponent);
    }

    /**
     * Each concrete binding decides how a new product reaches the views.
     */
    public abstract void setModel(ProductModel model);
}
