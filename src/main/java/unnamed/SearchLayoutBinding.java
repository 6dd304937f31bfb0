/*
 * Data-binding class for a search screen. mapBindings places the root ConstraintLayout and twelve
 * child views into 13 slots using the id table, and the second constructor passes them to the
 * superclass as typed fields. No layouts are included, so its only binding state is mDirtyFlags,
 * guarded by synchronizing on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;
import vn.privavel.b2c.androidtv.common.widget.KeyBoardSearch;
import vn.brivinia.mytvb2c.widget.CustomSearchView;

public class SearchLayoutBinding extends SearchLayoutBaseBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot number. Slot 0 is the root, held as searchContainer.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.key_board, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.recycler_suggestion, 4);
        sViewsWithIds.put(R.id.background_search_result, 5);
        sViewsWithIds.put(R.id.text_no_data, 6);
        sViewsWithIds.put(R.id.text_other_suggestion, 7);
        sViewsWithIds.put(R.id.recycler_cate, 8);
        sViewsWithIds.put(R.id.recycler_result, 9);
        sViewsWithIds.put(R.id.group_result, 10);
        sViewsWithIds.put(R.id.search_mask_bottom, 11);
        sViewsWithIds.put(R.id.view_helper, 12);
    }

    public SearchLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing else is bound here, so executing bindings only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public SearchLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are read in the superclass's field order: for example, the result background from
        // slot 5 comes first and the keyboard from slot 1 comes fourth.
        super(bindingComponent, view, 0, (View) objArr[5], (Guideline) objArr[2], (Group) objArr[10], (KeyBoardSearch) objArr[1], (ConstraintLayout) objArr[0], (CustomHorizontalGridView) objArr[8], (CustomHorizontalGridView) objArr[9], (CustomVerticalGridView) objArr[4], (View) objArr[11], (CustomSearchView) objArr[3], (CustomTextView) objArr[6], (CustomTextView) objArr[7], (View) objArr[12]);
        // All bits set here, then replaced with 1 by invalidateAll, which also requests the first
        // rebind.
        this.mDirtyFlags = -1;
        // Clears the root's tag once mapping is done, before setRootTag links the view to this
        // binding.
        this.searchContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
