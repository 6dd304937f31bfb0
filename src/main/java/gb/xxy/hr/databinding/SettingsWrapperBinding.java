/*
 * Holds typed references to the views of the settings_wrapper layout: a LinearLayout root, a
 * FrameLayout found under a platform id, and a Toolbar. Both inflate overloads end in bind, which
 * looks each required view up once and throws if one is absent, so callers can use the public
 * fields without further lookups.
 */
package gb.xxy.hr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import gb.xxy.hr.R;

public final class SettingsWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final Toolbar settingsToolbar;

  private SettingsWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout listContainer, @NonNull Toolbar settingsToolbar) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.settingsToolbar = settingsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attaching is done next by
    // hand, and with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.settings_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list container is looked up by android.R.id.list_container, a platform id, not an id
      // from the app's own R.
      id = android.R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.settings_toolbar;
      Toolbar settingsToolbar = rootView.findViewById(id);
      if (settingsToolbar == null) {
        break missingId;
      }

      return new SettingsWrapperBinding((LinearLayout) rootView, listContainer, settingsToolbar);
    }
    // Turns the id of the first missing view into its resource name for the message; e.g. a layout
    // lacking the toolbar reports the settings_toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
