/*
 * Data-binding class for a purchase dialog with no includes. mapBindings places the root and seven
 * child views into 8 slots using the id table below, and the second constructor passes them to the
 * superclass. Its only binding state is mDirtyFlags, which is read and written under the binding's
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public class PurchaseDialogBinding extends PurchaseDialogBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot number. Slot 0 is kept for the root LinearLayoutCompat, held in
     * mboundView0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayoutCompat mboundView0;

    static {
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.product_name, 2);
        sViewsWithIds.put(R.id.product_price, 3);
        sViewsWithIds.put(R.id.register_date, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.message2, 6);
        sViewsWithIds.put(R.id.button_continue, 7);
    }

    public PurchaseDialogBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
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
            // Any non-zero flag means a rebind is pending: executeBindings clears it and
            // invalidateAll sets it to 1.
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

    public PurchaseDialogBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments go in the superclass's order, not slot order, so the button from slot 7 comes
        // first.
        super(bindingComponent, view, 0, (CustomButton) objArr[7], (View) objArr[5], (CustomTextView) objArr[1], (CustomTextView) objArr[6], (CustomTextView) objArr[2], (CustomTextView) objArr[3], (CustomTextView) objArr[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayoutCompat) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
