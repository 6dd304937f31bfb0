/*
 * Gives typed access to one price row's container, check icon and two text views, looked up by id
 * once for each bound row. Rows come from the two inflate helpers or, for a view already inflated
 * from this layout, from bind. bind goes through the base class's lookup by layout id. The
 * constructor casts the four mapped slots, tags the root and marks it dirty. A bind pass only
 * clears the flag, so callers set the texts and the check icon themselves.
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
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_package_time.xml (ProductTimeAdapter: itemTime the row, iconCheck the check mark, textTime the text, textDescription the description):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class ProductTimeItemBinding extends ViewDataBinding {
    /**
     * Slots 0 to 3 hold item_time, icon_check, text_time and text_description, and the size 4
     * handed to mapBindings must match.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_time, 0);
        sViewsWithIds.put(R.id.icon_check, 1);
        sViewsWithIds.put(R.id.text_time, 2);
        sViewsWithIds.put(R.id.text_description, 3);
    }

    @NonNull
    public final LinearLayout itemTime;

    @NonNull
    public final ImageView iconCheck;

    @NonNull
    public final CustomTextView textTime;

    @NonNull
    public final CustomTextView textDescription;

    private long mDirtyFlags = -1L;

    public ProductTimeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProductTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // item_time is the only slot cast to LinearLayout, and iconCheck is a plain ImageView
        // rather than one of the custom widgets.
        this.itemTime = (LinearLayout) bindings[0];
        this.iconCheck = (ImageView) bindings[1];
        this.textTime = (CustomTextView) bindings[2];
        this.textDescription = (CustomTextView) bindings[3];
        setRootTag(root);
        // Marks the row dirty. The queued pass only zeroes the flag and leaves all four views as
        // they are.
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
            // The flag is -1L before construction finishes, 1 after invalidateAll and 0 once a
            // pass has run.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted under any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the super call passes 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ProductTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_package_time, root, attachToRoot);
    }

    @NonNull
    public static ProductTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_package_time, null, false);
    }

    @NonNull
    public static ProductTimeItemBinding bind(@NonNull View view) {
        // Delegates to the static ViewDataBinding.bind with no component and this layout id. The
        // cast throws ClassCastException if the binding made for that id is of another class.
        return (ProductTimeItemBinding) bind(null, view, R.layout.layout_item_package_time);
    }
}
