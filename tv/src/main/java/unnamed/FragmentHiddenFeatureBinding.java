/*
 * Binds the fragment_hidden_feature layout to three views: a text view, a linear container and a
 * text input. A three-entry id table feeds mapBindings once. The constructor casts each slot into
 * a final field, then tags the root and requests a first rebind. inflate and bind go through
 * DataBindingUtil with this layout id, and the dirty flag only tracks whether that empty rebind
 * has run.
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
import pio.enf.navigatiON.R;
import android.widget.EditText;
import android.widget.LinearLayout;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_hidden_feature.xml
 * (used by HiddenFeatureFragment): the views with ids, looked up once when the layout is bound. The
 * layout binds no variables.
 */
public class FragmentHiddenFeatureBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_current_ctl, 0);
        sViewsWithIds.put(R.id.list_environment, 1);
        // The count 3 passed to mapBindings must cover indices 0 to 2. Adding a view means a new
        // index, a larger count and a matching cast in the constructor.
        sViewsWithIds.put(R.id.input_ctl_url, 2);
    }

    @NonNull
    public final CustomTextView textCurrentCtl;
    @NonNull
    public final LinearLayout listEnvironment;
    @NonNull
    public final EditText inputCtlUrl;

    private long mDirtyFlags = -1L;

    public FragmentHiddenFeatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentHiddenFeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textCurrentCtl = (CustomTextView) bindings[0];
        this.listEnvironment = (LinearLayout) bindings[1];
        // Casts follow the table: slot 2 holds the input_ctl_url view, which must be an EditText.
        this.inputCtlUrl = (EditText) bindings[2];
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

    @NonNull
    public static FragmentHiddenFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hidden_feature, root, attachToRoot);
    }

    @NonNull
    public static FragmentHiddenFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached. Layout
        // attributes on that root that need a parent are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hidden_feature, null, false);
    }

    @NonNull
    public static FragmentHiddenFeatureBinding bind(@NonNull View view) {
        return (FragmentHiddenFeatureBinding) bind(null, view, R.layout.fragment_hidden_feature);
    }
}
