/*
 * Gives direct access to the four text views of the normal product item layout. mapBindings fills
 * a four-slot array from the id table, and the constructor copies each slot into a field. Slots 0
 * to 2 are each copied twice, so productName and name, productExpire and expire, and
 * productDescription and description are the same view objects under two names, while
 * productAction has only one name. No variable is bound, so executeBindings only clears the dirty
 * flag.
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
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_product_normal.xml (ProductAdapter: productName the name, productExpire the expiry, productDescription the description, productAction the action; ProductListAdapter names them name, expire, description):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class ItemProductBinding extends ViewDataBinding {
    /**
     * Slots 0 to 3 follow these entries, and the constructor's casts read them in the same order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.product_name, 0);
        sViewsWithIds.put(R.id.product_expire, 1);
        sViewsWithIds.put(R.id.product_description, 2);
        sViewsWithIds.put(R.id.product_action, 3);
    }

    @NonNull
    public final CustomTextView productName;

    @NonNull
    public final CustomTextView productExpire;

    @NonNull
    public final CustomTextView productDescription;

    @NonNull
    public final CustomTextView productAction;

    /**
     * This is the same object as productName, taken from slot 0, so text set through either field
     * shows in the one view.
     */
    @NonNull
    public final CustomTextView name;

    @NonNull
    public final CustomTextView expire;

    @NonNull
    public final CustomTextView description;

    /**
     * Every bit is set at first, so hasPendingBindings is true from the moment of construction.
     */
    private long mDirtyFlags = -1L;

    public ItemProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 gives one slot per entry in sViewsWithIds. The three alias fields add no slots
        // because they reuse existing ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.productName = (CustomTextView) bindings[0];
        this.productExpire = (CustomTextView) bindings[1];
        this.productDescription = (CustomTextView) bindings[2];
        this.productAction = (CustomTextView) bindings[3];
        // These three reuse slots 0 to 2, so each alias is the same object as its product-prefixed
        // field, not a second view.
        this.name = (CustomTextView) bindings[0];
        this.expire = (CustomTextView) bindings[1];
        this.description = (CustomTextView) bindings[2];
        setRootTag(root);
        // Sets the flag to 1 and queues a rebind. Because there are no variables, that rebind only
        // resets mDirtyFlags to 0.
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
            // Only executeBindings sets the flag to 0, so this stays true until the first rebind
            // has run.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, and returning false reports that the variable was not
        // taken.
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
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Use the three-argument form when the layout params of the item's root must come from a
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_product_normal, root, attachToRoot);
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_product_normal, null, false);
    }

    @NonNull
    public static ItemProductBinding bind(@NonNull View view) {
        // The view passed in is expected to be the root of an inflated layout_item_product_normal.
        return (ItemProductBinding) bind(null, view, R.layout.layout_item_product_normal);
    }
}
