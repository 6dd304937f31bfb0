/*
 * Adapts the play-list detail layout to AbstractGridBinding. It finds the two buttons, title text
 * and grid with mapBindings and passes them to the base constructor in its slots, with null for
 * the four it lacks. The binding has no dirty state: nothing is pending and a rebind does nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.HorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/fragment_play_list_detail.xml (PlayListDetailFragment, through the tree's
 * AbstractGridBinding): the two buttons, the title and the grid; the layout has none of the base's
 * other views.
 */
public class FragmentPlayListDetailBinding extends AbstractGridBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 3 are read by the private constructor in this order.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.first_button, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.second_button, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title_text, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.grid_view, 3);
    }

    public FragmentPlayListDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPlayListDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the nulls fall between the title and the grid in the base's parameter
        // order.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[0], (AppCompatButton) bindings[1],
                (CustomTextView) bindings[2], null, null, null, null, (HorizontalGridView) bindings[3]);
        // Tags the root so the binding can be found from it; no rebind is queued, since
        // invalidateAll here does nothing.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
