/*
 * Holds the DigiLife payment confirmation's Back and Confirm buttons and its message text as typed
 * fields. mapBindings collects these three views by id into an array, and the private constructor
 * casts them into the fields. It then tags the root and invalidates, which sets mDirtyFlags and
 * queues a rebind. No variables are bound, so executeBindings only clears the flag. The one entry
 * point is the three-argument inflate.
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
 * Written by hand in place of the data-binding compiler's class for layout/fragment_confirm_payment_digilife.xml (RegisterDigiLifeConfirmFragment: buttonBack Back, buttonConfirm Confirm, textMessage the server's message):
 * the views with ids, looked up once when the layout is bound.
 */
public class RegisterDigiLifeConfirmBinding extends ViewDataBinding {
    /**
     * Id-to-slot table matching the casts below: 0 Back, 1 Confirm, 2 message.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_back, 0);
        sViewsWithIds.put(R.id.button_confirm, 1);
        sViewsWithIds.put(R.id.text_message, 2);
    }

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton buttonBack;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton buttonConfirm;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView textMessage;

    /**
     * Starts fully dirty at -1. After construction it is 1 until a rebind sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public RegisterDigiLifeConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 covers slots 0 to 2. The null means there are no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RegisterDigiLifeConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonBack = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[0];
        this.buttonConfirm = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[1];
        this.textMessage = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests a pass. That pass only clears the flag, so views
        // keep the values set in the layout.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused with false, since the layout declares none.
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
    public static RegisterDigiLifeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_confirm_payment_digilife and returns its binding. If attachToRoot is
        // true, the view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_payment_digilife, root, attachToRoot);
    }
}
