/*
 * Exposes the QR payment dialog's nine views as typed fields. These are the code image, six text
 * views and two buttons. The public constructor asks mapBindings to collect views by id into a
 * nine-slot array. The private constructor casts them in slot order, tags the root with this
 * binding and invalidates. The shared mDirtyFlags word goes from -1 to 1 there, then to 0 after
 * the first executeBindings, which touches no view. Callers create instances through the two
 * inflate overloads or wrap an existing view with bind.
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
 * Written by hand in place of the data-binding compiler's class for layout/dialog_qr_payment.xml (QrPaymentFragment: imageQr the code's image, textMessage the message, textName the package, textPrice the price, textTime the time, textPaymentCode the payment code, textCountDown the count-down, buttonClose Close, buttonCheck Check):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class QrPaymentBinding extends ViewDataBinding {
    /**
     * Id-to-slot table, 0 to 8. text_message keeps slot 1 here, so the same id in another layout
     * needs no matching slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_qr, 0);
        sViewsWithIds.put(R.id.text_message, 1);
        sViewsWithIds.put(R.id.text_name, 2);
        sViewsWithIds.put(R.id.text_price, 3);
        sViewsWithIds.put(R.id.text_time, 4);
        sViewsWithIds.put(R.id.text_payment_code, 5);
        sViewsWithIds.put(R.id.text_count_down, 6);
        sViewsWithIds.put(R.id.button_close, 7);
        sViewsWithIds.put(R.id.button_check, 8);
    }

    @NonNull
    public final ImageView imageQr;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textPaymentCode;

    @NonNull
    public final TextView textCountDown;

    @NonNull
    public final CustomButton buttonClose;

    @NonNull
    public final CustomButton buttonCheck;

    /**
     * -1 marks every bit dirty before the constructor calls invalidateAll. All reads and writes go
     * through synchronized blocks on this.
     */
    private long mDirtyFlags = -1L;

    public QrPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine array slots for the nine ids. The highest slot, 8 (button_check), is the last
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private QrPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageQr = (ImageView) bindings[0];
        this.textMessage = (TextView) bindings[1];
        this.textName = (TextView) bindings[2];
        this.textPrice = (TextView) bindings[3];
        this.textTime = (TextView) bindings[4];
        this.textPaymentCode = (TextView) bindings[5];
        this.textCountDown = (TextView) bindings[6];
        this.buttonClose = (CustomButton) bindings[7];
        // Slot 8 holds button_check. It and button_close must be CustomButton in the layout for
        // these casts to succeed.
        this.buttonCheck = (CustomButton) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a rebind, so hasPendingBindings stays true until executeBindings runs.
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
        // Clearing is all a pass does, because the layout binds no expressions.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static QrPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_qr_payment, root, attachToRoot);
    }

    @NonNull
    public static QrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root is not attached. The caller places it, for example as a
        // dialog's content.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_qr_payment, null, false);
    }

    @NonNull
    public static QrPaymentBinding bind(@NonNull View view) {
        // The cast holds only if the view was inflated from dialog_qr_payment.
        return (QrPaymentBinding) bind(null, view, R.layout.dialog_qr_payment);
    }
}
