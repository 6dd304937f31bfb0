/*
 * Turns the inflated channel-detail layout into six typed fields: the channel image and name, the
 * current and new numbers, and Back and Save buttons. The public constructor collects the views in
 * one tree walk with mapBindings. The private constructor casts them, tags the root and flags a
 * pending pass; executeBindings later only clears that flag. inflate creates a new layout and
 * binding, while bind reuses or builds one for an existing view.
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
import vn.brivinia.mytvb2c.widget.ItemContentView;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_config_channel_sort_order_detail.xml (ChannelFragment):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentConfigChannelSortOrderDetailBinding extends ViewDataBinding {
    /**
     * Ids map to slots 0 through 5, matching the size 6 passed to mapBindings. The constructor
     * reads each index, so a gap would leave a null field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.channel_image, 0);
        sViewsWithIds.put(R.id.channel_name, 1);
        sViewsWithIds.put(R.id.current_number, 2);
        sViewsWithIds.put(R.id.new_number, 3);
        sViewsWithIds.put(R.id.button_back, 4);
        sViewsWithIds.put(R.id.button_save, 5);
    }

    @NonNull
    public final ItemContentView channelImage;
    @NonNull
    public final CustomTextView channelName;
    @NonNull
    public final CustomTextView currentNumber;
    @NonNull
    public final CustomTextView newNumber;
    @NonNull
    public final CustomButton buttonBack;
    @NonNull
    public final CustomButton buttonSave;

    /**
     * Starts at -1 (all bits), becomes 1 after the constructor's invalidateAll and 0 once
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentConfigChannelSortOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, button_save is found and stored at index 5, which the private constructor
        // casts to CustomButton as buttonSave.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentConfigChannelSortOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the base class no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.channelImage = (ItemContentView) bindings[0];
        this.channelName = (CustomTextView) bindings[1];
        this.currentNumber = (CustomTextView) bindings[2];
        this.newNumber = (CustomTextView) bindings[3];
        this.buttonBack = (CustomButton) bindings[4];
        this.buttonSave = (CustomButton) bindings[5];
        // Tagging the root lets bind return this same instance for this view.
        setRootTag(root);
        // Schedules the first pass. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Hands scheduling of executeBindings to the base class.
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
        // The layout has no variables, so any id is refused.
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
    public static FragmentConfigChannelSortOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent, attaching only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_config_channel_sort_order_detail, root, attachToRoot);
    }

    @NonNull
    public static FragmentConfigChannelSortOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is created detached, and its layout params are not
        // resolved against a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_config_channel_sort_order_detail, null, false);
    }

    @NonNull
    public static FragmentConfigChannelSortOrderDetailBinding bind(@NonNull View view) {
        // Passing null selects the default binding component. The cast holds only if this layout
        // id maps to this class.
        return (FragmentConfigChannelSortOrderDetailBinding) bind(null, view, R.layout.fragment_config_channel_sort_order_detail);
    }
}
