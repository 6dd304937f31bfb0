/*
 * Binds the channel-list screen's layout to eight typed view fields and keeps the small rebinding
 * state the data-binding runtime expects. The public constructor walks the inflated tree once with
 * mapBindings. The private constructor casts each array slot into its field, tags the root and
 * marks the binding dirty. The runtime later calls executeBindings, which only clears that flag
 * because no data is bound. The static inflate and bind helpers go through DataBindingUtil, which
 * must map this layout to this class for their casts to hold.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_config_channel_sort_order_home.xml (ChannelListFragment):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentChannelListBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots must run 0 to 7
     * without gaps, because the constructor passes a size of 8 and reads every index. Adding a
     * view needs a new entry here, a larger size and a new cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_back, 0);
        sViewsWithIds.put(R.id.icon_search, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.channel_cate_recycler, 3);
        sViewsWithIds.put(R.id.channel_list_recycler, 4);
        sViewsWithIds.put(R.id.arrow_left, 5);
        sViewsWithIds.put(R.id.arrow_right, 6);
        sViewsWithIds.put(R.id.text_no_data_channel_list, 7);
    }

    @NonNull
    public final CustomButton backButton;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final CustomTextView searchInput;
    @NonNull
    public final RecyclerView categoryRecycler;
    @NonNull
    public final CustomVerticalGridView channelListRecycler;
    @NonNull
    public final ImageView prevPageIndicator;
    @NonNull
    public final ImageView nextPageIndicator;
    @NonNull
    public final CustomTextView emptyView;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 1. A value
     * of 0 means no rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentChannelListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id search_view is stored at index 2 and becomes searchInput.
        // An id absent from the layout leaves its slot null, so the matching @NonNull field would
        // hold null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentChannelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.backButton = (CustomButton) bindings[0];
        this.searchIcon = (ImageView) bindings[1];
        this.searchInput = (CustomTextView) bindings[2];
        this.categoryRecycler = (RecyclerView) bindings[3];
        this.channelListRecycler = (CustomVerticalGridView) bindings[4];
        this.prevPageIndicator = (ImageView) bindings[5];
        this.nextPageIndicator = (ImageView) bindings[6];
        this.emptyView = (CustomTextView) bindings[7];
        // Tagging the root lets bind find this instance again from the view instead of mapping a
        // second binding.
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
        // The layout declares no variables, so every id is refused and false reports that nothing
        // was set.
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
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_config_channel_sort_order_home, root, attachToRoot);
    }

    @NonNull
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_config_channel_sort_order_home, null, false);
    }

    @NonNull
    public static FragmentChannelListBinding bind(@NonNull View view) {
        return (FragmentChannelListBinding) bind(null, view, R.layout.fragment_config_channel_sort_order_home);
    }
}
