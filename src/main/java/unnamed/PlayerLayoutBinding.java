/*
 * Data-binding class for a player screen. It maps the views of an inflated layout into 23 slots
 * and hands them to the superclass as typed fields. The static tables say which layout is included
 * where and which view id lands in which slot, and the second constructor reads the slots by those
 * numbers. mDirtyFlags, guarded by synchronizing on the binding, records whether a rebind is
 * pending. executeBindings, hasPendingBindings and invalidateAll also each forward to the included
 * layoutProgress binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public class PlayerLayoutBinding extends FragmentEmcHomeBinding {
    /**
     * Sized for all 23 slots. The root (slot 0) includes layout_progress, which lands in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root and
     * slot 1 is the include, so the numbers here start at 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_progress"}, new int[]{1}, new int[]{R.layout.layout_progress});
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.mask_detail, 3);
        sViewsWithIds.put(R.id.group_content, 4);
        sViewsWithIds.put(R.id.page_1, 5);
        sViewsWithIds.put(R.id.top, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.search_view, 8);
        sViewsWithIds.put(R.id.icon_micro, 9);
        sViewsWithIds.put(R.id.logo_header, 10);
        sViewsWithIds.put(R.id.logo_header_value, 11);
        sViewsWithIds.put(R.id.setting_view, 12);
        sViewsWithIds.put(R.id.setting_title, 13);
        sViewsWithIds.put(R.id.recycler_service, 14);
        sViewsWithIds.put(R.id.group_title, 15);
        sViewsWithIds.put(R.id.tv_title_movie, 16);
        sViewsWithIds.put(R.id.movie_age, 17);
        sViewsWithIds.put(R.id.line_description, 18);
        sViewsWithIds.put(R.id.tv_description_movie, 19);
        sViewsWithIds.put(R.id.button_play, 20);
        sViewsWithIds.put(R.id.button_prev, 21);
        sViewsWithIds.put(R.id.button_next, 22);
    }

    public PlayerLayoutBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock first, so an invalidateAll arriving while
            // bindings run leaves it non-zero and pending again.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.layoutProgress);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when the included binding still has some.
        if (this.layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.layoutProgress.invalidateAll();
        requestRebind();
    }

    public PlayerLayoutBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // Each slot number here must match sViewsWithIds and the include table; for example
        // objArr[2] is the player view and objArr[1] is the included binding.
        super(bindingComponent, view, 1, (Guideline) objArr[7], (CustomImageView) objArr[22], (LinearLayoutCompat) objArr[20], (CustomImageView) objArr[21], (FrameLayout) objArr[0], (LinearLayoutCompat) objArr[4], (LinearLayoutCompat) objArr[15], (CustomImageView) objArr[9], (View) objArr[18], (NavigationBarBinding) objArr[1], (FrameLayout) objArr[10], (CustomImageView) objArr[11], (View) objArr[3], (CustomTextView) objArr[17], (ConstraintLayout) objArr[5], (StyledPlayerView) objArr[2], (CustomHorizontalGridView) objArr[14], (LinearLayoutCompat) objArr[8], (CustomTextView) objArr[13], (CustomImageView) objArr[12], (Guideline) objArr[6], (CustomTextView) objArr[19], (CustomTextView) objArr[16]);
        // All bits set here, then replaced by invalidateAll below, which also schedules the first
        // rebind.
        this.mDirtyFlags = -1;
        this.homeContainer.setTag(null);
        setContainedBinding(this.layoutProgress);
        setRootTag(view);
        invalidateAll();
    }
}
