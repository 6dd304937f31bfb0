/*
 * Data binding for a list screen with a header, a content frame, a recycler, a no-data text and an
 * included progress layout. The static tables tell mapBindings to collect six views and which slot
 * each view goes into. The second constructor casts those slots into the parent constructor, then
 * registers the included progress binding so invalidation, pending checks and execution also reach
 * it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public class LoadingListBinding extends TransactionHistoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes layout_progress, whose binding lands in slot 1; the views
        // with IDs take slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"layout_progress"}
                , new int[]{1}
                , new int[]{R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.recycler_main, 4);
        sViewsWithIds.put(R.id.text_view_no_data_main, 5);
    }

    public long mDirtyFlags = -1L;

    public LoadingListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LoadingListBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 1 tells ViewDataBinding how many observable local fields this binding tracks.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (LayoutProgressBinding) bindings[1]
                , (RecyclerView) bindings[4]
                , (CustomTextView) bindings[5]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.progressLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty, then invalidates the included progress binding before
            // scheduling one rebind, so both refresh together.
            mDirtyFlags = 2;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress binding counts as pending here, even when this
        // binding's own flags are clear.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No variables are bound here; execution only clears the flags and forwards to the
        // included progress binding.
        executeBindingsOn(progressLayout);
    }
}
