/*
 * Holds the four views of the HST payment-channel layout so callers reach them as typed fields
 * instead of searching the tree. The public constructor runs mapBindings over the root once, which
 * fills a four-slot array using the slot numbers in sViewsWithIds. The private constructor casts
 * each slot into its field, tags the root and marks the binding dirty. No variable is bound, so a
 * bind pass only clears the dirty flag and never writes into a view.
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
 * Written by hand in place of the data-binding compiler's class for layout/fragment_payment_channel_hst.xml (PaymentChannelFragment, the HST payment step):
 * the views with ids, looked up once when the layout is bound.
 */
public class PaymentChannelBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns. The slots must run 0 to 3
     * with no gaps, to match the size 4 passed in the constructor and the casts of bindings[0] to
     * bindings[3].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_content, 0);
        sViewsWithIds.put(R.id.recycler_info, 1);
        sViewsWithIds.put(R.id.recycler_channel, 2);
        sViewsWithIds.put(R.id.button_back, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat recyclerInfo;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView recyclerChannel;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton buttonBack;

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor
     * reaches invalidateAll. After that only bit 1 is ever set, and a bind pass resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public PaymentChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PaymentChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange never has a
        // change to react to.
        super(bindingComponent, root, 0);
        this.layoutContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.recyclerInfo = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.recyclerChannel = (vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView) bindings[2];
        this.buttonBack = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[3];
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind queues a later executeBindings rather than running it now, and that pass
        // only zeroes mDirtyFlags.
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
        // No variable id is accepted, so any generic setVariable call returns false and changes
        // nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Marking the binding clean is all a pass does; the views keep whatever callers set on
            // them.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PaymentChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return of DataBindingUtil.inflate is inferred as this class. The binding
        // made for this layout id must therefore be of this type, or the assignment throws
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_payment_channel_hst, root, attachToRoot);
    }

    @NonNull
    public static PaymentChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root element are not resolved
        // against a container, and the caller must attach the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_payment_channel_hst, null, false);
    }
}
