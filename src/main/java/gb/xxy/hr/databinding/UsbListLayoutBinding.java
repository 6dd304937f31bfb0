/*
 * Holds typed references to the views of usb_list_layout: a CardView root, two ImageViews named
 * activestate and usbIcon, and a TextView named usbItemName. inflate builds the view tree and
 * passes it to bind, which resolves each view once and throws if any is absent.
 */
package gb.xxy.hr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import gb.xxy.hr.R;

public final class UsbListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView activestate;

  @NonNull
  public final ImageView usbIcon;

  @NonNull
  public final TextView usbItemName;

  private UsbListLayoutBinding(@NonNull CardView rootView, @NonNull ImageView activestate,
      @NonNull ImageView usbIcon, @NonNull TextView usbItemName) {
    this.rootView = rootView;
    this.activestate = activestate;
    this.usbIcon = usbIcon;
    this.usbItemName = usbItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsbListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsbListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching happens below by hand and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.usb_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsbListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in the order activestate, usbIcon, usbItemName, so with both activestate
      // and usbItemName missing the message names activestate.
      id = R.id.activestate;
      ImageView activestate = rootView.findViewById(id);
      if (activestate == null) {
        break missingId;
      }

      id = R.id.usbIcon;
      ImageView usbIcon = rootView.findViewById(id);
      if (usbIcon == null) {
        break missingId;
      }

      id = R.id.usbItemName;
      TextView usbItemName = rootView.findViewById(id);
      if (usbItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, e.g. a view from another layout
      // that happens to contain these three ids.
      return new UsbListLayoutBinding((CardView) rootView, activestate, usbIcon, usbItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
