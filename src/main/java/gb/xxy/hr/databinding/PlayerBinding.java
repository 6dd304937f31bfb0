/*
 * Wraps the player layout, whose root is a single FrameLayout exposed both as the root and as
 * holder. Both inflate paths end in bind, which does no child lookups.
 */
package gb.xxy.hr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gb.xxy.hr.R;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout holder;

  private PlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout holder) {
    this.rootView = rootView;
    this.holder = holder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout root rather than the parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Checked first so a null view fails with a NullPointerException naming rootView before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same object, so holder and getRoot return one FrameLayout; a root of
    // another type throws ClassCastException.
    return new PlayerBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
