/*
 * Binds the notification-detail layout's WebView and two buttons to final fields, found in one
 * pass when the layout is inflated or bound. The public constructor feeds the root and
 * sViewsWithIds to mapBindings with a count of 3, and the private constructor casts the three
 * slots. The dirty-flag methods only track whether the empty rebind has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_notification_detail.xml (NotificationDetailFragment: webContent the content, buttonAction the action, buttonCloseDetail Close):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentNotificationDetailBinding extends ViewDataBinding {
    /**
     * Three entries, slots 0 to 2, one per field; an id listed here but absent from the layout
     * leaves that field null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_content, 0);
        sViewsWithIds.put(R.id.button_action, 1);
        sViewsWithIds.put(R.id.button_close_detail, 2);
    }

    @NonNull
    public final WebView webContent;
    @NonNull
    public final CustomButton buttonAction;
    @NonNull
    public final CustomButton buttonCloseDetail;

    /**
     * Starts nonzero so a pending rebind is reported from construction until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotificationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentNotificationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webContent = (WebView) bindings[0];
        this.buttonAction = (CustomButton) bindings[1];
        this.buttonCloseDetail = (CustomButton) bindings[2];
        setRootTag(root);
        // Queues the first rebind; until it runs hasPendingBindings returns true.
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
        // Nothing is bindable, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work a rebind does: there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent supplies layout params but the root is
        // left unattached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_detail, root, attachToRoot);
    }

    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_detail, null, false);
    }

    @NonNull
    public static FragmentNotificationDetailBinding bind(@NonNull View view) {
        // Casts because the protected bind returns ViewDataBinding; view must be this layout's
        // root.
        return (FragmentNotificationDetailBinding) bind(null, view, R.layout.fragment_notification_detail);
    }
}
