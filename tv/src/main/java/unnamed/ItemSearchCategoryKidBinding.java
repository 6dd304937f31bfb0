/*
 * Holds the name text and the selected-indicator view of the search category item used for kid
 * profiles. mapBindings fills a two-slot array from the id table, and the constructor casts slot 0
 * to TextView and slot 1 to View. After that, the binding only tracks a dirty flag, and
 * executeBindings clears that flag without touching either view.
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
import android.widget.TextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_search_cate_kid.xml (used by
 * SearchCategoryAdapter for a kid profile): the views with ids, looked up once when the layout is bound.
 */
public class ItemSearchCategoryKidBinding extends ViewDataBinding {
    /**
     * name_text takes slot 0 and selected_indicator takes slot 1, matching the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_text, 0);
        sViewsWithIds.put(R.id.selected_indicator, 1);
    }

    @NonNull
    public final TextView nameText;

    /**
     * Typed as plain View, so only View methods such as visibility or selection state are
     * reachable through it.
     */
    @NonNull
    public final View selectedIndicator;

    /**
     * Starts at -1 with all bits set, and invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchCategoryKidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 matches the two entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSearchCategoryKidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[0];
        this.selectedIndicator = (View) bindings[1];
        setRootTag(root);
        // Queues the first rebind, and hasPendingBindings reports true until it runs.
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
            // Compares against 0 under the same lock that every writer of the flag holds.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, because no variable is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only zeroes the flag, because no view here depends on bound data.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemSearchCategoryKidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent-taking form is the only inflate offered here.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_search_cate_kid, root, attachToRoot);
    }
}
