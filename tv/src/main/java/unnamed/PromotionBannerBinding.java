/*
 * Gives the promotion banner dialog its image, its button row and its action button as ready
 * fields. The public constructor passes the root view and the id table to mapBindings. That call
 * walks the view tree once and fills an array in the table's slot order, and the private
 * constructor casts each slot into its field. The dirty flag is shared by invalidateAll,
 * hasPendingBindings and executeBindings. Because nothing is bound, a rebind pass only clears that
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_promotion_banner.xml (used by
 * PromotionBannerDialog): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class PromotionBannerBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The slot numbers must
     * match the casts in the private constructor, or a view lands in the wrong field and its cast
     * throws.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner_image, 0);
        sViewsWithIds.put(R.id.button_layout, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final CustomButton actionButton;

    /**
     * Starts at -1, so every bit reads as dirty. invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public PromotionBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array length, which must exceed the highest slot in sViewsWithIds (2). The
        // null means the layout has no include tags to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PromotionBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class to track no observable fields, which is why onFieldChange can
        // return false.
        super(bindingComponent, root, 0);
        this.bannerImage = (ImageView) bindings[0];
        this.buttonLayout = (LinearLayout) bindings[1];
        this.actionButton = (CustomButton) bindings[2];
        // Tags the root with this binding, so a later bind on the same view finds it instead of
        // mapping the tree again.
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

    @NonNull
    public static PromotionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_promotion_banner, root, attachToRoot);
    }

    @NonNull
    public static PromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflater cannot resolve the root's layout
        // params against a parent. The dialog's window supplies the size instead.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_promotion_banner, null, false);
    }

    @NonNull
    public static PromotionBannerBinding bind(@NonNull View view) {
        return (PromotionBannerBinding) bind(null, view, R.layout.dialog_promotion_banner);
    }
}
