/*
 * Binds a category tile whose layout root is itself the text view, so there are no child ids to
 * map and the constructor casts root straight into t. Unlike the dirty-flag path, setModel writes
 * the category name into t at once, so executeBindings has nothing to apply and only clears the
 * flag. getRoot returns the same view typed as CustomTextView.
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
import vn.privavel.b2c.androidtv.common.model.CateModel;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_item_channel_cate_in_player.xml (a category of the channel list panel,
 * CategoryAdapter, a list's tab, CateAdapter, and a service home's category tile,
 * CategoryAdapter2): the layout is its text view alone.
 */
public class ItemCategoryBinding extends ViewDataBinding {
    /**
     * Empty because the root holds the text and no child view has an id to map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    /** The tile itself (the layout's root text view). */
    @NonNull
    public final CustomTextView t;

    @Nullable
    private CateModel.Data model;

    private long mDirtyFlags = -1L;

    public ItemCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero slots: mapBindings has nothing to collect, and the constructor does not read the
        // array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0, null, sViewsWithIds));
    }

    private ItemCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast requires the layout root to be a CustomTextView; any other root type throws
        // here.
        this.t = (CustomTextView) root;
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    @Override
    public CustomTextView getRoot() {
        // Returns the same object as t, cast again from the base class's View.
        return (CustomTextView) super.getRoot();
    }

    @Nullable
    public CateModel.Data getModel() {
        return model;
    }

    /** The category a service home's category tile shows: its name. */
    public void setModel(@Nullable CateModel.Data model) {
        this.model = model;
        // The text changes immediately, before any frame runs; a null model clears the tile to an
        // empty string instead of leaving the last name.
        t.setText(model != null ? model.getCateName() : "");
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only marks a pending pass; setModel does not touch this flag, so the text is set
            // either way.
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
        // setModel has already written the text, so this pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_channel_cate_in_player, root, attachToRoot);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_channel_cate_in_player, null, false);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View view) {
        return (ItemCategoryBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_channel_cate_in_player);
    }
}
