/*
 * Binds one child-product row: three views found by id, plus a model. The model's name, price and
 * info are written into the two texts as soon as setModel runs, not in the deferred binding pass.
 * That pass only clears a dirty flag. setVariable accepts a model too and routes it to setModel.
 * Callers inflate or bind a row, then call setModel for each item.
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

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_child_product.xml (ChildProductAdapter: childProductRow the row):
 * the views with ids, looked up once when the layout is bound. The layout's variable `model` is shown when it is set.
 */
public class ChildProductItemBinding extends ViewDataBinding {
    /**
     * Slot order must match the casts in the private constructor: child_product_name goes into the
     * field name, and child_product_info into info.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.child_product_row, 0);
        sViewsWithIds.put(R.id.child_product_name, 1);
        sViewsWithIds.put(R.id.child_product_info, 2);
    }

    @NonNull
    public final android.widget.LinearLayout childProductRow;
    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView name;
    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView info;

    /**
     * The model last passed to setModel or setVariable, kept only so getModel can return it.
     */
    @Nullable
    protected vn.brivinia.mytvb2c.model.ChildExtraProductModel mModel;

    @Nullable
    public vn.brivinia.mytvb2c.model.ChildExtraProductModel getModel() {
        return mModel;
    }

    /** Shows the model in the row's texts. */
    public void setModel(@Nullable vn.brivinia.mytvb2c.model.ChildExtraProductModel model) {
        // The texts are set right away on the calling thread, so setModel must run where view
        // changes are allowed.
        this.mModel = model;
        // The name and price are joined by a middle dot: a name "A" with price 10 shows "A · 10".
        // A null model empties the text.
        name.setText(model == null ? "" : model.getProductName() + " · " + model.getProductPrice());
        // A null model empties the info text as well, so a recycled row never keeps an older
        // item's info.
        info.setText(model == null ? "" : model.getProductInfo());
    }

    /**
     * All bits are set at first. The constructor's invalidateAll makes it 1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ChildProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the three ids under root and returns them in sViewsWithIds slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChildProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.childProductRow = (android.widget.LinearLayout) bindings[0];
        this.name = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[1];
        this.info = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[2];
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
        // variableId is not checked. Any id is accepted when the value is null or a
        // ChildExtraProductModel, which clears or fills the texts. A value of another type returns
        // false and leaves the row as it was.
        if (variable == null || variable instanceof vn.brivinia.mytvb2c.model.ChildExtraProductModel) {
            setModel((vn.brivinia.mytvb2c.model.ChildExtraProductModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside the model never refresh the row;
        // setModel must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The texts are already written by setModel, so the pass only marks itself done.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ChildProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding registered for this layout and returns it as this
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_child_product, root, attachToRoot);
    }

    @NonNull
    public static ChildProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_child_product, null, false);
    }

    @NonNull
    public static ChildProductItemBinding bind(@NonNull View view) {
        // Binds views that are already inflated from this layout.
        return (ChildProductItemBinding) bind(null, view, R.layout.layout_item_child_product);
    }
}
