/*
 * Turns the code-entry dialog's layout into four typed fields: the message text, the input view,
 * and Cancel and OK buttons. The public constructor collects them in one mapBindings walk, and the
 * private constructor casts them, tags the root and flags a pending pass. executeBindings only
 * clears that flag because no values are bound. inflate is the sole static factory here.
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
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomInputView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_enter_otp.xml
 * (EnterOtpConferenceDialog: the room's message, the code field, Cancel and OK): the views with ids, looked up once when the layout is bound.
 */
public class FragmentEnterOtpBinding extends ViewDataBinding {
    /**
     * Ids map to slots 0 to 3, matching the array size 4 used in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.message_text, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.otp_input, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.cancel_button, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.confirm_button, 3);
    }

    @NonNull
    public final CustomTextView messageText;
    @NonNull
    public final CustomInputView otpInput;
    @NonNull
    public final CustomButton cancelButton;
    @NonNull
    public final CustomButton confirmButton;

    /**
     * -1 at construction, 1 after invalidateAll and 0 after executeBindings. It is accessed only
     * under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentEnterOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, otp_input lands at index 1 and is cast to CustomInputView as otpInput.
        // Another view type there would throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentEnterOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered with the base class.
        super(bindingComponent, root, 0);
        this.messageText = (CustomTextView) bindings[0];
        this.otpInput = (CustomInputView) bindings[1];
        this.cancelButton = (CustomButton) bindings[2];
        this.confirmButton = (CustomButton) bindings[3];
        setRootTag(root);
        // Flags the first pass, so hasPendingBindings is true until executeBindings runs.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are updated; the pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inferred return type relies on DataBindingUtil mapping fragment_enter_otp to this
        // class.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_enter_otp, root, attachToRoot);
    }
}
