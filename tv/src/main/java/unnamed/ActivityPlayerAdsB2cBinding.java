/*
 * Binds the ad player layout and exposes its video view and skip text as typed fields, found once
 * at bind time. mapBindings fills a two-slot array by view id, and the private constructor casts
 * the slots into the fields, tags the root and calls invalidateAll. That call sets the dirty flag
 * and schedules executeBindings. With no variables to bind, executeBindings only clears the flag
 * that hasPendingBindings reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/activity_player_ads_b2c.xml (AdPlayer): the views with ids, looked up once when the
 * layout is bound.
 */
public class ActivityPlayerAdsB2cBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 and 1 must match the indexes read in the private constructor and fit the length
        // of 2 asked of mapBindings.
        sViewsWithIds.put(R.id.video_view, 0);
        sViewsWithIds.put(R.id.text_skip, 1);
    }

    @NonNull
    public final VideoView videoView;
    @NonNull
    public final TextView textSkip;

    /**
     * -1 makes hasPendingBindings true from construction on; invalidateAll sets it to 1 and
     * executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayerAdsB2cBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityPlayerAdsB2cBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.videoView = (VideoView) bindings[0];
        this.textSkip = (TextView) bindings[1];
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
        // Returning false signals that no variable id is accepted, since the layout declares none.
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
    public static ActivityPlayerAdsB2cBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_player_ads_b2c, root, attachToRoot);
    }

    @NonNull
    public static ActivityPlayerAdsB2cBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's layout_ attributes are not turned into layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_player_ads_b2c, null, false);
    }

    @NonNull
    public static ActivityPlayerAdsB2cBinding bind(@NonNull View view) {
        return (ActivityPlayerAdsB2cBinding) bind(null, view, R.layout.activity_player_ads_b2c);
    }
}
