/*
 * Exposes the two views of the QR code dialog layout, a FrameLayout container and the ImageView
 * for the code, as typed fields. One mapBindings walk fills a two-slot array, which the private
 * constructor casts. It then tags the root and flags a pass that executeBindings later only
 * clears, since nothing is bound from data. inflate and bind reach this class through
 * DataBindingUtil.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_dialog_vnptpay_qr_code.xml (used by
 * VnptPayQrDialog): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class FragmentDialogVnptpayQrCodeBinding extends ViewDataBinding {
    /**
     * container takes slot 0 and image_qr_code takes slot 1, filling the array of size 2 exactly.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.container, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_qr_code, 1);
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageQrCode;

    /**
     * All bits set at first, 1 after the constructor and 0 after the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogVnptpayQrCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id image_qr_code is stored at index 1 and becomes
        // imageQrCode. A missing id leaves that field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentDialogVnptpayQrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.imageQrCode = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Leaves executeBindings to run later through the base class.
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
        // This layout declares no variables, so false is returned for any id.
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
    public static FragmentDialogVnptpayQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_dialog_vnptpay_qr_code, root, attachToRoot);
    }

    @NonNull
    public static FragmentDialogVnptpayQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, for callers that attach the view themselves.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_dialog_vnptpay_qr_code, null, false);
    }

    @NonNull
    public static FragmentDialogVnptpayQrCodeBinding bind(@NonNull View view) {
        // Returns any binding already tagged on view; otherwise it builds one through the mapping
        // for this layout, and the cast depends on that mapping.
        return (FragmentDialogVnptpayQrCodeBinding) bind(null, view, pio.enf.navigatiON.R.layout.fragment_dialog_vnptpay_qr_code);
    }
}
