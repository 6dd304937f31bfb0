/*
 * Data binding for a number-entry layout with a title, an input field, back and continue buttons
 * and a message area. The short constructor has mapBindings fill an 8-slot array, where slot 0 is
 * the root and sViewsWithIds maps seven ids to slots 1 to 7. There are no includes or binding
 * expressions, so executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomInputNumber;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public class NumberInputBinding extends BaseNumberInputBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public final LinearLayoutCompat rootLayout;
  public long mDirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds;

  public NumberInputBinding(DataBindingComponent bindingComponent, View view) {
    // The size 8 covers the root at slot 0 and the seven mapped ids at slots 1 to 7.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this){
      // No expressions exist, so a bind pass only clears the flags under the lock.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this){
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this){
      // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  static {
    // Null because this layout includes no other binding layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot the constructor casts; for example button_back maps to 4, so
    // bindings[4] becomes the first CustomButton.
    sViewsWithIds.put(R.id.group_constrain, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.input_field, 3);
    sViewsWithIds.put(R.id.button_back, 4);
    sViewsWithIds.put(R.id.button_continue, 5);
    sViewsWithIds.put(R.id.group_message, 6);
    sViewsWithIds.put(R.id.message, 7);
  }

  public NumberInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The local field count is 0 because no observable fields are tracked, and the cast views must
    // follow BaseNumberInputBinding's parameter order.
    super(bindingComponent, view, 0, (CustomButton) bindings[4], (CustomButton) bindings[5]
            , (ConstraintLayout) bindings[1], (LinearLayoutCompat) bindings[6]
            , (CustomInputNumber) bindings[3], (CustomTextView) bindings[7]
            , (CustomTextView) bindings[2]);
    rootLayout = (LinearLayoutCompat) bindings[0];
    rootLayout.setTag(null);
    setRootTag(view);
    // Schedules the first bind, so the view has no pending work after the next frame.
    invalidateAll();
  }
}
