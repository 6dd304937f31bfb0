/*
 * Finds the four id'd views of a kid left-menu item and hands them to the
 * LayoutItemMenuLeftKidBinding constructor. Nothing flows into them, so a bind pass only clears
 * the dirty flag. mapBindings fills a four-slot array, and the private constructor casts each slot
 * before tagging the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_menu_left_kid.xml
 * (the tree's LayoutItemMenuLeftKidBinding is its base; used by KidMenuAdapter): the views with ids,
 * looked up once when the layout is bound. The layout binds no variables.
 */
public class LayoutItemMenuLeftKidBindingImpl extends LayoutItemMenuLeftKidBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers fix which argument each view becomes: root_view 0, group_image 1, image 2,
        // title 3. Changing one needs the matching cast below changed too.
        sViewsWithIds.put(R.id.root_view, 0);
        sViewsWithIds.put(R.id.group_image, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    private long mDirtyFlags = -1L;

    public LayoutItemMenuLeftKidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutItemMenuLeftKidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a FrameLayout and slots 1 and 2 must be ImageViews, or the casts throw
        // ClassCastException before the base constructor runs.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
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
        // Returns false for any id, so no variable can be set through this binding.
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
