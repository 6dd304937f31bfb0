/*
 * Declares the shared shape of the settings screen binding. It holds typed references to the text
 * labels, category icons, panes and side containers, plus one bindable variable: a SettingLoader
 * that supplies the click handlers. Subclasses fill the view fields and implement setHandlers,
 * which stores the loader and schedules the listeners to be rebound. The static inflate and bind
 * methods pass the settings layout id to the data binding library, which builds and returns the
 * instance. Subclasses may pass null for views their layout lacks, as SettingsLayoutBindingImpl
 * does for the pane buttons and SettingsLayoutBindingLandImpl does for the side containers.
 */
package gb.xxy.hr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.xxy.hr.R;
import gb.xxy.hr.fragments.SettingLoader;

public abstract class SettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView TexView1;

  @NonNull
  public final TextView TexView2;

  @NonNull
  public final TextView TexView3;

  @NonNull
  public final TextView TexView4;

  @NonNull
  public final TextView TexView6;

  @NonNull
  public final TextView TexView7;

  @NonNull
  public final ImageView audio;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView connection;

  @NonNull
  public final ConstraintLayout contentwrapp;

  @NonNull
  public final ImageView gps;

  @NonNull
  public final ImageView graphics;

  /**
   * leftA to leftC and rightA to rightC are null in SettingsLayoutBindingLandImpl; check them
   * before use.
   */
  @NonNull
  public final ConstraintLayout leftA;

  @NonNull
  public final ConstraintLayout leftB;

  @NonNull
  public final ConstraintLayout leftC;

  @NonNull
  public final ImageView other;

  @NonNull
  public final ConstraintLayout paneA;

  /**
   * All six pane button containers are null in SettingsLayoutBindingImpl; check them before use.
   */
  @NonNull
  public final ConstraintLayout paneAButton1;

  @NonNull
  public final ConstraintLayout paneAButton2;

  @NonNull
  public final ConstraintLayout paneAButton3;

  @NonNull
  public final ConstraintLayout paneB;

  @NonNull
  public final ConstraintLayout paneBButton1;

  @NonNull
  public final ConstraintLayout paneBButton2;

  @NonNull
  public final ConstraintLayout paneBButton3;

  @NonNull
  public final ConstraintLayout paneC;

  @NonNull
  public final ConstraintLayout rightA;

  @NonNull
  public final ConstraintLayout rightB;

  @NonNull
  public final ConstraintLayout rightC;

  @NonNull
  public final ImageView touch;

  /**
   * The loader whose back and loadSetting methods become click listeners. Subclasses write it in
   * setHandlers, which flags the change so a rebind picks it up.
   */
  @Bindable
  protected SettingLoader mHandlers;

  /**
   * Arguments follow field order after the three base parameters. _localFieldCount is the number
   * of observable fields watched, which both subclasses pass as zero.
   */
  protected SettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TexView1, TextView TexView2, TextView TexView3, TextView TexView4, TextView TexView6,
      TextView TexView7, ImageView audio, View back, ImageView backArrow, ImageView connection,
      ConstraintLayout contentwrapp, ImageView gps, ImageView graphics, ConstraintLayout leftA,
      ConstraintLayout leftB, ConstraintLayout leftC, ImageView other, ConstraintLayout paneA,
      ConstraintLayout paneAButton1, ConstraintLayout paneAButton2, ConstraintLayout paneAButton3,
      ConstraintLayout paneB, ConstraintLayout paneBButton1, ConstraintLayout paneBButton2,
      ConstraintLayout paneBButton3, ConstraintLayout paneC, ConstraintLayout rightA,
      ConstraintLayout rightB, ConstraintLayout rightC, ImageView touch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TexView1 = TexView1;
    this.TexView2 = TexView2;
    this.TexView3 = TexView3;
    this.TexView4 = TexView4;
    this.TexView6 = TexView6;
    this.TexView7 = TexView7;
    this.audio = audio;
    this.back = back;
    this.backArrow = backArrow;
    this.connection = connection;
    this.contentwrapp = contentwrapp;
    this.gps = gps;
    this.graphics = graphics;
    this.leftA = leftA;
    this.leftB = leftB;
    this.leftC = leftC;
    this.other = other;
    this.paneA = paneA;
    this.paneAButton1 = paneAButton1;
    this.paneAButton2 = paneAButton2;
    this.paneAButton3 = paneAButton3;
    this.paneB = paneB;
    this.paneBButton1 = paneBButton1;
    this.paneBButton2 = paneBButton2;
    this.paneBButton3 = paneBButton3;
    this.paneC = paneC;
    this.rightA = rightA;
    this.rightB = rightB;
    this.rightC = rightC;
    this.touch = touch;
  }

  /**
   * Implementations store the loader in mHandlers and request a rebind so the listeners follow the
   * new value; passing null removes the listeners on the next pass.
   */
  public abstract void setHandlers(@Nullable SettingLoader handlers);

  /**
   * Returns the last loader set, or null before any setHandlers call.
   */
  @Nullable
  public SettingLoader getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the settings layout and returns the binding the library associates
    // with it. The cast target is the abstract type, so the library picks the concrete subclass.
    return ViewDataBinding.<SettingsLayoutBinding>inflateInternal(inflater, R.layout.settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the result is a detached tree.
    return ViewDataBinding.<SettingsLayoutBinding>inflateInternal(inflater, R.layout.settings_layout, null, false, component);
  }

  public static SettingsLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the settings layout id; the cast assumes the view
    // came from that layout.
    return (SettingsLayoutBinding)bind(component, view, R.layout.settings_layout);
  }
}
