/*
 * Holds the QR image, title, message and two buttons of the two-button QR dialog as fields set
 * once at bind time. The public constructor maps the root's subtree through sViewsWithIds into a
 * five-slot array. The private constructor casts those slots into the fields and then marks the
 * binding dirty. The layout has no variables, so setVariable refuses every id and a rebind only
 * clears the flag. Callers get instances through inflate or bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_two_button_qr_code.xml (used by
 * QrCodeDialogFragment): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class QrCodeDialogBinding extends ViewDataBinding {
    /**
     * Id-to-slot table read by mapBindings. Slot 3 is the OK button and slot 4 the Cancel button,
     * matching the casts below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_qr_code, 0);
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.text_message, 2);
        sViewsWithIds.put(R.id.button_ok, 3);
        sViewsWithIds.put(R.id.button_cancel, 4);
    }

    @NonNull
    public final ImageView imageQrCode;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final CustomButton buttonOk;
    @NonNull
    public final CustomButton buttonCancel;

    /**
     * Dirty-flag word, -1 until the constructor's invalidateAll sets it to 1. Guarded by this
     * instance's lock, because rebinds may run on another thread.
     */
    private long mDirtyFlags = -1L;

    public QrCodeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4. If the table gains an id, this count has to grow with
        // it, or that view gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QrCodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageQrCode = (ImageView) bindings[0];
        this.textTitle = (TextView) bindings[1];
        this.textMessage = (TextView) bindings[2];
        this.buttonOk = (CustomButton) bindings[3];
        this.buttonCancel = (CustomButton) bindings[4];
        setRootTag(root);
        // Sets the flag and requests the first rebind. Since executeBindings only clears the flag,
        // that pass leaves every view as inflated.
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

    @NonNull
    public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the assignment. If the binding registered for this
        // layout were another class, the cast would fail at the call site.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_two_button_qr_code, root, attachToRoot);
    }

    @NonNull
    public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_two_button_qr_code, null, false);
    }

    @NonNull
    public static QrCodeDialogBinding bind(@NonNull View view) {
        return (QrCodeDialogBinding) bind(null, view, R.layout.dialog_two_button_qr_code);
    }
}
