/*
 * Binds the fragment_hst_otp layout to a text view, a numeric input and three buttons. A
 * five-entry id table drives mapBindings. The constructor casts the slots into fields whose names
 * differ from the ids, then tags the root and requests a first rebind that only clears the dirty
 * flag. Two inflate overloads create the binding with or without a parent.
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
 * Written by hand in place of the data-binding compiler's class for layout/fragment_hst_otp.xml (HstOtpFragment, the HST flow's code step):
 * the views with ids, looked up once when the layout is bound.
 */
public class FragmentHstOtpBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_otp_sent, 0);
        sViewsWithIds.put(R.id.input_otp, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.button_pay, 3);
        // Field names do not follow the ids. text_otp_sent lands in tvOtpSent, button_pay at slot
        // 3 lands in btnPay, and button_get_otp at slot 4 lands in btnGetOtp.
        sViewsWithIds.put(R.id.button_get_otp, 4);
    }

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView tvOtpSent;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomInputNumber inputOtp;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton btnBack;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton btnPay;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton btnGetOtp;

    private long mDirtyFlags = -1L;

    public FragmentHstOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots for indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentHstOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvOtpSent = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[0];
        this.inputOtp = (vn.privavel.b2c.androidtv.common.widget.CustomInputNumber) bindings[1];
        this.btnBack = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[2];
        this.btnPay = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[3];
        // Each cast must match the widget class the layout declares for that id, or construction
        // fails with ClassCastException.
        this.btnGetOtp = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[4];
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
        // Returns false for any id, because this layout has nothing to set.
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
    public static FragmentHstOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hst_otp, root, attachToRoot);
    }

    @NonNull
    public static FragmentHstOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached, so the caller must add it to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hst_otp, null, false);
    }
}
