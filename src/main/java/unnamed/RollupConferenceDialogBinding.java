/*
 * Abstract data-binding class for the rollup conference dialog layout, exposing its three text
 * views as fields. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, using the default binding component when none is given, and
 * cast the result to this type.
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

import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class RollupConferenceDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView firstText;

  @NonNull
  public final CustomTextView secondText;

  @NonNull
  public final CustomTextView thirdText;

  /**
   * Stores the three text views passed in by the generated subclass; the local field count goes to
   * the base class.
   */
  public RollupConferenceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView firstText, CustomTextView secondText, ConstraintLayout textContainer,
      CustomTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static RollupConferenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RollupConferenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the cast assumes the
    // layout's binding extends this class.
    return (RollupConferenceDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rollup_conference, root, attachToRoot, component);
  }
}
