/*
 * Binds a screen with a month label, an empty-state text, a list and an included loading layout.
 * The constructor fills four slots from a single walk of the tree. The loading slot holds the
 * include's root view, which is wrapped in its own LayoutProgressBinding rather than stored as a
 * plain view. No expressions are bound, so each rebind only clears the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_search_topup.xml (TopupHistoryFragment):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentSearchTopupBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_month, 0);
        sViewsWithIds.put(R.id.text_empty, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        // The include is listed like any other id, so its root view lands in slot 3 and is wrapped
        // in the constructor; mapBindings is given no include table.
        sViewsWithIds.put(R.id.layout_loading, 3);
    }

    @NonNull
    public final CustomTextView textMonth;
    @NonNull
    public final CustomTextView textEmpty;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final LayoutProgressBinding layoutLoading;

    private long mDirtyFlags = -1L;

    public FragmentSearchTopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSearchTopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textMonth = (CustomTextView) bindings[0];
        this.textEmpty = (CustomTextView) bindings[1];
        this.recycler = (RecyclerView) bindings[2];
        // Wrapping here gives the loading layout its own binding with its own fields. It is built
        // once, together with this binding, and held in a final field.
        this.layoutLoading = LayoutProgressBinding.bind((View) bindings[3]);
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
            // There is nothing to write into the views; clearing the flag is what makes
            // hasPendingBindings report false after the first frame.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentSearchTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_topup, root, attachToRoot);
    }

    @NonNull
    public static FragmentSearchTopupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_topup, null, false);
    }

    @NonNull
    public static FragmentSearchTopupBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with no binding component, and casts the
        // result to this class.
        return (FragmentSearchTopupBinding) bind(null, view, R.layout.fragment_search_topup);
    }
}
