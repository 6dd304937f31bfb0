/*
 * Abstract data-binding class holding four view references: two LinearLayoutCompat containers, a
 * CustomRecyclerView and a CustomTextView title. A subclass constructor supplies these views and
 * forwards the binding component, root view and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class ListBinding extends ViewDataBinding  {
  public final LinearLayoutCompat firstContainer;
  public final LinearLayoutCompat secondContainer;
  public final CustomRecyclerView recyclerView;
  public final CustomTextView titleView;

  public ListBinding(Object bindingComponent, View view, int localFieldCount,
                        LinearLayoutCompat firstContainer, LinearLayoutCompat secondContainer,
                        CustomRecyclerView recyclerView, CustomTextView titleView) {
    // The local field count goes to ViewDataBinding unchanged, and that class sizes its
    // observable-field tracking from it.
    super(bindingComponent, view, localFieldCount);
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
