/*
 * Gives the expired-version screen typed access to its five views: the update button, the warning
 * icon and three text views. The static table gives each id a slot in the array that mapBindings
 * fills, and the constructor copies the slots into final fields, so callers set text and listeners
 * on those fields directly. With no variables or observed fields, executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/activity_expired_version.xml (used by ExpiredVersionActivity, under the field names it
 * reads): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class ExpiredVersionBinding extends ViewDataBinding {
    /**
     * Slot numbers 0 to 4 must line up with the casts below and fit the count of 5 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_update, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.icon_warning, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_message, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_account, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_warning, 4);
    }

    /** The button: Update (forced) or Cancel. */
    @NonNull
    public final Button buttonUpdate;
    /** The warning mark of an update that is not forced yet. */
    @NonNull
    public final View iconWarning;
    @NonNull
    public final TextView textMessage;
    /** The account and password to sign in with after the update. */
    @NonNull
    public final TextView textAccount;
    @NonNull
    public final TextView textWarning;

    /**
     * The value -1 sets every bit, so a pending binding is reported from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ExpiredVersionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ExpiredVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonUpdate = (Button) bindings[0];
        // Kept as a plain View, so the cast succeeds whatever widget type the layout uses for the
        // icon.
        this.iconWarning = (View) bindings[1];
        this.textMessage = (TextView) bindings[2];
        this.textAccount = (TextView) bindings[3];
        this.textWarning = (TextView) bindings[4];
        setRootTag(root);
        // Schedules one binding pass; with nothing bound, that pass only resets mDirtyFlags to 0,
        // and hasPendingBindings then returns false until invalidateAll runs again.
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
    public static ExpiredVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.activity_expired_version, root, attachToRoot);
    }

    @NonNull
    public static ExpiredVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.activity_expired_version, null, false);
    }

    @NonNull
    public static ExpiredVersionBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout; the cast relies on the app's binding
        // mapper producing this class for that layout id.
        return (ExpiredVersionBinding) bind(null, view, pio.enf.navigatiON.R.layout.activity_expired_version);
    }
}
