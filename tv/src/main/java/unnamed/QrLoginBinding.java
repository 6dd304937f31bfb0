/*
 * Exposes the QR login screen's views as fields: the code image, a refresh frame with its button,
 * and two text views. Construction runs mapBindings once over the root with sViewsWithIds. It
 * casts the five resulting slots, tags the root and invalidates, which queues one rebind. No
 * variables or observable fields exist, so executeBindings only resets mDirtyFlags, and
 * hasPendingBindings turns false after the first pass. inflate and bind are the ways in.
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
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/qr_login.xml (QrLoginFragment):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class QrLoginBinding extends ViewDataBinding {
    /**
     * Id-to-slot table. refresh_button sits at slot 2, nested by id only, so its place inside
     * refresh_layout does not affect the mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.qr_image, 0);
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.refresh_button, 2);
        sViewsWithIds.put(R.id.desc_text, 3);
        sViewsWithIds.put(R.id.countdown_text, 4);
    }

    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final FrameLayout refreshLayout;
    @NonNull
    public final CustomButton refreshButton;
    @NonNull
    public final CustomTextView descText;
    @NonNull
    public final CustomTextView countdownText;

    /**
     * Initially -1. Only the values 1 (invalidated) and 0 (bound) are ever written after that.
     */
    private long mDirtyFlags = -1L;

    public QrLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 5, matching the five ids in the table (slots 0 to 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QrLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.qrImage = (ImageView) bindings[0];
        // refreshLayout must be a FrameLayout in the layout file, or this cast throws when the
        // binding is created.
        this.refreshLayout = (FrameLayout) bindings[1];
        this.refreshButton = (CustomButton) bindings[2];
        this.descText = (CustomTextView) bindings[3];
        this.countdownText = (CustomTextView) bindings[4];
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
            // True from construction until the first executeBindings clears the flag. After that
            // it stays false until invalidateAll is called again.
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
    public static QrLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates qr_login and returns its binding. When attachToRoot is true, the view is added
        // to root as well.
        return DataBindingUtil.inflate(inflater, R.layout.qr_login, root, attachToRoot);
    }

    @NonNull
    public static QrLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.qr_login, null, false);
    }

    @NonNull
    public static QrLoginBinding bind(@NonNull View view) {
        // Binds a view that is already inflated. The null component means no DataBindingComponent
        // is used.
        return (QrLoginBinding) bind(null, view, R.layout.qr_login);
    }
}
