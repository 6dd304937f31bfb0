/*
 * Data binding with a LinearLayoutCompat root, four CustomTextViews and no binding expressions.
 * The first constructor collects five views through mapBindings and passes them to the second,
 * which hands the text views to PairDetailBindingBase. mDirtyFlags, guarded by synchronized(this),
 * is the only state: invalidateAll sets it and requests a rebind, and executeBindings only clears
 * it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public class PairDetailBinding extends PairDetailBindingBase  {
    public static final ViewDataBinding.d sIncludes = null;
    /**
     * Maps each text view id to its slot in the array mapBindings returns; slot 0 holds the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayoutCompat mboundView0;
    public long mDirtyFlags;

    public PairDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.tv_pair_detail, 1);
        sViewsWithIds.put(R.id.tv_pair_detail_1, 2);
        sViewsWithIds.put(R.id.tv_pair_detail_2, 3);
        sViewsWithIds.put(R.id.tv_pair_detail_3, 4);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public PairDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CustomTextView) objArr[1], (CustomTextView) objArr[2], (CustomTextView) objArr[3], (CustomTextView) objArr[4]);
        // Starts as -1 (all bits set); the invalidateAll call below then replaces it with 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayoutCompat) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
