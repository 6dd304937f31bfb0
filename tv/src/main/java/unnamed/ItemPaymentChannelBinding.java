/*
 * Holds the content layout, name and description views of one payment channel entry. Unlike the
 * model setters in the kids' bindings, setModel writes the name into nameText at call time instead
 * of flagging a rebind. executeBindings only clears the dirty flag. The content layout and
 * description view are never written here, so the caller fills them.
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
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_payment_channel_hst.xml (PaymentChannelAdapter, a payment channel; the variable model shows its name):
 * the views with ids, looked up once when the layout is bound.
 */
public class ItemPaymentChannelBinding extends ViewDataBinding {
    /**
     * Three ids in slots 0 to 2, matching the array size 3 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 0);
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.description_text, 2);
    }

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView nameText;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomTextView descriptionText;
    /**
     * Only returned by getModel; no binding pass reads it.
     */
    @Nullable
    private vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3.Channel mModel;

    /**
     * Does not touch mDirtyFlags or call requestRebind, so the view update runs on the calling
     * thread, which for Android views must be the main thread.
     */
    public void setModel(@Nullable vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3.Channel model) {
        mModel = model;
        // A null model sets null text, which TextView shows as empty; otherwise getName() appears
        // at once.
        nameText.setText(model == null ? null : model.getName());
    }

    @Nullable
    public vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3.Channel getModel() {
        return mModel;
    }

    /**
     * Field initializers run right after super returns, so this -1L is in place before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemPaymentChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from sViewsWithIds, which the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPaymentChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.nameText = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[1];
        this.descriptionText = (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[2];
        setRootTag(root);
        // Schedules a pass that only clears the flag; the name is shown only once setModel is
        // called.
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
        // Rejects every id, including the model, so only setModel changes the shown name.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; setModel has already written the name, and nothing else is
            // bound.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemPaymentChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inferred generic type makes a layout bound to another class fail with
        // ClassCastException at this return.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_payment_channel_hst, root, attachToRoot);
    }

    @NonNull
    public static ItemPaymentChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above with no parent and without attaching.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_payment_channel_hst, null, false);
    }
}
