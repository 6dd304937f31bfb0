/*
 * Holds direct references to the eleven child views of the margin settings layout. These are two
 * buttons, a button container, and a label plus an editable value for each of the four margins. A
 * caller either inflates the layout through one of the inflate methods or passes an existing view
 * to bind. Both paths end in bind, which looks up every view by id and builds the holder only when
 * all of them are found. The root view is kept separately and returned by getRoot.
 */
package gb.xxy.hr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gb.xxy.hr.R;

public final class MarginSettingsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ConstraintLayout buttonWrap;

  @NonNull
  public final TextView marginBottomText;

  @NonNull
  public final EditText marginBottomValue;

  @NonNull
  public final TextView marginLeftText;

  @NonNull
  public final EditText marginLeftValue;

  @NonNull
  public final TextView marginRightText;

  @NonNull
  public final EditText marginRightValue;

  @NonNull
  public final TextView marginTopText;

  @NonNull
  public final EditText marginTopValue;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found in the view tree.
   */
  private MarginSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ConstraintLayout buttonWrap,
      @NonNull TextView marginBottomText, @NonNull EditText marginBottomValue,
      @NonNull TextView marginLeftText, @NonNull EditText marginLeftValue,
      @NonNull TextView marginRightText, @NonNull EditText marginRightValue,
      @NonNull TextView marginTopText, @NonNull EditText marginTopValue) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.buttonWrap = buttonWrap;
    this.marginBottomText = marginBottomText;
    this.marginBottomValue = marginBottomValue;
    this.marginLeftText = marginLeftText;
    this.marginLeftValue = marginLeftValue;
    this.marginRightText = marginRightText;
    this.marginRightValue = marginRightValue;
    this.marginTopText = marginTopText;
    this.marginTopValue = marginTopValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarginSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarginSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment it would return the parent rather
    // than the layout root, and bind would then search the wrong tree. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.margin_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarginSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: each lookup breaks out on its first null, leaving id holding the id that was
    // not found. The return inside the block runs only when all eleven lookups succeed.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.button_wrap;
      ConstraintLayout buttonWrap = rootView.findViewById(id);
      if (buttonWrap == null) {
        break missingId;
      }

      id = R.id.margin_bottom_text;
      TextView marginBottomText = rootView.findViewById(id);
      if (marginBottomText == null) {
        break missingId;
      }

      id = R.id.margin_bottom_value;
      EditText marginBottomValue = rootView.findViewById(id);
      if (marginBottomValue == null) {
        break missingId;
      }

      id = R.id.margin_left_text;
      TextView marginLeftText = rootView.findViewById(id);
      if (marginLeftText == null) {
        break missingId;
      }

      id = R.id.margin_left_value;
      EditText marginLeftValue = rootView.findViewById(id);
      if (marginLeftValue == null) {
        break missingId;
      }

      id = R.id.margin_right_text;
      TextView marginRightText = rootView.findViewById(id);
      if (marginRightText == null) {
        break missingId;
      }

      id = R.id.margin_right_value;
      EditText marginRightValue = rootView.findViewById(id);
      if (marginRightValue == null) {
        break missingId;
      }

      id = R.id.margin_top_text;
      TextView marginTopText = rootView.findViewById(id);
      if (marginTopText == null) {
        break missingId;
      }

      id = R.id.margin_top_value;
      EditText marginTopValue = rootView.findViewById(id);
      if (marginTopValue == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout; a root of any other type fails here with
      // ClassCastException rather than the missing-view error.
      return new MarginSettingsBinding((ConstraintLayout) rootView, btnNo, btnYes, buttonWrap,
          marginBottomText, marginBottomValue, marginLeftText, marginLeftValue, marginRightText,
          marginRightValue, marginTopText, marginTopValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a tree lacking the top value field reports that field's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
