/*
 * Builds the phone-confirmation dialog's binding: seven views are mapped by id into an array,
 * cast, and passed in a fixed order to the base class constructor. It keeps only a dirty bit,
 * which invalidateAll sets and executeBindings clears without writing to any view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomInputView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_confirm_phone_lucky_wheel.xml
 * (the tree's DialogConfirmPhoneLuckyWheelBinding is its base; LuckyWheelFragment, the prize's phone number): the views with ids, looked up once when the layout is bound.
 */
public class DialogConfirmPhoneLuckyWheelBindingImpl extends DialogConfirmPhoneLuckyWheelBinding {
    /**
     * Slot order is cancel_button, confirm_button, message, content_layout, lucky_number_input,
     * phone_input, label, which is the order of the views after the field count in the super call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.cancel_button, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.confirm_button, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.message, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.content_layout, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.lucky_number_input, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.phone_input, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.label, 6);
    }


    private long mDirtyFlags = -1L;

    public DialogConfirmPhoneLuckyWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count for the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogConfirmPhoneLuckyWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the count of observed fields. The casts fix each slot's class,
        // so the two CustomInputView slots (4 and 5) and the two CustomTextView slots (2 and 6)
        // must keep their ids in the table.
        super(bindingComponent, root, 0, (CustomButton) bindings[0], (CustomButton) bindings[1], (CustomTextView) bindings[2], (LinearLayoutCompat) bindings[3], (CustomInputView) bindings[4], (CustomInputView) bindings[5], (CustomTextView) bindings[6]);
        setRootTag(root);
        // Flags the binding dirty so the first pass clears it through executeBindings.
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
        // No variables, so this returns false for any id.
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
