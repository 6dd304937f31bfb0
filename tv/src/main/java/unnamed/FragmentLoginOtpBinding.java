/*
 * Binds the fragment_login_otp layout to a message text, the code entry view, the continue and
 * resend buttons and an on-screen keyboard. The five-entry id table fills five slots through
 * mapBindings. The constructor casts them in table order, tags the root and requests a rebind that
 * only resets the dirty flag. The factories are inflate with or without a parent, and bind for an
 * existing root.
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
import vn.brivinia.mytvb2c.widget.OtpView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.brivinia.mytvb2c.widget.KeyBoardLogin;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_login_otp.xml (used by
 * OtpFragment): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class FragmentLoginOtpBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_message, 0);
        sViewsWithIds.put(R.id.otp_view, 1);
        sViewsWithIds.put(R.id.button_continue, 2);
        sViewsWithIds.put(R.id.button_resend, 3);
        // Slot 4 is the keyboard, which the constructor reads last. Reordering entries here means
        // reordering the casts to match.
        sViewsWithIds.put(R.id.keyboard_view, 4);
    }

    @NonNull
    public final CustomTextView textMessage;
    @NonNull
    public final OtpView otpView;
    @NonNull
    public final CustomButton buttonContinue;
    @NonNull
    public final CustomButton buttonResend;
    @NonNull
    public final KeyBoardLogin keyboardView;

    private long mDirtyFlags = -1L;

    public FragmentLoginOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one for each table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentLoginOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textMessage = (CustomTextView) bindings[0];
        this.otpView = (OtpView) bindings[1];
        this.buttonContinue = (CustomButton) bindings[2];
        this.buttonResend = (CustomButton) bindings[3];
        this.keyboardView = (KeyBoardLogin) bindings[4];
        setRootTag(root);
        // Moves the flag from -1 to 1 and schedules the rebind; hasPendingBindings stays true
        // throughout.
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
            // Example: with the flag at 1 after construction this returns true; once
            // executeBindings writes 0 it returns false until invalidateAll runs again.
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
            // There is nothing to bind, so this pass only records that no work remains.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login_otp, root, attachToRoot);
    }

    @NonNull
    public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller must place the root itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login_otp, null, false);
    }

    @NonNull
    public static FragmentLoginOtpBinding bind(@NonNull View view) {
        return (FragmentLoginOtpBinding) bind(null, view, R.layout.fragment_login_otp);
    }
}
