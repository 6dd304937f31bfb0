/*
 * Data binding for the movie detail layout. The short constructor has ViewDataBinding.mapBindings
 * fill a 34-slot array from the root view, using sIncludes for the included progress layout and
 * sViewsWithIds for the other id-bearing views. The long constructor casts each slot to its view
 * type, hands them to DetailBinding, registers the included binding, tags the root and calls
 * invalidateAll. Pending state is kept in mDirtyFlags under the instance lock, and each of
 * executeBindings, hasPendingBindings and invalidateAll also acts on the included layoutProgress
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public class MovieDetailBinding extends DetailBinding  {
  /**
   * Describes the included layout: slot 0 is the root that holds it, and slot 1 receives its
   * binding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public final FrameLayout rootLayout;
  /**
   * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
   * any bind can run.
   */
  public long mDirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds;

  public MovieDetailBinding(DataBindingComponent bindingComponent, View view) {
    // The count 34 must cover every index used below: slot 0 for the root, slot 1 for the include
    // and slots 2 to 33 for the mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this){
      // Only the flags are cleared under the lock; the included binding then runs outside it, so a
      // flag set concurrently is not lost.
      mDirtyFlags = 0L;
    }
    // The included progress layout is bound on every pass, because this binding has no expressions
    // of its own.
    ViewDataBinding.executeBindingsOn(layoutProgress);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this){
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Reports true when the included binding has work, even if this binding's own flags are zero.
    if (layoutProgress.hasPendingBindings()){
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this){
      // Any nonzero value makes hasPendingBindings report true until executeBindings clears it to
      // zero.
      mDirtyFlags = 0x2L;
    }
    layoutProgress.invalidateAll();
    // Asks the framework for a rebind after both this binding and the included one have been
    // marked dirty.
    requestRebind();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    // Puts layout_progress, as slot 1, inside the view at slot 0.
    sIncludes.setIncludes(0, new String[]{"layout_progress"}, new int[]{1}, new int[]{pio.enf.navigatiON.R.layout.layout_progress});
    sViewsWithIds = new SparseIntArray();
    // Each id is mapped to the slot the constructor reads; for example title maps to 6, so
    // bindings[6] becomes the CustomTextView passed for it.
    sViewsWithIds.put(pio.enf.navigatiON.R.id.poster, 2);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.mask_poster, 3);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.content, 4);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.group_title, 5);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.title, 6);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.movie_age, 7);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.year, 8);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.divider_duration, 9);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.duration, 10);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.divider_genre, 11);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.genre, 12);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.divider_total_episode, 13);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.total_episode, 14);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.director, 15);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.actors, 16);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.description, 17);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.button_play, 18);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.button_play_text, 19);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.button_choose_episode, 20);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.button_add_mylist, 21);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.ic_add_mylist, 22);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.text_add_mylist, 23);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.button_like, 24);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.ic_like, 25);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.text_like, 26);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.button_dislike, 27);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.ic_dislike, 28);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.text_dislike, 29);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.button_trailer, 30);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.title_related, 31);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.title_related_text, 32);
    sViewsWithIds.put(pio.enf.navigatiON.R.id.recycler, 33);
  }

  public MovieDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The argument order must match DetailBinding's parameter list; the local field count of 1
    // reserves one observable slot, and bindings[1] is the included layout's binding.
    super(bindingComponent, view, 1, (CustomTextView) bindings[16]
            , (LinearLayoutCompat) bindings[21], (LinearLayoutCompat) bindings[20]
            , (LinearLayoutCompat) bindings[27], (LinearLayoutCompat) bindings[24]
            , (LinearLayoutCompat) bindings[18], (CustomTextView) bindings[19]
            , (LinearLayoutCompat) bindings[30], (LinearLayoutCompat) bindings[4]
            , (CustomTextView) bindings[17], (CustomTextView) bindings[15]
            , (View) bindings[9], (View) bindings[11], (View) bindings[13]
            , (CustomTextView) bindings[10], (CustomTextView) bindings[12]
            , (LinearLayoutCompat) bindings[5], (CustomImageView) bindings[22]
            , (CustomImageView) bindings[28], (CustomImageView) bindings[25]
            , (NavigationBarBinding) bindings[1], (View) bindings[3]
            , (CustomTextView) bindings[7], (CustomImageView) bindings[2]
            , (CustomHorizontalGridView) bindings[33], (CustomTextView) bindings[23]
            , (CustomTextView) bindings[29], (CustomTextView) bindings[26]
            , (CustomTextView) bindings[6], (LinearLayoutCompat) bindings[31]
            , (CustomTextView) bindings[32], (CustomTextView) bindings[14]
            , (CustomTextView) bindings[8]
    );
    // Makes the included binding a child of this one so that lifecycle and rebind requests reach
    // it.
    setContainedBinding(layoutProgress);
    rootLayout = (FrameLayout) bindings[0];
    // Clears the root's tag so that the tag set by mapBindings is not left on it, and setRootTag
    // then ties the view to this binding.
    rootLayout.setTag(null);
    setRootTag(view);
    // Marks the new binding dirty so that the first frame runs executeBindings.
    invalidateAll();
  }
}
