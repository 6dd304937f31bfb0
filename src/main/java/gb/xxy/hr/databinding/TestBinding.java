/*
 * Declares the typed view references and the Handlers variable for the test layout, plus static
 * entry points that inflate or bind it. TestBindingImpl and TestBindingLandImpl extend it, and
 * each fills the fields from its own bindings array, passing null for views its layout has no slot
 * for. Clicks on six image views end up as calls on the HomeScreen held in mHandlers.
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
import gb.xxy.hr.fragments.HomeScreen;

public abstract class TestBinding extends ViewDataBinding {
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
  public final ImageView animationimage;

  @NonNull
  public final ConstraintLayout contentwrapp;

  @NonNull
  public final ImageView helpAndSupport;

  @NonNull
  public final ConstraintLayout hiddenoption;

  /**
   * Filled only by TestBindingImpl; TestBindingLandImpl passes null for leftA to leftC, rightA to
   * rightC and paneC, so code using these must allow for null.
   */
  @NonNull
  public final ConstraintLayout leftA;

  @NonNull
  public final ConstraintLayout leftB;

  @NonNull
  public final ConstraintLayout leftC;

  @NonNull
  public final TextView listening;

  @NonNull
  public final ImageView mainExit;

  @NonNull
  public final ImageView mainSelf;

  @NonNull
  public final ImageView mainSettings;

  @NonNull
  public final ImageView mainUsb;

  @NonNull
  public final ImageView mainWifi;

  @NonNull
  public final ConstraintLayout paneA;

  /**
   * Filled only by TestBindingLandImpl; TestBindingImpl passes null for all six paneA and paneB
   * button fields.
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

  /**
   * Read by the subclasses at click time, so while it is null every click is ignored.
   */
  @Bindable
  protected HomeScreen mHandlers;

  /**
   * View arguments come in the same order as the fields; _localFieldCount is the number of
   * observable fields tracked, and both subclasses pass 0.
   */
  protected TestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TexView1, TextView TexView2, TextView TexView3, TextView TexView4,
      TextView TexView6, TextView TexView7, ImageView animationimage,
      ConstraintLayout contentwrapp, ImageView helpAndSupport, ConstraintLayout hiddenoption,
      ConstraintLayout leftA, ConstraintLayout leftB, ConstraintLayout leftC, TextView listening,
      ImageView mainExit, ImageView mainSelf, ImageView mainSettings, ImageView mainUsb,
      ImageView mainWifi, ConstraintLayout paneA, ConstraintLayout paneAButton1,
      ConstraintLayout paneAButton2, ConstraintLayout paneAButton3, ConstraintLayout paneB,
      ConstraintLayout paneBButton1, ConstraintLayout paneBButton2, ConstraintLayout paneBButton3,
      ConstraintLayout paneC, ConstraintLayout rightA, ConstraintLayout rightB,
      ConstraintLayout rightC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TexView1 = TexView1;
    this.TexView2 = TexView2;
    this.TexView3 = TexView3;
    this.TexView4 = TexView4;
    this.TexView6 = TexView6;
    this.TexView7 = TexView7;
    this.animationimage = animationimage;
    this.contentwrapp = contentwrapp;
    this.helpAndSupport = helpAndSupport;
    this.hiddenoption = hiddenoption;
    this.leftA = leftA;
    this.leftB = leftB;
    this.leftC = leftC;
    this.listening = listening;
    this.mainExit = mainExit;
    this.mainSelf = mainSelf;
    this.mainSettings = mainSettings;
    this.mainUsb = mainUsb;
    this.mainWifi = mainWifi;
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
  }

  /**
   * Each subclass stores the handler, sets its dirty bit, notifies property observers and requests
   * a rebind.
   */
  public abstract void setHandlers(@Nullable HomeScreen Handlers);

  @Nullable
  public HomeScreen getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.test into root, attaching it only when attachToRoot is
    // true, and returns the binding created for that view tree.
    return ViewDataBinding.<TestBinding>inflateInternal(inflater, R.layout.test, root, attachToRoot, component);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path with no parent and no attaching, giving a detached view tree.
    return ViewDataBinding.<TestBinding>inflateInternal(inflater, R.layout.test, null, false, component);
  }

  @NonNull
  public static TestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the binding found for view belongs
    // to R.layout.test.
    return (TestBinding)bind(component, view, R.layout.test);
  }
}
