/*
 * Shows one channel-zero clip as a title and a thumbnail image, both found by id when the layout
 * is bound. setModel stores the clip and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. The bind pass then writes the title and starts a Glide load of the still. A
 * null model leaves both views as they were. The only factory is the three-argument inflate.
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
import android.widget.ImageView;
import android.widget.TextView;
import vn.brivinia.mytvb2c.model.ChannelZeroContentModel;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_content_channel_zero.xml
 * (a clip of channel 0, ChannelZeroAdapter; its variable model): the views with ids, looked up once when the layout is bound.
 */
public class LayoutItemContentChannelZeroBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids come from the fully qualified R class; thumbnail is slot 0 and title is slot 1, the
        // order in which the constructor casts them.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.thumbnail, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title, 1);
    }

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    @Nullable
    private ChannelZeroContentModel mModel;

    private long mDirtyFlags = -1L;

    public LayoutItemContentChannelZeroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutItemContentChannelZeroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.thumbnail = (ImageView) bindings[0];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /** The clip shown: its title and still. */
    public void setModel(@Nullable ChannelZeroContentModel model) {
        mModel = model;
        // invalidateAll sets the flags to 1 outright rather than OR-ing a bit. Here this comes to
        // the same thing, because 1 is the only bit used.
        invalidateAll();
    }

    @Nullable
    public ChannelZeroContentModel getModel() {
        return mModel;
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
        synchronized (this) {
            // The flags are cleared before the null check, so even with no model the pass counts
            // as done and hasPendingBindings turns false.
            mDirtyFlags = 0L;
        }
        if (mModel == null) return;
        title.setText(mModel.getContentTitle());
        // no_image_horizontal fills the view while the still loads from getContnetImageUrl.
        GlideApp.with(thumbnail).load(mModel.getContnetImageUrl()).placeholder(pio.enf.navigatiON.R.drawable.no_image_horizontal).into(thumbnail);
    }

    @NonNull
    public static LayoutItemContentChannelZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_content_channel_zero, root, attachToRoot);
    }
}
