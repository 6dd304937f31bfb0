/*
 * Keeps six views of the transaction history screen, found once through the id-to-slot map when
 * the root is bound. The progress view comes from an included layout and is wrapped in its own
 * binding. No variable is bound, so the constructor's rebind only clears the dirty flag, and the
 * list, empty text and loading view are driven by whoever holds the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_transaction_history.xml (TransactionHistoryFragment: content the content, rootLayout the root, header the header, progressLayout the loading view, recyclerMain the list, textViewNoDataMain the empty text):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class TransactionHistoryBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is a slot in the array from mapBindings and must match the index the
        // constructor casts. For example, slot 4 must be the RecyclerView: swapping it with slot 5
        // makes the casts throw ClassCastException.
        sViewsWithIds.put(R.id.content, 0);
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.progress_layout, 3);
        sViewsWithIds.put(R.id.recycler_main, 4);
        sViewsWithIds.put(R.id.text_view_no_data_main, 5);
    }

    @NonNull
    public final FrameLayout content;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final LinearLayoutCompat header;
    @NonNull
    public final LayoutProgressBinding progressLayout;
    @NonNull
    public final RecyclerView recyclerMain;
    @NonNull
    public final CustomTextView textViewNoDataMain;

    private long mDirtyFlags = -1L;

    public TransactionHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the slot array, so it must be at least one more than the highest slot in
        // sViewsWithIds, here 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TransactionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (FrameLayout) bindings[0];
        this.rootLayout = (LinearLayoutCompat) bindings[1];
        this.header = (LinearLayoutCompat) bindings[2];
        // Slot 3 holds the root view of the included layout. LayoutProgressBinding.bind wraps that
        // view, giving its inner views through progressLayout.
        this.progressLayout = LayoutProgressBinding.bind((View) bindings[3]);
        this.recyclerMain = (RecyclerView) bindings[4];
        this.textViewNoDataMain = (CustomTextView) bindings[5];
        // Lets DataBindingUtil.getBinding on the root return this binding.
        setRootTag(root);
        // Schedules one executeBindings; with no variables, it only brings the flag from 1 to 0.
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
        // The layout has no variable, so any id is refused with false.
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
    public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast to TransactionHistoryBinding comes from the generic return type and fails at
        // run time if the layout is bound to another class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, root, attachToRoot);
    }

    @NonNull
    public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, null, false);
    }

    @NonNull
    public static TransactionHistoryBinding bind(@NonNull View view) {
        return (TransactionHistoryBinding) bind(null, view, R.layout.fragment_transaction_history);
    }
}
