/*
 * Binds a channel item's data to its views through Android data binding. setChannel stores the
 * model, sets a dirty bit and requests a rebind, and executeBindings later writes the sort order,
 * content title and a TVOD icon into the views. The dirty bits in mDirtyFlags are shared by these
 * methods under the object's lock, and executeBindings takes and clears them in one step.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.model.ContentModel;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public class ChannelLogoBinding extends DataBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 means the channel was set and 2 means a full invalidation. executeBindings
     * adds derived bits (4 to 128) only to its local copy.
     */
    public long mDirtyFlags;
    public final RelativeLayout mRoot;

    public ChannelLogoBinding(qd bindingComponent, View root) {
        // Collects five views from the layout into a bindings array, with channel_logo in slot 4,
        // and passes it to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-invalidate bit. executeBindings tests bits 1
            // and 2 together, so the views are refreshed the same way.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setChannel that runs during binding
            // then sets bit 1 again and requests a new pass, so it is not lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ContentModel.Data model = this.channel;
        int changeFlag = 0;
        int tvodVisible = 0;
        String contentTitle = null;
        String sortOrder = null;
        // Either bit 1 or bit 2 causes the channel values to be recomputed. With neither bit set,
        // no view is touched.
        long channelChanged = flags & 3L;
        boolean hasSchedule = false;
        Drawable tvodIconDrawable = null;
        if (channelChanged != 0L) {
            if (model != null) {
                sortOrder = model.getSortOrder();
                contentTitle = model.getContentTitle();
                changeFlag = model.getHasSchedule();
            }

            // Any positive schedule count counts as having a schedule. A null channel leaves it at
            // 0.
            hasSchedule = changeFlag > 0;
            if ((flags & 3L) != 0L) {
                // Bit 8 turns on the TVOD icon branch below. It is set only when there is a
                // schedule.
                flags |= (hasSchedule ? 8L : 4L) | (hasSchedule ? 32L : 16L);
            }

            // 0 and 8 are View.VISIBLE and View.GONE. For example, getHasSchedule() of 2 shows the
            // icon, while 0 removes it from the layout.
            tvodVisible = hasSchedule ? 0 : 8;
        }

        long tvodChanged = 8L & flags;
        if (tvodChanged != 0L) {
            int tvod = 0;
            if (model != null) {
                tvod = model.getTvod();
            }

            boolean hasTvod = tvod > 0;
            if (tvodChanged != 0L) {
                flags |= hasTvod ? 128L : 64L;
            }

            Context context = this.tvodIconView.getContext();
            // A positive getTvod() picks tvod_icon. Zero or a null channel picks tvod_icon_2, so a
            // channel with a schedule and tvod 0 shows tvod_icon_2.
            int id = hasTvod ? R.drawable.tvod_icon : R.drawable.tvod_icon_2;
            tvodIconDrawable = DrawableLoader.getDrawable(context, id);
        }

        channelChanged = flags & 3L;
        // Keeps a drawable only when a channel bit is set and there is a schedule, so a hidden
        // icon gets null.
        if (channelChanged == 0L || !hasSchedule) {
            tvodIconDrawable = null;
        }

        if (channelChanged != 0L) {
            TextViewBinder.setText(this.contentTitleView, contentTitle);
            ImageViewBinder.setImageDrawable(this.tvodIconView, tvodIconDrawable);
            this.tvodIconView.setVisibility(tvodVisible);
            // String.valueOf writes the text "null" when the channel or its sort order is null.
            TextViewBinder.setText(this.sortOrderView, String.valueOf(sortOrder));
        }

    }

    @Override
    public void setChannel(ContentModel.Data channel) {
        this.channel = channel;
        synchronized (this) {
            // Bit 1 is the bit that executeBindings checks before it refreshes the views.
            this.mDirtyFlags |= 1L;
        }

        // Observers are told that property id 1 changed before the rebind is requested.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ChannelLogoBinding(
            qd bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (CustomImageView) bindings[4], (CustomTextView) bindings[2], (CustomImageView) bindings[3], (CustomTextView) bindings[1]);
        // Every bit is set until invalidateAll below replaces them with 2, so the first
        // executeBindings updates all four views.
        this.mDirtyFlags = -1L;
        // Clears the tags that data binding used to locate these views.
        this.contentTitleView.setTag((Object) null);
        this.tvodIconView.setTag((Object) null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.sortOrderView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps channel_logo to slot 4, which the constructor reads as bindings[4].
        sViewsWithIds.put(R.id.channel_logo, 4);
    }
}
