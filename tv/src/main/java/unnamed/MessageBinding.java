/*
 * Binds the message dialog's layout, which holds a message TextView and one CustomButton, and
 * gives each of them more than one name. mapBindings places message_text in slot 0 and button_ok
 * in slot 1. The private constructor casts both, then points the extra fields at the same two
 * views. So descriptionText, textMessage and messageText are one view, and actionButton,
 * finishButton, buttonConfirm and buttonOk are one button.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_message.xml (used by
 * MessageDialog (messageText: the message, buttonOk: the button)): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class MessageBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_text, 0);
        // The private constructor casts slot 0 to TextView and slot 1 to CustomButton, so these
        // indices must not swap.
        sViewsWithIds.put(R.id.button_ok, 1);
    }

    @NonNull
    public final TextView messageText;
    @NonNull
    public final CustomButton buttonOk;
    /** The names the finish steps (FinishFragment, layout/fragment_extra_package_base_finish.xml) give messageText and buttonOk. */
    @NonNull
    public final TextView descriptionText, textMessage;
    @NonNull
    public final CustomButton actionButton, finishButton, buttonConfirm;

    private long mDirtyFlags = -1L;

    public MessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots for the two ids; the alias fields take no slots of their own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (TextView) bindings[0];
        this.buttonOk = (CustomButton) bindings[1];
        // Chained assignment: both names get the TextView from slot 0, so text set through any of
        // the three shows in the same view, and a null slot leaves all three null.
        this.descriptionText = this.textMessage = this.messageText;
        // All four button names refer to the one button from slot 1; a click listener set through
        // one name replaces a listener set through another.
        this.actionButton = this.finishButton = this.buttonConfirm = this.buttonOk;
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
            // True until the queued executeBindings resets the flag.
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
    public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_message, root, attachToRoot);
    }

    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_message, null, false);
    }

    @NonNull
    public static MessageBinding bind(@NonNull View view) {
        return (MessageBinding) bind(null, view, R.layout.dialog_message);
    }
}
