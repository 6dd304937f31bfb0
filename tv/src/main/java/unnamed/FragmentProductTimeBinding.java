/*
 * Binds a screen with a message, a list of times, an optional view and two buttons. The static id
 * table gives each view a slot, the constructor fills the slots in one walk of the tree and keeps
 * every view in a public field, and tagging the root lets the library find this binding again from
 * the view. No data is bound, so executeBindings only clears the dirty flag. Only the
 * three-argument inflate factory is offered.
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
 * Written by hand in place of the data-binding compiler's class for layout/fragment_product_time_digilife.xml (ProductTimeFragment2, the DigiLife flow's durations: the note, the durations, Back and Next):
 * the views with ids, looked up once when the layout is bound.
 */
public class FragmentProductTimeBinding extends ViewDataBinding {
    /**
     * Five entries, slots 0 to 4, which the constructor reads from bindings[0..4] in the same
     * order. Adding a view means a new slot here, a larger count in the public constructor and a
     * new cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_message, 0);
        sViewsWithIds.put(R.id.recycler_time, 1);
        sViewsWithIds.put(R.id.optional_view, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.button_next, 4);
    }

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView textMessage;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView recycler;

    @NonNull
    public final android.view.View optionalView;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton btnBack;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton btnNext;

    private long mDirtyFlags = -1L;

    public FragmentProductTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentProductTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textMessage = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[0];
        this.recycler = (vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView) bindings[1];
        this.optionalView = (android.view.View) bindings[2];
        this.btnBack = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[3];
        this.btnNext = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[4];
        // Tagging the root is what lets DataBindingUtil.getBinding, or bind on the same view,
        // return this object instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now;
        // repeated calls before that frame collapse into one pass.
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
    public static FragmentProductTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_time_digilife, root, attachToRoot);
    }
}
