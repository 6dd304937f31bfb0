/*
 * Wraps the views of the diagnostic layout so callers reach them through typed final fields
 * instead of repeated lookups. Callers get an instance from inflate, which builds the layout and
 * hands the new root to bind, or they call bind directly on a root inflated elsewhere. bind looks
 * up each required child by id in a fixed order and throws on the first one absent, so a binding
 * returned by bind holds no null views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public final class ActivityDiagnosticBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView deviceModel;

  @NonNull
  public final CustomTextView env;

  @NonNull
  public final Group group;

  @NonNull
  public final LinearLayoutCompat groupDiagnostic;

  @NonNull
  public final CustomTextView networkDns;

  @NonNull
  public final CustomTextView networkIpLocal;

  @NonNull
  public final CustomTextView networkIpPublic;

  @NonNull
  public final CustomTextView networkStatus;

  @NonNull
  public final CustomTextView username;

  @NonNull
  public final CustomTextView version;

  /**
   * Receives centerLine and label along with the other views so bind can pass every view it looked
   * up, but assigns only the views exposed as fields.
   */
  public ActivityDiagnosticBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerLine, @NonNull CustomTextView deviceModel,
      @NonNull CustomTextView env, @NonNull Group group,
      @NonNull LinearLayoutCompat groupDiagnostic, @NonNull CustomTextView label,
      @NonNull CustomTextView networkDns, @NonNull CustomTextView networkIpLocal,
      @NonNull CustomTextView networkIpPublic, @NonNull CustomTextView networkStatus,
      @NonNull CustomTextView username, @NonNull CustomTextView version) {
    this.rootView = rootView;
    this.deviceModel = deviceModel;
    this.env = env;
    this.group = group;
    this.groupDiagnostic = groupDiagnostic;
    this.networkDns = networkDns;
    this.networkIpLocal = networkIpLocal;
    this.networkIpPublic = networkIpPublic;
    this.networkStatus = networkStatus;
    this.username = username;
    this.version = version;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the attach to the step below; the inflater then returns the layout root
    // itself rather than the parent, which is what bind needs.
    @NonNull
    View root = inflater.inflate(R.layout.activity_diagnostic, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnosticBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first absent view in this order; for example, if both env and username are missing, the
    // error names env.
    missingId: {
      id = R.id.center_line;
      Guideline centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.device_model;
      CustomTextView deviceModel = rootView.findViewById(id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.env;
      CustomTextView env = rootView.findViewById(id);
      if (env == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_diagnostic;
      LinearLayoutCompat groupDiagnostic = rootView.findViewById(id);
      if (groupDiagnostic == null) {
        break missingId;
      }

      id = R.id.label;
      CustomTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.network_dns;
      CustomTextView networkDns = rootView.findViewById(id);
      if (networkDns == null) {
        break missingId;
      }

      id = R.id.network_ip_local;
      CustomTextView networkIpLocal = rootView.findViewById(id);
      if (networkIpLocal == null) {
        break missingId;
      }

      id = R.id.network_ip_public;
      CustomTextView networkIpPublic = rootView.findViewById(id);
      if (networkIpPublic == null) {
        break missingId;
      }

      id = R.id.network_status;
      CustomTextView networkStatus = rootView.findViewById(id);
      if (networkStatus == null) {
        break missingId;
      }

      id = R.id.username;
      CustomTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.version;
      CustomTextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityDiagnosticBinding((ConstraintLayout) rootView, centerLine, deviceModel,
          env, group, groupDiagnostic, label, networkDns, networkIpLocal, networkIpPublic,
          networkStatus, username, version);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
