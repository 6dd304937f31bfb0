/*
 * Binds the extra-product flow layout and exposes its title and its step list as typed fields,
 * each under two names. mapBindings finds the two id'd views once, and the private constructor
 * casts them into titleFlow and recyclerStep and points tvTitle and rvSteps at the same objects.
 * It then tags the root and calls invalidateAll, which sets the dirty flag and schedules
 * executeBindings. With no variables to bind, executeBindings only clears the flag that
 * hasPendingBindings reads.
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
 * Written by hand in place of the data-binding compiler's class for layout/activity_base_extra_product_flow.xml (SupportBaseRegisterActivity: titleFlow the title, recyclerStep the steps):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class BaseExtraProductFlowBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 and 1 are the indexes read in the private constructor and must stay below the
        // length of 2 asked of mapBindings.
        sViewsWithIds.put(R.id.title_flow, 0);
        sViewsWithIds.put(R.id.recycler_step, 1);
    }

    @NonNull
    public final CustomTextView titleFlow;

    @NonNull
    public final RecyclerView recyclerStep;
    /** The names BaseProductExtraProductFlowActivity gives titleFlow and recyclerStep. */
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final RecyclerView rvSteps;

    private long mDirtyFlags = -1L;

    public BaseExtraProductFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BaseExtraProductFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view of another type under either id makes these casts throw ClassCastException.
        this.titleFlow = (CustomTextView) bindings[0];
        this.recyclerStep = (RecyclerView) bindings[1];
        // These are aliases, not copies: text or an adapter set through tvTitle or rvSteps shows
        // on the same views as titleFlow and recyclerStep.
        this.tvTitle = this.titleFlow;
        this.rvSteps = this.recyclerStep;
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
    public static BaseExtraProductFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_base_extra_product_flow, root, attachToRoot);
    }

    @NonNull
    public static BaseExtraProductFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_base_extra_product_flow, null, false);
    }

    @NonNull
    public static BaseExtraProductFlowBinding bind(@NonNull View view) {
        return (BaseExtraProductFlowBinding) bind(null, view, R.layout.activity_base_extra_product_flow);
    }
}
