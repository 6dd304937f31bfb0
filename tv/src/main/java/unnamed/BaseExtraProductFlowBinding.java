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
 * Written by hand in place of the data-binding compiler's class for layout/activity_base_extra_product_flow.xml (SupportBaseRegisterActivity: u the title, t the steps):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class BaseExtraProductFlowBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_flow, 0);
        sViewsWithIds.put(R.id.recycler_step, 1);
    }

    @NonNull
    public final CustomTextView u;

    @NonNull
    public final RecyclerView t;
    /** The names BaseProductExtraProductFlowActivity gives u and t. */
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
        this.u = (CustomTextView) bindings[0];
        this.t = (RecyclerView) bindings[1];
        this.tvTitle = this.u;
        this.rvSteps = this.t;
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
