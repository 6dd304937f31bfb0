/*
 * Declares the views and the handlers variable of help_layout, shared by every layout variant of
 * that file. Callers inflate or bind through the static methods. These go through ViewDataBinding,
 * which creates the variant's concrete subclass and fills these fields with the matched views.
 * Once setHandlers is given a HelpFragment, the subclass wires the image buttons' clicks to it.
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
import gb.xxy.hr.fragments.HelpFragment;

/**
 * Fields are public and final, so they are fixed at construction; each variant's subclass decides
 * which view fills each one.
 */
public abstract class HelpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView TexView1;

  @NonNull
  public final TextView TexView2;

  @NonNull
  public final TextView TexView3;

  @NonNull
  public final TextView TexView4;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final ImageView backArrow;

  /**
   * The three row containers are nullable because a variant may lack them; the default variant
   * passes null, the landscape one passes real views.
   */
  @Nullable
  public final ConstraintLayout bottomRow;

  @NonNull
  public final ConstraintLayout bugReport;

  @NonNull
  public final ImageView bugReportButton;

  @NonNull
  public final ConstraintLayout contact;

  @NonNull
  public final ImageView contactButton;

  @NonNull
  public final ConstraintLayout faq;

  @NonNull
  public final ImageView faqButton;

  @Nullable
  public final ConstraintLayout middleRow;

  @NonNull
  public final ConstraintLayout online;

  @NonNull
  public final ImageView onlineButton;

  @Nullable
  public final ConstraintLayout topRow;

  /**
   * Bindable handler object; subclasses store it in setHandlers and read it when rebinding to
   * build click listeners.
   */
  @Bindable
  protected HelpFragment mHandlers;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; both variants pass 0.
   */
  protected HelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TexView1, TextView TexView2, TextView TexView3, TextView TexView4,
      ConstraintLayout back, ImageView backArrow, ConstraintLayout bottomRow,
      ConstraintLayout bugReport, ImageView bugReportButton, ConstraintLayout contact,
      ImageView contactButton, ConstraintLayout faq, ImageView faqButton,
      ConstraintLayout middleRow, ConstraintLayout online, ImageView onlineButton,
      ConstraintLayout topRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TexView1 = TexView1;
    this.TexView2 = TexView2;
    this.TexView3 = TexView3;
    this.TexView4 = TexView4;
    this.back = back;
    this.backArrow = backArrow;
    this.bottomRow = bottomRow;
    this.bugReport = bugReport;
    this.bugReportButton = bugReportButton;
    this.contact = contact;
    this.contactButton = contactButton;
    this.faq = faq;
    this.faqButton = faqButton;
    this.middleRow = middleRow;
    this.online = online;
    this.onlineButton = onlineButton;
    this.topRow = topRow;
  }

  /**
   * Each variant implements this, marking the binding dirty so the next rebind reattaches
   * listeners.
   */
  public abstract void setHandlers(@Nullable HelpFragment Handlers);

  @Nullable
  public HelpFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, as the non-deprecated overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.help_layout into root and returns the binding that
    // ViewDataBinding creates for the variant in use.
    return ViewDataBinding.<HelpLayoutBinding>inflateInternal(inflater, R.layout.help_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated tree is returned unattached.
    return ViewDataBinding.<HelpLayoutBinding>inflateInternal(inflater, R.layout.help_layout, null, false, component);
  }

  @NonNull
  public static HelpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated help_layout view; the cast holds only if the
    // view came from that layout.
    return (HelpLayoutBinding)bind(component, view, R.layout.help_layout);
  }
}
