/*
 * Binds a screen with a list of methods, a suggestion text, and Back and Next buttons. The id
 * table assigns each view a slot, the constructor fills all four slots in one walk of the tree and
 * keeps them as public fields, and invalidateAll queues the first, empty, binding pass. The static
 * factories go through DataBindingUtil, which builds this class for the layout and attaches it to
 * the root.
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
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_select_payment_method.xml (PaymentMethodFragment: recyclerPaymentMethod the methods, textSuggest the suggestion, buttonBack Back, buttonNext Next):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentSelectPaymentMethodBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots 0 to 3. A SparseIntArray keeps int keys without boxing, and the table
     * is shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_payment_method, 0);
        sViewsWithIds.put(R.id.text_suggest, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.button_next, 3);
    }

    @NonNull
    public final RecyclerView recyclerPaymentMethod;

    @NonNull
    public final CustomTextView textSuggest;

    @NonNull
    public final CustomButton buttonBack;

    @NonNull
    public final CustomButton buttonNext;

    /**
     * Holds -1 until the first pass; after that it is only ever 1 (dirty) or 0 (clean), guarded by
     * this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectPaymentMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSelectPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerPaymentMethod = (RecyclerView) bindings[0];
        this.textSuggest = (CustomTextView) bindings[1];
        this.buttonBack = (CustomButton) bindings[2];
        this.buttonNext = (CustomButton) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first frame runs executeBindings
        // and clears the flag even though there is nothing to set.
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
        // No observable objects are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_payment_method, root, attachToRoot);
    }

    @NonNull
    public static FragmentSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false: the root's layout
        // params are not resolved against a parent, and the view is returned unattached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_payment_method, null, false);
    }

    @NonNull
    public static FragmentSelectPaymentMethodBinding bind(@NonNull View view) {
        return (FragmentSelectPaymentMethodBinding) bind(null, view, R.layout.fragment_select_payment_method);
    }
}
