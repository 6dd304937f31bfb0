/*
 * Binds the views of a grid screen layout to typed fields. A static table maps view ids and one
 * included progress layout to slots in an array that mapBindings fills, and the constructor casts
 * each slot into the parent class. The included progress binding is registered as a child, so
 * invalidating this binding, checking it for pending work and executing it all pass on to that
 * child. No expressions are bound here, so the dirty flags only record that a rebind is due.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

public class FragmentBaseGridSimpleBinding extends AbstractFragmentBaseGridSimpleBinding {

public static final ViewDataBinding.IncludedLayouts includes;
public static final SparseIntArray viewsWithIds;
// views
public final ConstraintLayout rootLayout;

  static {
    // Eight slots, 0 to 7, where slot 0 is the root and the include on it places layout_progress
    // into slot 2.
    includes =  new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(0, 
        new String[]{"layout_progress"},
        new int[]{2},
        new int[]{R.layout.layout_progress});
    viewsWithIds =  new SparseIntArray();
    // Each put assigns a view id to a slot; for example R.id.logo goes to slot 5, which the
    // constructor casts to CustomImageView.
    viewsWithIds.put(R.id.search_view, 1);
    viewsWithIds.put(R.id.cate_name_simple, 3);
    viewsWithIds.put(R.id.recycler_cate, 4);
    viewsWithIds.put(R.id.logo, 5);
    viewsWithIds.put(R.id.recycler, 6);
    viewsWithIds.put(R.id.text_error, 7);
  }
public FragmentBaseGridSimpleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
public FragmentBaseGridSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each mapped slot to its widget type; slot 1 is wrapped in its own binding only when
    // mapBindings found that view, otherwise null is passed.
    super(bindingComponent, root, 1
        , (CustomTextView) bindings[3]
        , (LayoutProgressBinding) bindings[2]
        , (CustomImageView) bindings[5]
        , (CustomVerticalGridView) bindings[6]
        , (CustomHorizontalGridView) bindings[4]
        , (bindings[1]!=null) ? IncludedLayoutBinding.bind((android.view.View) bindings[1]) : null
        , (CustomTextView) bindings[7]
        );
    // Makes the progress binding a child of this one, so its rebinds follow this binding.
    setContainedBinding(this.layoutProgress);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root view, now that the view has been
    // mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // A full refresh reaches the included progress layout as well as this binding.
    layoutProgress.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, even when this binding's own
    // flags are clear.
    if (layoutProgress.hasPendingBindings()) {
        return true;
    }
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's bindings after this binding's flags are cleared.
    executeBindingsOn(layoutProgress);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
