/*
 * Binds the image promotion dialog's FrameLayout container and ImageView, mapped by id into two
 * slots when the binding is built. The image is set by code using the field, not by a binding
 * expression. A single dirty bit tracks whether the empty binding pass has run.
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
 * Written by hand in place of the data-binding compiler's class for layout/dialog_promotion_image.xml (used by
 * PromotionImageDialog): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class DialogPromotionImageBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // container takes slot 0 and image_view slot 1; the constructor casts slot 0 to
        // FrameLayout and slot 1 to ImageView.
        sViewsWithIds.put(R.id.container, 0);
        sViewsWithIds.put(R.id.image_view, 1);
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageView;

    /**
     * Begins with every bit set, and the constructor's invalidateAll narrows it to the single bit
     * used here.
     */
    private long mDirtyFlags = -1L;

    public DialogPromotionImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id is a key above at
        // its slot, and 2 is the array length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogPromotionImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.imageView = (ImageView) bindings[1];
        setRootTag(root);
        // Schedules the first pass, which clears the flag.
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
        // Nothing is written to the views; the pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogPromotionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_promotion_image, root, attachToRoot);
    }

    @NonNull
    public static DialogPromotionImageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_promotion_image, null, false);
    }

    @NonNull
    public static DialogPromotionImageBinding bind(@NonNull View view) {
        // Binds with a null component, and the view must be the root of a dialog_promotion_image
        // layout for the cast to hold.
        return (DialogPromotionImageBinding) bind(null, view, R.layout.dialog_promotion_image);
    }
}
