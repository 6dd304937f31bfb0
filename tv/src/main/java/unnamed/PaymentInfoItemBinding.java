/*
 * Gives typed access to the name and value text views of one payment-info row, found by id once
 * when the row's layout is bound. The public constructor walks the row with mapBindings into a
 * two-slot array. The private constructor casts slot 0 to textName and slot 1 to textData, then
 * tags the root and marks it dirty. Nothing is bound from a variable, so callers set both texts
 * themselves and a bind pass only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_payment_info.xml (a line of what PaymentChannelFragment shows is bought):
 * the views with ids, looked up once when the layout is bound.
 */
public class PaymentInfoItemBinding extends ViewDataBinding {
    /**
     * R.id.text_name goes to slot 0 and R.id.text_data to slot 1. The count 2 in the constructor
     * must equal the number of entries here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_name, 0);
        sViewsWithIds.put(R.id.text_data, 1);
    }

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView textName;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView textData;

    /**
     * -1L, every bit set, reads as pending until the first bind pass resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public PaymentInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PaymentInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields registers no observable objects, which leaves onFieldChange with
        // nothing to act on.
        super(bindingComponent, root, 0);
        this.textName = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[0];
        this.textData = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[1];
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so text that callers put on textName or
            // textData is never overwritten here.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PaymentInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_payment_info, root, attachToRoot);
    }

    @NonNull
    public static PaymentInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument overload with a null parent and attachToRoot false.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_payment_info, null, false);
    }
}
