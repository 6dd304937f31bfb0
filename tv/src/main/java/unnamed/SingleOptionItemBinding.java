/*
 * Gives the single-option list row its check mark, title and description views. mapBindings fills
 * three slots from the id table, and the private constructor casts them into fields before tagging
 * the root and marking the binding dirty. The adapter sets the views itself; the binding's rebind
 * only resets its flag. Rows can be inflated, or an existing row root bound, through the static
 * factories.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_single_option.xml (SingleOptionAdapter: iconCheck the check mark, optionTitle the title, optionDesc the description):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class SingleOptionItemBinding extends ViewDataBinding {
    /**
     * Check icon in slot 0, title in 1, description in 2; the casts below follow the same order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_check, 0);
        sViewsWithIds.put(R.id.option_title, 1);
        sViewsWithIds.put(R.id.option_desc, 2);
    }

    @NonNull
    public final ImageView iconCheck;
    @NonNull
    public final CustomTextView optionTitle;
    @NonNull
    public final CustomTextView optionDesc;

    /**
     * Initially every bit is set, so the binding reports pending work before its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SingleOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, one per id in sViewsWithIds. mapBindings leaves a slot null if its id is
        // absent from the row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SingleOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconCheck = (ImageView) bindings[0];
        this.optionTitle = (CustomTextView) bindings[1];
        this.optionDesc = (CustomTextView) bindings[2];
        setRootTag(root);
        // The last constructor step, run only after all three fields are assigned.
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
            // Becomes false only after executeBindings has run and set the flag to zero.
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
            // The layout binds nothing, so there is no view work after the reset.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SingleOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_single_option, root, attachToRoot);
    }

    @NonNull
    public static SingleOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with a null parent, so layout parameters from the XML root are not
        // applied.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_single_option, null, false);
    }

    @NonNull
    public static SingleOptionItemBinding bind(@NonNull View view) {
        return (SingleOptionItemBinding) bind(null, view, R.layout.layout_item_single_option);
    }
}
