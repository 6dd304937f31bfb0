/*
 * Binds the category ranking screen layout: the static tables tell mapBindings which of nineteen
 * slots each view fills, and the three-argument constructor casts those slots into the base
 * class's view fields. The root includes one layout_progress layout, whose binding is registered
 * as a child so pending checks, invalidation and execution all pass on to it. No expressions are
 * bound here, so executeBindings only clears the dirty flags and runs the child.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

public class CategoryRankingBinding extends BaseCategoryBinding {

    /**
     * Nineteen slots: index 0 is the root, 2 the included progress layout, and 1 and 3 to 18 the
     * views with ids listed below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root view in slot 0 includes layout_progress, and its binding lands in slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_progress"}, new int[]{2}, new int[]{R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.cate_name_simple, 3);
        sViewsWithIds.put(R.id.recycler_cate, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.layout_sub_cate, 6);
        sViewsWithIds.put(R.id.subcate_schedule, 7);
        sViewsWithIds.put(R.id.subcate_rankings, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.layout_header_ranking, 10);
        sViewsWithIds.put(R.id.label_group, 11);
        sViewsWithIds.put(R.id.label_rank, 12);
        sViewsWithIds.put(R.id.label_team, 13);
        sViewsWithIds.put(R.id.label_math, 14);
        sViewsWithIds.put(R.id.label_hs, 15);
        sViewsWithIds.put(R.id.label_point, 16);
        sViewsWithIds.put(R.id.recycler_ranking, 17);
        sViewsWithIds.put(R.id.text_error, 18);
    }

    public final ConstraintLayout root;
    /**
     * Starts with all bits set so the binding counts as pending until its first executeBindings;
     * invalidateAll then sets it to 2.
     */
    public long dirtyFlags = -1L;

    public CategoryRankingBinding(BindingComponent component, View root) {
        // mapBindings walks the inflated tree and returns the nineteen-slot array that the other
        // constructor consumes.
        this(component, root, mapBindings(component, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included progress binding also counts, even when this binding's own
        // flags are clear.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The child runs after the flags are cleared, so every rebind of this binding also
        // refreshes the progress layout.
        executeBindingsOn(progressBinding);
    }

    public CategoryRankingBinding(
            BindingComponent component,
            View root,
            Object[] bindings) {
        // Argument order must match the base constructor's parameters; slot 1 is passed as an
        // IncludedLayoutBinding bound to that view, or null when the view is absent, while the
        // other slots are cast directly.
        super(
                component,
                root,
                1,
                (CustomTextView) bindings[3],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13],
                (LinearLayoutCompat) bindings[10],
                (LinearLayoutCompat) bindings[6],
                (NavigationBarBinding) bindings[2],
                (CustomImageView) bindings[5],
                (CustomVerticalGridView) bindings[9],
                (CustomHorizontalGridView) bindings[4],
                (CustomVerticalGridView) bindings[17],
                bindings[1] != null ? IncludedLayoutBinding.bind((View) bindings[1]) : null,
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7],
                (CustomTextView) bindings[18]
        );
        // Must follow super, which sets progressBinding; this makes it a child of this binding.
        setContainedBinding(progressBinding);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root view.
        this.root.setTag(null);
        // Tags the root view with this binding so lookups from the view find it.
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll touches progressBinding and
        // requests a rebind.
        invalidateAll();
    }

}
