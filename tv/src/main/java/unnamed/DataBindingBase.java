/*
 * Binds one entry of the channel list panel: three views found by id, plus a channel whose number
 * and title go into the info text. setChannel stores the channel and schedules a pass.
 * executeBindings later clears the flag and writes the text. The image view is only exposed for
 * callers to fill. The dirty flag is guarded by the binding's lock, because setChannel can run
 * apart from the pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import vn.privavel.b2c.androidtv.common.model.ContentModel.Data;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_item_channel_in_column.xml (a channel of the channel list panel, ChannelListAdapter,
 * under the name the adapter gives it): the views with ids, and the channel's number and name put
 * into its text when bound.
 */
public class DataBindingBase extends ViewDataBinding {
    /**
     * Slot order must match the casts in the private constructor: layout 0, image 1, info 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.channel_layout, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.channel_image, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.channel_info, 2);
    }

    @NonNull
    public final ConstraintLayout channelLayout;

    @NonNull
    public final CustomImageView channelImage;

    @NonNull
    public final CustomTextView channelInfo;

    /**
     * The channel last given to setChannel. executeBindings reads it, so the text lags until the
     * pass runs.
     */
    @Nullable
    private Data mChannel;

    /**
     * Bit 1 means the channel text is stale. It starts all-set, becomes 1 in the constructor and
     * is cleared at the start of each pass.
     */
    private long mDirtyFlags = -1L;

    public DataBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the three id views in slot order for the private constructor to
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DataBindingBase(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.channelLayout = (ConstraintLayout) bindings[0];
        this.channelImage = (CustomImageView) bindings[1];
        this.channelInfo = (CustomTextView) bindings[2];
        setRootTag(root);
        // The first pass runs with a null channel and so writes an empty text.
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

    public void setChannel(@Nullable Data channel) {
        // The reference is replaced before the flag is set, so the scheduled pass reads the new
        // channel.
        mChannel = channel;
        synchronized (this) {
            // OR keeps any bits already set while marking the text as stale.
            mDirtyFlags |= 1L;
        }
        // Only schedules the pass. Callers that need the text at once must call
        // executePendingBindings.
        requestRebind();
    }

    @Nullable
    public Data getChannel() {
        return mChannel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a channel can only be bound through setChannel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag before writing means a setChannel during the write sets it again
            // and schedules another pass.
            mDirtyFlags = 0L;
        }
        Data channel = mChannel;
        // Writes an empty text for a null channel or an empty content id. Otherwise the sort order
        // and title are joined by two spaces: sort order 5 with title "News" gives "5  News".
        channelInfo.setText(channel == null || channel.getContentId().isEmpty() ? "" : channel.getSortOrder() + "  " + channel.getContentTitle());
    }

    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding registered for this layout. With attachToRoot true,
        // the view is also added to root.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_channel_in_column, root, attachToRoot);
    }

    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_channel_in_column, null, false);
    }

    @NonNull
    public static DataBindingBase bind(@NonNull View view) {
        return (DataBindingBase) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_channel_in_column);
    }
}
