/*
 * Gives typed access to the one id'd image view of a picture-row item and narrows getRoot to the
 * FrameLayout at the layout's root. The layout binds no variables, so the dirty flag only marks
 * the initial pass, and executeBindings clears it without writing anything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_content_image_row.xml
 * (a picture of a picture row, ContentAdapter): the views with ids.
 */
public class ItemContentBinding extends ViewDataBinding {
    /**
     * image_view fills slot 0, the only slot the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 0);
    }

    @NonNull
    public final ImageView imageView;

    private long mDirtyFlags = -1L;

    public ItemContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot matches the single id mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The view with this id must be an ImageView, or construction throws ClassCastException.
        this.imageView = (ImageView) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // The cast requires the layout's root to be a FrameLayout; a different root type throws
        // ClassCastException here.
        return (FrameLayout) super.getRoot();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit so hasPendingBindings is true until the first pass.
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
        // No variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_content_image_row, root, attachToRoot);
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is detached and the layout root's layout params are
        // not applied.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_content_image_row, null, false);
    }

    @NonNull
    public static ItemContentBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with no binding component; the cast
        // holds only if that layout id maps to this class.
        return (ItemContentBinding) bind(null, view, R.layout.layout_item_content_image_row);
    }
}
