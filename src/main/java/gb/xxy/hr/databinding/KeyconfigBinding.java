/*
 * Declares the views and the handlers variable of the keyconfig layout. The static inflate and
 * bind methods delegate to ViewDataBinding, which builds the concrete binding and fills these
 * fields. A KeyConfig set through setHandlers has its click methods attached to the two buttons by
 * the subclass.
 */
package gb.xxy.hr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gb.xxy.hr.R;
import gb.xxy.hr.fragments.KeyConfig;

/**
 * Its fields are final and public, set once by the subclass constructor from the mapped views.
 */
public abstract class KeyconfigBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton buttonCleanKeycode;

  @NonNull
  public final MaterialTextView keyValue;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final MaterialTextView textView4;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final MaterialTextView textView6;

  @NonNull
  public final Toolbar toolbarHome;

  /**
   * Bindable handler read by the subclass when it rebinds and builds click listeners.
   */
  @Bindable
  protected KeyConfig mHandlers;

  /**
   * _localFieldCount counts the observable fields the binding watches; the subclass passes 0.
   */
  protected KeyconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button1, MaterialButton buttonCleanKeycode, MaterialTextView keyValue,
      Spinner spinner2, MaterialTextView textView3, MaterialTextView textView4,
      MaterialTextView textView5, MaterialTextView textView6, Toolbar toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.buttonCleanKeycode = buttonCleanKeycode;
    this.keyValue = keyValue;
    this.spinner2 = spinner2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.toolbarHome = toolbarHome;
  }

  /**
   * Implemented by the subclass, which marks the binding dirty and queues a rebind.
   */
  public abstract void setHandlers(@Nullable KeyConfig Handlers);

  @Nullable
  public KeyConfig getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static KeyconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.keyconfig into root and returns the binding ViewDataBinding creates for
    // it.
    return ViewDataBinding.<KeyconfigBinding>inflateInternal(inflater, R.layout.keyconfig, root, attachToRoot, component);
  }

  @NonNull
  public static KeyconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the result is not attached anywhere.
    return ViewDataBinding.<KeyconfigBinding>inflateInternal(inflater, R.layout.keyconfig, null, false, component);
  }

  @NonNull
  public static KeyconfigBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyconfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the keyconfig binding for the view; the cast assumes the view came from
    // that layout.
    return (KeyconfigBinding)bind(component, view, R.layout.keyconfig);
  }
}
