/*
 * Binds the profile user-guide layout and exposes four of its views as typed fields. The public
 * constructor has mapBindings walk the view tree once and put each view whose id is in
 * sViewsWithIds at that slot. The private constructor casts the slots into the fields, tags the
 * root and marks a rebind as due. No variables are bound, so executeBindings only clears the dirty
 * flag that invalidateAll sets and hasPendingBindings reads, all under the object's lock.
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
import com.rd.PageIndicatorView;
import pio.enf.navigatiON.R;
import ss.com.bannerslider.Slider;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/fragment_account_profile_user_guide.xml (AccountProfileUserGuideFragment): the views with
 * ids, looked up once when the layout is bound.
 */
public class AccountProfileUserGuideBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot must match the index the private constructor reads and stay below the count of
        // 4 given to mapBindings, or it falls outside the returned array.
        sViewsWithIds.put(R.id.btn_back, 0);
        sViewsWithIds.put(R.id.rv_user_guide, 1);
        sViewsWithIds.put(R.id.slider_banner, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }

    @NonNull
    public final CustomButton btnBack;
    @NonNull
    public final RecyclerView rvUserGuide;
    @NonNull
    public final Slider sliderBanner;
    @NonNull
    public final PageIndicatorView indicator;

    private long mDirtyFlags = -1L;

    public AccountProfileUserGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with id rv_user_guide lands in bindings[1] and becomes rvUserGuide; an
        // id not found in the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AccountProfileUserGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view under that id has another type.
        this.btnBack = (CustomButton) bindings[0];
        this.rvUserGuide = (RecyclerView) bindings[1];
        this.sliderBanner = (Slider) bindings[2];
        this.indicator = (PageIndicatorView) bindings[3];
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static AccountProfileUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_profile_user_guide, root, attachToRoot);
    }

    @NonNull
    public static AccountProfileUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_profile_user_guide, null, false);
    }

    @NonNull
    public static AccountProfileUserGuideBinding bind(@NonNull View view) {
        return (AccountProfileUserGuideBinding) bind(null, view, R.layout.fragment_account_profile_user_guide);
    }
}
