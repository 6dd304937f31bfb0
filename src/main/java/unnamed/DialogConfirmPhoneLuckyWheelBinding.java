/*
 * Data-binding holder for the lucky-wheel phone confirmation dialog layout, exposing its two
 * buttons, two input views, message text and content container as final fields. The class is
 * abstract, so instances come only from inflate, which delegates to
 * ViewDataBinding.inflateInternal to create the concrete binding for the layout resource and
 * return it as this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomInputView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class DialogConfirmPhoneLuckyWheelBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton cancelButton;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final CustomButton confirmButton;

  @NonNull
  public final CustomInputView luckyNumberInput;

  @NonNull
  public final CustomTextView message;

  @NonNull
  public final CustomInputView phoneInput;

  /**
   * Receives label but keeps no field for it; the component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  public DialogConfirmPhoneLuckyWheelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton cancelButton, CustomButton confirmButton,
      CustomTextView message, LinearLayoutCompat contentLayout, CustomInputView luckyNumberInput,
      CustomInputView phoneInput, CustomTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.confirmButton = confirmButton;
    this.luckyNumberInput = luckyNumberInput;
    this.message = message;
    this.phoneInput = phoneInput;
  }

  @NonNull
  public static DialogConfirmPhoneLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component held by DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmPhoneLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the result type of the generic inflateInternal, and the
    // layout id selects which binding is built.
    return ViewDataBinding.<DialogConfirmPhoneLuckyWheelBinding>inflateInternal(inflater, R.layout.dialog_confirm_phone_lucky_wheel, root, attachToRoot, component);
  }
}
