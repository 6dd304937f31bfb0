/*
 * View binding for a search screen. It holds final references to the content group, search
 * keyboard, content container, channel, program and vertical grids, search view, two text views
 * and a divider. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding, then stores the views for callers to read directly.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;
import vn.privavel.b2c.androidtv.common.widget.KeyBoardSearch;
import vn.brivinia.mytvb2c.widget.CustomSearchView;

public abstract class SearchLayoutBinding2 extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so visibility can be set for all of its referenced views at once.
   */
  public final Group groupContent;

  public final KeyBoardSearch searchKeyboard;

  public SearchLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View view, Guideline guideline, Group groupContent, KeyBoardSearch searchKeyboard,
      ConstraintLayout contentLayout, CustomHorizontalGridView channelGrid,
      CustomHorizontalGridView programGrid, CustomVerticalGridView verticalGrid,
      CustomSearchView searchView,
      CustomTextView titleView, CustomTextView subtitleView, View divider) {
    // The superclass constructor has to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupContent = groupContent;
    this.searchKeyboard = searchKeyboard;
    this.contentLayout = contentLayout;
    this.channelGrid = channelGrid;
    this.programGrid = programGrid;
    this.verticalGrid = verticalGrid;
    this.searchView = searchView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }

  public final View divider;

  public final ConstraintLayout contentLayout;

  public final CustomHorizontalGridView channelGrid;

  public final CustomHorizontalGridView programGrid;

  public final CustomVerticalGridView verticalGrid;

  public final CustomSearchView searchView;

  public final CustomTextView titleView;

  public final CustomTextView subtitleView;
}
