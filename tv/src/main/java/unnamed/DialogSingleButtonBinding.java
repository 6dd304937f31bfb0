/*
 * Binds the full-screen single-button advert dialog: title, image, message and the OK button,
 * found once by id. Although the class is named for a single-button dialog, every inflate and bind
 * helper here uses the dialog_single_button_full_screen layout. The public constructor fills a
 * four-slot array through mapBindings, and the private one casts the slots into fields. No
 * variables are bound, so the queued rebind changes no view.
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
 * Written by hand in place of the data-binding compiler's class for layout/dialog_single_button_full_screen.xml (used by
 * AdvertiseDialogFragment (titleText: title, imageView: image, messageText: the advert, buttonOk: the button)): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class DialogSingleButtonBinding extends ViewDataBinding {
    /**
     * Slot indexes for each id: title_text is 0, image_view is 1, message_text is 2 and button_ok
     * is 3. The constructor's casts follow this numbering, and the count of 4 passed to
     * mapBindings must stay above the largest index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 0);
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.button_ok, 3);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final CustomButton buttonOk;

    /**
     * Holds -1 until invalidateAll sets it to 1, and 0 after executeBindings. Any nonzero value
     * means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public DialogSingleButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogSingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casts follow the slot numbers in the table above. A layout view of another type with a
        // mapped id would throw here.
        this.titleText = (TextView) bindings[0];
        this.imageView = (ImageView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.buttonOk = (CustomButton) bindings[3];
        // Tags the root so this binding can be retrieved from it, then queues the first pass.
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
        // No variable ids exist, so every call returns false and stores nothing.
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
    public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_single_button_full_screen and returns its binding. If attachToRoot is
        // false, root is used only for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_single_button_full_screen, root, attachToRoot);
    }

    @NonNull
    public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_single_button_full_screen, null, false);
    }

    @NonNull
    public static DialogSingleButtonBinding bind(@NonNull View view) {
        // Binds an existing view, which must be the root of dialog_single_button_full_screen.
        return (DialogSingleButtonBinding) bind(null, view, R.layout.dialog_single_button_full_screen);
    }
}
