/*
 * Data-binding class for a layout with a title, a group image and an image. It maps the views into
 * slots and passes them to the base class. It has no bound variables, so executeBindings only
 * clears the dirty bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public class TitleImageBinding extends DataBindingBase2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayoutCompat mRoot;

    public TitleImageBinding(qd bindingComponent, View root) {
        // Four slots: the root at 0, followed by the three ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because full invalidation is the only kind of change here.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate. Clearing the flags makes hasPendingBindings
            // return false.
            this.mDirtyFlags = 0L;
        }
    }

    public TitleImageBinding(qd bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the static map: 2 is group_image, 3 is image and 1 is title.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (CustomImageView) bindings[3], (CustomTextView) bindings[1]);
        // invalidateAll at the end of the constructor overwrites this with 1.
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayoutCompat) bindings[0];
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.group_image, 2);
        sViewsWithIds.put(R.id.image, 3);
    }
}
