/*
 * Binds the views of a channel sort order screen layout to typed fields, with no included layouts
 * and no bound expressions. A static table maps nine view ids to slots 1 through 9, and
 * mapBindings fills a ten-slot array from the root view. The constructor casts each slot to its
 * widget type for the parent class and keeps slot 0 as the root ConstraintLayout. The dirty flag
 * only records that a rebind was requested, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

public class FragmentConfigChannelSortOrderHomeBinding extends AbstractFragmentConfigChannelSortOrderHomeBinding {

public static final ViewDataBinding.IncludedLayouts includes;
public static final SparseIntArray viewsWithIds;
// views
public final ConstraintLayout rootLayout;

  static {
    // Null because the layout has no include tags, so no slots are filled from nested layouts.
    includes =  null;
    viewsWithIds =  new SparseIntArray();
    viewsWithIds.put(R.id.search_view, 1);
    viewsWithIds.put(R.id.icon_search, 2);
    viewsWithIds.put(R.id.group_content, 3);
    viewsWithIds.put(R.id.channel_cate_recycler, 4);
    viewsWithIds.put(R.id.arrow_left, 5);
    viewsWithIds.put(R.id.arrow_right, 6);
    viewsWithIds.put(R.id.channel_list_recycler, 7);
    viewsWithIds.put(R.id.text_no_data_channel_list, 8);
    // For example R.id.button_back lands in slot 9, which the constructor passes on as a
    // CustomButton.
    viewsWithIds.put(R.id.button_back, 9);
  }
public FragmentConfigChannelSortOrderHomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
public FragmentConfigChannelSortOrderHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomImageView) bindings[5]
        , (CustomImageView) bindings[6]
        , (CustomButton) bindings[9]
        , (CustomHorizontalGridView) bindings[4]
        , (CustomVerticalGridView) bindings[7]
        , (FrameLayout) bindings[3]
        , (CustomImageView) bindings[2]
        , (CustomTextView) bindings[1]
        , (CustomTextView) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view once it is mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since no child binding or expression here has a flag of its own.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so clearing the flag is all an execution does, and hasPendingBindings
        // then reports false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
