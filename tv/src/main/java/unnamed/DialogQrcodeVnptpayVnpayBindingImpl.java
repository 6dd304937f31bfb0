/*
 * Finds the QR payment dialog's twelve views that have ids and passes them to the base binding's
 * constructor in a fixed order. The static table gives each view id a slot in the array that
 * mapBindings fills from the inflated tree. The private constructor casts each slot to the type
 * the base class expects. The binding has no variables and no observed fields, so its dirty flag
 * only records whether the single empty rebind pass has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_qrcode_vnptpay_vnpay.xml
 * (the tree's DialogQrcodeVnptpayVnpayBinding2 is its base; QrCodeDialog, the HST flow's QR payment): the views
 * with ids, looked up once when the layout is bound.
 */
public class DialogQrcodeVnptpayVnpayBindingImpl extends DialogQrcodeVnptpayVnpayBinding2 {
    /**
     * Maps each view id to its index in the bindings array. The casts in the private constructor
     * read these same indexes, so both places must change together. For example, R.id.logo_image
     * is stored at bindings[9] and cast to CustomImageView. The count of 12 passed to mapBindings
     * must stay above the largest index, which is 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_image, 0);
        sViewsWithIds.put(R.id.primary_text, 1);
        sViewsWithIds.put(R.id.secondary_text, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.tertiary_text, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.container_layout, 6);
        sViewsWithIds.put(R.id.first_frame, 7);
        sViewsWithIds.put(R.id.second_frame, 8);
        sViewsWithIds.put(R.id.logo_image, 9);
        sViewsWithIds.put(R.id.caption_text, 10);
        sViewsWithIds.put(R.id.icon_image, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from the start. invalidateAll sets
     * it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogQrcodeVnptpayVnpayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogQrcodeVnptpayVnpayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no local fields are observed, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0, (CustomImageView) bindings[0], (CustomTextView) bindings[1], (CustomTextView) bindings[2],
            (CustomButton) bindings[3], (CustomTextView) bindings[4], (LinearLayoutCompat) bindings[5], (ConstraintLayout) bindings[6],
            (FrameLayout) bindings[7], (FrameLayout) bindings[8], (CustomImageView) bindings[9], (CustomTextView) bindings[10],
            (CustomImageView) bindings[11]);
        // Tags the root view with this binding so the binding can be read back from that view.
        // invalidateAll then queues the first pass.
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
