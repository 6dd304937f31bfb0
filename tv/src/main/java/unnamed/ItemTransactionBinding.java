/*
 * Binds one transaction history row: a LinearLayout, a divider, five text views and a
 * TransactionHistoryModel variable. setModel stores the model, sets bit 1 and requests a rebind.
 * The scheduled executeBindings takes and clears the flags, and if bit 1 was set and a model is
 * present, it copies the package name, action, channel, package day and creation date into the
 * five text views. The row and divider are exposed but never written by the binding. A null model
 * leaves the texts as they were.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_transaction_history.xml (TransactionHistoryFragment's rows: row the row, divider the divider):
 * the views with ids, looked up once when the layout is bound, and the layout's variable 'model'.
 */
public class ItemTransactionBinding extends ViewDataBinding {
    /**
     * Seven slots in declaration order: row and divider take 0 and 1, and the five text views take
     * 2 to 6, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row, 0);
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.package_name, 2);
        sViewsWithIds.put(R.id.action, 3);
        sViewsWithIds.put(R.id.channel, 4);
        sViewsWithIds.put(R.id.package_day, 5);
        sViewsWithIds.put(R.id.create_date, 6);
    }

    @NonNull
    public final LinearLayout row;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextView packageName;
    @NonNull
    public final CustomTextView action;
    @NonNull
    public final CustomTextView channel;
    @NonNull
    public final CustomTextView packageDay;
    @NonNull
    public final CustomTextView createDate;

    /**
     * Stays null until setModel is called, and while it is null no text is written.
     */
    @Nullable
    private vn.brivinia.mytvb2c.data.models.TransactionHistoryModel mModel;

    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemTransactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must cover slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.row = (LinearLayout) bindings[0];
        this.divider = (View) bindings[1];
        this.packageName = (CustomTextView) bindings[2];
        this.action = (CustomTextView) bindings[3];
        this.channel = (CustomTextView) bindings[4];
        this.packageDay = (CustomTextView) bindings[5];
        this.createDate = (CustomTextView) bindings[6];
        setRootTag(root);
        // The first rebind finds no model, so it only clears the flag.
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

    /** The layout's one variable: the row's model, shown by the next executeBindings. */
    public void setModel(@Nullable vn.brivinia.mytvb2c.data.models.TransactionHistoryModel model) {
        // Stored before the flag is raised, so the rebind it triggers reads this model.
        this.mModel = model;
        synchronized (this) {
            // The OR keeps bits that are already pending. executeBindings checks only bit 1.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public vn.brivinia.mytvb2c.data.models.TransactionHistoryModel getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so the model is changed only through setModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setModel that arrives later
            // raises bit 1 again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so the null check and all five writes use the same model.
        vn.brivinia.mytvb2c.data.models.TransactionHistoryModel m = mModel;
        // For example, after setModel(t) the flags are 1 and t is non-null, so the five texts
        // update. After setModel(null) nothing is written, but the flags are still reset to 0.
        if ((dirtyFlags & 1L) != 0 && m != null) {
            packageName.setText(m.getPkgName());
            action.setText(m.getAction());
            channel.setText(m.getChannel());
            packageDay.setText(m.getPkgDay());
            // Several setModel calls before one rebind produce a single pass that shows the last
            // model.
            createDate.setText(m.getCreateDate());
        }
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; otherwise it is returned detached.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_transaction_history, root, attachToRoot);
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the layout params of the XML root are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_transaction_history, null, false);
    }

    @NonNull
    public static ItemTransactionBinding bind(@NonNull View view) {
        // The view passed in is expected to be the root of an inflated
        // layout_item_transaction_history.
        return (ItemTransactionBinding) bind(null, view, R.layout.layout_item_transaction_history);
    }
}
