/*
 * Exposes views of the dialog_qrcode_vnptpay_vnpay layout as typed final fields for data binding.
 * Callers get an instance through one of the inflate methods, which pass that layout resource to
 * ViewDataBinding.inflateInternal. The three-argument form fills in the default binding component.
 * The class is abstract, so the object returned is the concrete binding that data binding's mapper
 * builds for this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class DialogQrcodeVnptpayVnpayBinding2 extends ViewDataBinding {
    @NonNull
    public final CustomTextView primaryText;
    @NonNull
    public final CustomTextView secondaryText;
    @NonNull
    public final CustomButton actionButton;
    @NonNull
    public final CustomTextView tertiaryText;
    @NonNull
    public final CustomImageView logoImage;
    @NonNull
    public final CustomTextView captionText;
    @NonNull
    public final CustomImageView iconImage;
    /**
     * Passes the binding component, root view and local field count to ViewDataBinding. It then
     * keeps each text, button and image view in its own field, and these fields cannot change
     * after construction.
     */
    public DialogQrcodeVnptpayVnpayBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, CustomImageView backgroundImage, CustomTextView primaryText, CustomTextView secondaryText,
        CustomButton actionButton, CustomTextView tertiaryText, LinearLayoutCompat contentLayout,
        ConstraintLayout containerLayout, FrameLayout firstFrame, FrameLayout secondFrame,
        CustomImageView logoImage, CustomTextView captionText, CustomImageView iconImage
       ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.primaryText = primaryText;

        this.secondaryText = secondaryText;
       
        this.actionButton = actionButton;

        this.tertiaryText = tertiaryText;

        this.logoImage = logoImage;
        
        this.captionText = captionText;
       
        this.iconImage = iconImage;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the binding component.
     */
    @NonNull
    public static DialogQrcodeVnptpayVnpayBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so every inflation goes through the same path
        // whichever component is used.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component, which may be null. The non-deprecated overload calls
     * this one with DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static DialogQrcodeVnptpayVnpayBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules for root and attachToRoot. With attachToRoot false, root
        // only supplies layout params and the inflated view is not added to it.
        return ViewDataBinding.<DialogQrcodeVnptpayVnpayBinding2>inflateInternal(inflater, R.layout.dialog_qrcode_vnptpay_vnpay, root, attachToRoot, component);
    }
}
