/*
 * Gives typed access to the five views of the play-list screen, found once by id when the layout
 * is bound. It keeps no dirty flags: the constructor never calls invalidateAll, hasPendingBindings
 * is always false and executeBindings is empty. As a result, no bind pass ever touches a view.
 * Instances come from the public constructor or from DataBindingUtil.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_play_list.xml
 * (PlayListFragment): the views with ids, looked up once when the layout is bound.
 */
public class PlayListBinding extends ViewDataBinding {
    /**
     * Slots 0 to 4 here must match the count 5 passed to mapBindings and the five casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.ic_cate, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_title, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_add, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_empty, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.grid_view, 4);
    }

    @NonNull
    public final ImageView icCate;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomTextView btnAdd;
    @NonNull
    public final CustomTextView tvEmpty;
    @NonNull
    public final CustomVerticalGridView gridView;

    public PlayListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a five-slot array indexed by the slot
        // numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PlayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icCate = (ImageView) bindings[0];
        this.tvTitle = (CustomTextView) bindings[1];
        this.btnAdd = (CustomTextView) bindings[2];
        this.tvEmpty = (CustomTextView) bindings[3];
        this.gridView = (CustomVerticalGridView) bindings[4];
        // Only the tag is set. With no invalidateAll, nothing is scheduled after construction.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings returns at once without calling executeBindings.
        return false;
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
    }
}
