/*
 * Gives the DigiLife OTP screen its message text, number input and two buttons as fields. The
 * public constructor lets mapBindings pick four views out of the tree by id. The private
 * constructor casts them into place, tags the root and invalidates. mDirtyFlags is the only
 * mutable state, guarded by the instance lock. No variables exist, so executeBindings clears that
 * flag and nothing else. Instances come from the three-argument inflate.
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
 * Written by hand in place of the data-binding compiler's class for layout/fragment_register_otp_digilife.xml (RegisterOtpFragment: where the code was sent, the code, Pay, Resend code):
 * the views with ids, looked up once when the layout is bound.
 */
public class RegisterOtpFragmentBinding extends ViewDataBinding {
    /**
     * Id-to-slot table. The slot, not the name, decides the field, so button_send_otp (slot 2)
     * ends up in sendOtpButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_text, 0);
        sViewsWithIds.put(R.id.otp_field, 1);
        sViewsWithIds.put(R.id.button_send_otp, 2);
        sViewsWithIds.put(R.id.button_resend, 3);
    }

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView messageText;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomInputNumber otpField;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton sendOtpButton;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton resendButton;

    /**
     * -1 before construction finishes, 1 after invalidateAll, 0 once a rebind pass ran.
     */
    private long mDirtyFlags = -1L;

    public RegisterOtpFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots for the four ids. The array must be at least one longer than the highest
        // slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RegisterOtpFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[0];
        // The otp_field view must be a CustomInputNumber in the layout, or this cast throws at
        // bind time.
        this.otpField = (vn.privavel.b2c.androidtv.common.widget.CustomInputNumber) bindings[1];
        this.sendOtpButton = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[2];
        this.resendButton = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[3];
        setRootTag(root);
        // Queues the first rebind, so hasPendingBindings returns true until that pass clears the
        // flag.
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
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass: no expressions to evaluate, only the flag to reset.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static RegisterOtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_register_otp_digilife and returns its binding. With a parent and
        // attachToRoot false, the view gets the parent's layout params but is not added.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_register_otp_digilife, root, attachToRoot);
    }
}
