/*
 * Holds the seven views of the reset-order screen: a title, a channel grid with left and right
 * arrows, an empty-state text and two buttons. They are found once by id when the layout is
 * inflated or bound. A single dirty flag lets the runtime run one binding pass, which writes
 * nothing. Callers inflate or bind, then drive the views through the public fields.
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
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_config_channel_sort_order_reset.xml (ChannelSortOrderResetFragment):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class ChannelSortOrderResetBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the casts in the private constructor. Three field names differ from
     * their ids: slot 4 (text_empty) becomes tvEmpty, slot 5 (button_back) becomes kbdBack and
     * slot 6 (button_continue) becomes kbdReset.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 0);
        sViewsWithIds.put(R.id.vgv_channels, 1);
        sViewsWithIds.put(R.id.ivw_left_arrow, 2);
        sViewsWithIds.put(R.id.ivw_right_arrow, 3);
        sViewsWithIds.put(R.id.text_empty, 4);
        sViewsWithIds.put(R.id.button_back, 5);
        sViewsWithIds.put(R.id.button_continue, 6);
    }

    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomVerticalGridView vgvChannels;
    @NonNull
    public final ImageView ivwLeftArrow;
    @NonNull
    public final ImageView ivwRightArrow;
    @NonNull
    public final CustomTextView tvEmpty;
    @NonNull
    public final CustomButton kbdBack;
    @NonNull
    public final CustomButton kbdReset;

    /**
     * Every bit is set before the constructor runs. invalidateAll then sets it to 1 and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ChannelSortOrderResetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the root's tree for the seven ids and returns a 7-slot array. An id
        // missing from the layout leaves its slot null, and the matching final field stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChannelSortOrderResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (CustomTextView) bindings[0];
        this.vgvChannels = (CustomVerticalGridView) bindings[1];
        this.ivwLeftArrow = (ImageView) bindings[2];
        this.ivwRightArrow = (ImageView) bindings[3];
        this.tvEmpty = (CustomTextView) bindings[4];
        this.kbdBack = (CustomButton) bindings[5];
        this.kbdReset = (CustomButton) bindings[6];
        // Tags the root with this binding, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as owed, then schedules it. The pending pass runs executeBindings only
            // while hasPendingBindings sees a non-zero flag.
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
        // No variables exist in this layout, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false and no further pass runs until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ChannelSortOrderResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_config_channel_sort_order_reset, root, attachToRoot);
    }

    @NonNull
    public static ChannelSortOrderResetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root view has no layout parameters from a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_config_channel_sort_order_reset, null, false);
    }

    @NonNull
    public static ChannelSortOrderResetBinding bind(@NonNull View view) {
        return (ChannelSortOrderResetBinding) bind(null, view, R.layout.fragment_config_channel_sort_order_reset);
    }
}
