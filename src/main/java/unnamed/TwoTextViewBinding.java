/*
 * Data binding for a layout with two text views that exposes textView as a field; the binding
 * component, root and local field count go to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class TwoTextViewBinding extends ViewDataBinding {
  public final CustomTextView textView;

  public TwoTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView otherTextView, CustomTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
