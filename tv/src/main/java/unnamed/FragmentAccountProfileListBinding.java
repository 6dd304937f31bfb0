/*
 * Gives the profile picker screen typed references to its eight views, among them a horizontal
 * grid for the profiles, a settings button and an included loading overlay. The id table places
 * each view in a slot of the array that mapBindings fills. The constructor casts the slots into
 * fields and wraps the include's root in a LayoutProgressBinding. There are no variables, so the
 * binding pass only moves the dirty flag back to 0.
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
import androidx.leanback.widget.HorizontalGridView;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/fragment_account_profile_list.xml (AccountProfileListFragment): the views with ids,
 * looked up once when the layout is bound.
 */
public class FragmentAccountProfileListBinding extends ViewDataBinding {
    /**
     * Eight entries, slots 0 to 7, matching the count passed to mapBindings; slot 7 is the
     * included layout's root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profile_tv, 0);
        sViewsWithIds.put(R.id.whos_watching_tv, 1);
        sViewsWithIds.put(R.id.account_profile_list, 2);
        sViewsWithIds.put(R.id.auto_login_btn, 3);
        sViewsWithIds.put(R.id.setting_btn, 4);
        sViewsWithIds.put(R.id.some_profile_tv, 5);
        sViewsWithIds.put(R.id.tool_tip_profile, 6);
        sViewsWithIds.put(R.id.layout_loading, 7);
    }

    @NonNull
    public final CustomTextView profileTV;
    @NonNull
    public final CustomTextView whosWatchingTV;
    @NonNull
    public final HorizontalGridView accountProfileList;
    @NonNull
    public final CustomTextView autoLoginBtn;
    @NonNull
    public final CustomButton settingBtn;
    @NonNull
    public final CustomTextView someProfileTV;
    @NonNull
    public final CustomTextView toolTipProfile;
    @NonNull
    public final LayoutProgressBinding layoutLoading;

    /**
     * Any nonzero value means a pass is pending; starting at -1 covers the time before
     * invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountProfileListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentAccountProfileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.profileTV = (CustomTextView) bindings[0];
        this.whosWatchingTV = (CustomTextView) bindings[1];
        this.accountProfileList = (HorizontalGridView) bindings[2];
        this.autoLoginBtn = (CustomTextView) bindings[3];
        this.settingBtn = (CustomButton) bindings[4];
        this.someProfileTV = (CustomTextView) bindings[5];
        this.toolTipProfile = (CustomTextView) bindings[6];
        // Wrapped in its own binding, so the overlay's inner views are reached as fields of
        // layoutLoading.
        this.layoutLoading = LayoutProgressBinding.bind((View) bindings[7]);
        setRootTag(root);
        // Runs last, after every field is assigned, so the binding is complete before a pass is
        // scheduled.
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
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets the flags under one lock, so a concurrent invalidateAll cannot slip
            // in between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentAccountProfileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_profile_list, root, attachToRoot);
    }

    @NonNull
    public static FragmentAccountProfileListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller decides where the root goes.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_profile_list, null, false);
    }

    @NonNull
    public static FragmentAccountProfileListBinding bind(@NonNull View view) {
        // The cast assumes the view came from this layout.
        return (FragmentAccountProfileListBinding) bind(null, view, R.layout.fragment_account_profile_list);
    }
}
