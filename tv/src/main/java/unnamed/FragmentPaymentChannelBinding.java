/*
 * Exposes the payment-channel layout's description text, channel list and back and next buttons as
 * final fields. The public constructor runs mapBindings once over the root with four slots. The
 * private constructor casts them in sViewsWithIds order, so button_back lands in backButton and
 * button_next in nextButton whatever the field names. After that the binding only tracks a dirty
 * flag that an empty executeBindings clears.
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
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_select_payment_channel.xml (SelectPaymentChannelFragment: what is bought, the channels, Back and Next):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentPaymentChannelBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index here is the array slot that one cast in the private constructor reads; keep
        // the two in step.
        sViewsWithIds.put(R.id.description_text, 0);
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.button_next, 3);
    }

    @NonNull
    public final CustomTextView descriptionText;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final CustomButton backButton;

    @NonNull
    public final CustomButton nextButton;

    /**
     * Guarded by this; read by hasPendingBindings, set by invalidateAll and executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPaymentChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPaymentChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.descriptionText = (CustomTextView) bindings[0];
        this.recyclerView = (CustomRecyclerView) bindings[1];
        this.backButton = (CustomButton) bindings[2];
        this.nextButton = (CustomButton) bindings[3];
        // Tags the root with this binding so it can be recovered from the view.
        setRootTag(root);
        // Posts the first rebind; hasPendingBindings stays true until it runs.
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
        // Returns false for every id so callers know nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; there are no views to update.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentPaymentChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_select_payment_channel; root and attachToRoot behave as in
        // LayoutInflater.inflate, but the return is always the binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_payment_channel, root, attachToRoot);
    }

    @NonNull
    public static FragmentPaymentChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_payment_channel, null, false);
    }

    @NonNull
    public static FragmentPaymentChannelBinding bind(@NonNull View view) {
        return (FragmentPaymentChannelBinding) bind(null, view, R.layout.fragment_select_payment_channel);
    }
}
