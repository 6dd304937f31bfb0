/*
 * Holds the gift dialog's five views that have ids as public final fields, looked up only once
 * when the binding is built. The public constructor has mapBindings fill a five-slot array from
 * the view tree, and the private constructor casts each slot into its field. The static inflate
 * and bind helpers are the other ways to obtain an instance. No variable is bound, so
 * executeBindings changes no view and only clears the dirty flag.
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
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_receive_gift.xml
 * (ReceiveGiftDialog: the gift's title, picture, code and link, and the close button), under the
 * field names the dialog uses.
 */
public class DialogReceiveGiftBinding extends ViewDataBinding {
    /**
     * Gives each view id a slot index. For example, R.id.image_gift lands in bindings[1] and
     * becomes imageGift, so the indexes here and the casts below must agree.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_ok, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_gift, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_title, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_gift_code, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_url, 4);
    }

    @NonNull
    public final CustomButton buttonOk;

    @NonNull
    public final CustomImageView imageGift;

    @NonNull
    public final CustomTextView textTitle;

    @NonNull
    public final CustomTextView textGiftCode;

    @NonNull
    public final CustomTextView textUrl;

    /**
     * Holds -1 until construction finishes, 1 once a rebind is queued, and 0 after executeBindings
     * runs. Any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public DialogReceiveGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogReceiveGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonOk = (CustomButton) bindings[0];
        this.imageGift = (CustomImageView) bindings[1];
        this.textTitle = (CustomTextView) bindings[2];
        this.textGiftCode = (CustomTextView) bindings[3];
        this.textUrl = (CustomTextView) bindings[4];
        // Tags the root with this binding so the binding can later be read back from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now. Calling executePendingBindings
        // forces the pass to run at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every id because the layout declares no variables, which tells callers the
     * value was not taken.
     */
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

    /**
     * Inflates dialog_receive_gift through DataBindingUtil and returns its binding. When
     * attachToRoot is false, root only supplies layout parameters and the new view is not added to
     * it.
     */
    @NonNull
    public static DialogReceiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.dialog_receive_gift, root, attachToRoot);
    }

    @NonNull
    public static DialogReceiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.dialog_receive_gift, null, false);
    }

    /**
     * Builds a binding over a view that is already inflated. The view must be the root of a
     * dialog_receive_gift layout for the cast to hold.
     */
    @NonNull
    public static DialogReceiveGiftBinding bind(@NonNull View view) {
        return (DialogReceiveGiftBinding) bind(null, view, pio.enf.navigatiON.R.layout.dialog_receive_gift);
    }
}
