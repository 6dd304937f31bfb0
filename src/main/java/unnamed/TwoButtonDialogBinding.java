/*
 * Abstract data-binding class for a dialog with a message and two buttons, exposing the negative
 * and positive buttons and the message view as fields. The static inflate methods inflate the
 * dialog layout through ViewDataBinding.inflateInternal, using the default binding component when
 * none is given, and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class TwoButtonDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton negativeButton;

  @NonNull
  public final CustomTextView messageView;

  @NonNull
  public final CustomButton positiveButton;

  /**
   * Keeps the two buttons and the message view as fields; the local field count goes to the base
   * class.
   */
  public TwoButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton negativeButton, CustomButton positiveButton, ConstraintLayout viewRoot,
      CustomImageView warningIcon, CustomTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.messageView = messageView;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the cast assumes the
    // layout's binding extends this class.
    return (TwoButtonDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_two_button_lqmb, root, attachToRoot, component);
  }
}
