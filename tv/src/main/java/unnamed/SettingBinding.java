/*
 * Exposes the system-settings screen's three rows and their value texts, for the start-up screen,
 * start and area settings. mapBindings fills six slots from the id table, and the private
 * constructor casts them into final fields. The constructor then tags the root and marks the
 * binding dirty. With no variables, a rebind only resets the flag; the fragment writes the values
 * and handles the rows itself.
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
 * Written by hand in place of the data-binding compiler's class for layout/fragment_setting.xml (SystemSettingsFragment: rowHomepage and valueHomepage the start-up screen row and value, rowAutoStart and valueAutoStart the start row and value, rowArea and valueArea the area row and value):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class SettingBinding extends ViewDataBinding {
    /**
     * Row and value ids alternate: even slots hold LinearLayout rows, odd slots hold
     * CustomTextView values. This pattern must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_homepage, 0);
        sViewsWithIds.put(R.id.value_homepage, 1);
        sViewsWithIds.put(R.id.row_auto_start, 2);
        sViewsWithIds.put(R.id.value_auto_start, 3);
        sViewsWithIds.put(R.id.row_area, 4);
        sViewsWithIds.put(R.id.value_area, 5);
    }

    @NonNull
    public final LinearLayout rowHomepage;
    @NonNull
    public final CustomTextView valueHomepage;
    @NonNull
    public final LinearLayout rowAutoStart;
    @NonNull
    public final CustomTextView valueAutoStart;
    @NonNull
    public final LinearLayout rowArea;
    @NonNull
    public final CustomTextView valueArea;

    /**
     * Starts with every bit set; after construction it only moves between 1L (pending) and 0L
     * (bound).
     */
    private long mDirtyFlags = -1L;

    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the highest index 5 in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A ClassCastException here would mean the view found for that id is not the type cast to.
        this.rowHomepage = (LinearLayout) bindings[0];
        this.valueHomepage = (CustomTextView) bindings[1];
        this.rowAutoStart = (LinearLayout) bindings[2];
        this.valueAutoStart = (CustomTextView) bindings[3];
        this.rowArea = (LinearLayout) bindings[4];
        this.valueArea = (CustomTextView) bindings[5];
        setRootTag(root);
        // Requests a rebind, which on a later frame runs executeBindings and clears the pending
        // state.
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
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
            // No expressions exist in the layout, so only the dirty flag needs resetting.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated screen is added to root right away.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_setting root without a DataBindingComponent.
        return (SettingBinding) bind(null, view, R.layout.fragment_setting);
    }
}
