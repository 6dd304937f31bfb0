/*
 * Binds the promotion dialog's WebView and its LinearLayout container, mapped by id into two slots
 * when the binding is built. Code using the field decides what the web view loads. executeBindings
 * only clears the dirty bit that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_promotion_html.xml (used by
 * PromotionDialog): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class DialogPromotionHtmlBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // web_view takes slot 0 and container slot 1, the indices the private constructor reads.
        sViewsWithIds.put(R.id.web_view, 0);
        sViewsWithIds.put(R.id.container, 1);
    }

    @NonNull
    public final WebView webView;
    @NonNull
    public final LinearLayout container;

    private long mDirtyFlags = -1L;

    public DialogPromotionHtmlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one per id registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogPromotionHtmlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts pin each id to its class: the web_view id must be a WebView and container a
        // LinearLayout.
        this.webView = (WebView) bindings[0];
        this.container = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 under the lock, then a rebind is scheduled; until that pass runs,
            // hasPendingBindings reports true.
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
        // Nothing is accepted, so setVariable reports false for every id.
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
    public static DialogPromotionHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding made for dialog_promotion_html with the caller's parent and attach
        // choice.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_promotion_html, root, attachToRoot);
    }

    @NonNull
    public static DialogPromotionHtmlBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent until it is added to one.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_promotion_html, null, false);
    }

    @NonNull
    public static DialogPromotionHtmlBinding bind(@NonNull View view) {
        return (DialogPromotionHtmlBinding) bind(null, view, R.layout.dialog_promotion_html);
    }
}
