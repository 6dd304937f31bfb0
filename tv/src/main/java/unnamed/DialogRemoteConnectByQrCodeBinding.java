/*
 * Exposes the QR connect dialog's image and Cancel button as fields filled once at construction.
 * The public constructor has mapBindings place the two matching views in a two-slot array. The
 * private constructor casts the slots in order, tags the root and queues a first rebind that
 * leaves the views unchanged.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/dialog_remote_connect_by_qr_code.xml (RemoteConnectByQRCodeDialog): the QR image and Cancel. The
 * layout binds no variables.
 */
public class DialogRemoteConnectByQrCodeBinding extends ViewDataBinding {
    /**
     * iv_qr_code goes to slot 0 and btn_cancel to slot 1. The casts below read the same slots, so
     * changing one side requires changing the other.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_qr_code, 0);
        sViewsWithIds.put(R.id.btn_cancel, 1);
    }

    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final CustomButton btnCancel;

    /**
     * Holds -1 until invalidateAll sets it to 1, then 0 after executeBindings. Any value other
     * than 0 means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public DialogRemoteConnectByQrCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogRemoteConnectByQrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivQrCode = (ImageView) bindings[0];
        this.btnCancel = (CustomButton) bindings[1];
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
        // The binding has no variables, so every id is refused.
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
