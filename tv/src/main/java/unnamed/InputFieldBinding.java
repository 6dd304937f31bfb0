/*
 * Holds typed references to the eight id'd views of an input step's screen: a container, title,
 * description, input field, back and submit buttons, and a message group with its text. The
 * constructor has mapBindings look each id up once and casts the resulting array slots into final
 * fields, so callers reach the views without findViewById. With no variables, the dirty-flag
 * methods only track whether the initial pass has run, and executeBindings writes nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_extra_package_base_input.xml (ExtraPackageInputFragment and its steps: the title, description, field, Back, Continue and the note):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class InputFieldBinding extends ViewDataBinding {
    /**
     * The slot numbers decide which array entry each field gets in the private constructor. Adding
     * a view means a new id here, a new slot, a larger count in the public constructor and a
     * matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 0);
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        sViewsWithIds.put(R.id.input_field, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.message_group, 6);
        sViewsWithIds.put(R.id.message_text, 7);
    }

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CustomTextView title;

    @NonNull
    public final CustomTextView descriptionText;

    @NonNull
    public final CustomTextView inputField;

    @NonNull
    public final CustomButton backButton;

    @NonNull
    public final CustomButton submitButton;

    @NonNull
    public final LinearLayout messageGroup;

    @NonNull
    public final CustomTextView messageText;

    /**
     * Is -1 until invalidateAll sets it to 1; with no variables it only shows that the first pass
     * is pending.
     */
    private long mDirtyFlags = -1L;

    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the array mapBindings allocates; it must be one more than the highest
        // slot in sViewsWithIds, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class the layout declares for that id, or construction
        // throws ClassCastException.
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.title = (CustomTextView) bindings[1];
        this.descriptionText = (CustomTextView) bindings[2];
        this.inputField = (CustomTextView) bindings[3];
        this.backButton = (CustomButton) bindings[4];
        this.submitButton = (CustomButton) bindings[5];
        this.messageGroup = (LinearLayout) bindings[6];
        this.messageText = (CustomTextView) bindings[7];
        // Tags the root with this binding so a later bind or DataBindingUtil.getBinding on the
        // same view returns this object instead of mapping it again.
        setRootTag(root);
        // Sets the single dirty bit so hasPendingBindings is true until the first pass runs.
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
        // The layout has no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flag only makes hasPendingBindings report false
        // after the first pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding; attachToRoot true only has an effect when
        // root is non-null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_extra_package_base_input, root, attachToRoot);
    }

    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view comes back detached and the layout root's own layout params are
        // not applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_extra_package_base_input, null, false);
    }

    @NonNull
    public static InputFieldBinding bind(@NonNull View view) {
        return (InputFieldBinding) bind(null, view, R.layout.fragment_extra_package_base_input);
    }
}
