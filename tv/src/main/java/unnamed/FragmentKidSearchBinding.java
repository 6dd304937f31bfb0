/*
 * Binds the kids' search layout by collecting twelve views, the root plus eleven views with ids,
 * and passing them all to the SearchLayoutBinding2 constructor. The root fills slot 0 through the
 * layout tag that mapBindings reads, while the id table fills slots 1 to 11. After the base
 * constructor returns, the root's plain tag is cleared, the binding is stored on the root and a
 * first rebind is requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import pio.enf.navigatiON.R;
import vn.brivinia.mytvb2c.widget.CustomSearchView;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;
import vn.privavel.b2c.androidtv.common.widget.KeyBoardSearch;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_kid_search.xml
 * (used by KidSearchFragment), on the tree's base SearchLayoutBinding2: the root (contentLayout),
 * background_search_result, guideline, group_result (groupContent), key_board (searchKeyboard),
 * recycler_cate (channelGrid), recycler_result (programGrid), recycler_suggestion (verticalGrid),
 * search_view, text_no_data (titleView), text_other_suggestion (subtitleView) and divider. The layout
 * binds no variables.
 */
public class FragmentKidSearchBinding extends SearchLayoutBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices start at 1 because slot 0 belongs to the root view, which mapBindings places by
        // its layout tag rather than by id.
        sViewsWithIds.put(R.id.background_search_result, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.group_result, 3);
        sViewsWithIds.put(R.id.key_board, 4);
        sViewsWithIds.put(R.id.recycler_cate, 5);
        sViewsWithIds.put(R.id.recycler_result, 6);
        sViewsWithIds.put(R.id.recycler_suggestion, 7);
        sViewsWithIds.put(R.id.search_view, 8);
        sViewsWithIds.put(R.id.text_no_data, 9);
        sViewsWithIds.put(R.id.text_other_suggestion, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    private long mDirtyFlags = -1L;

    public FragmentKidSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 and the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentKidSearchBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the root from b[0] comes fifth, after the keyboard at b[4].
        super(bindingComponent, root, 0, (View) b[1], (Guideline) b[2], (Group) b[3], (KeyBoardSearch) b[4],
                (ConstraintLayout) b[0], (CustomHorizontalGridView) b[5], (CustomHorizontalGridView) b[6],
                (CustomVerticalGridView) b[7], (CustomSearchView) b[8], (CustomTextView) b[9], (CustomTextView) b[10], (View) b[11]);
        // The root's string tag was only needed while mapBindings placed it; clearing it removes
        // that tag once binding is done.
        contentLayout.setTag(null);
        // setRootTag stores the binding under the library's own tag key, so clearing the plain tag
        // just before does not affect it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
