/*
 * Holds the one text view of the customer-service screen, found by id when the layout is inflated
 * or bound. A dirty flag lets the runtime run a single binding pass, which writes nothing. Callers
 * get an instance from inflate or bind and use the root view.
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
 * Written by hand in place of the data-binding compiler's class for layout/fragment_customer_service.xml (CustomerCareFragment, which reads no view):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class CustomerCareBinding extends ViewDataBinding {
    /**
     * One id mapped to slot 0, which the private constructor casts into customerCareText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.customer_care_text, 0);
    }

    @NonNull
    public final CustomTextView customerCareText;

    /**
     * All bits are set until the constructor's invalidateAll sets it to 1. executeBindings clears
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public CustomerCareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a one-slot array holding the view with the customer_care_text id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private CustomerCareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.customerCareText = (CustomTextView) bindings[0];
        // Tags the root so DataBindingUtil.getBinding on it finds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as owed, then schedules it. The scheduled pass runs executeBindings
            // only while the flag is non-zero.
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
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since nothing is bound into the view.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CustomerCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root as well as returned.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_customer_service, root, attachToRoot);
    }

    @NonNull
    public static CustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_customer_service, null, false);
    }

    @NonNull
    public static CustomerCareBinding bind(@NonNull View view) {
        return (CustomerCareBinding) bind(null, view, R.layout.fragment_customer_service);
    }
}
