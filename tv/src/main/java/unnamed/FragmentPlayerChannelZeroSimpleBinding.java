/*
 * Finds the player view, loading spinner and next and close buttons of the channel-zero player
 * layout once, through mapBindings over the inflated root, and keeps them as final fields. The
 * private constructor casts the four slots, tags the root and queues a rebind. Since no variables
 * are bound, that rebind only clears mDirtyFlags. R is referred to by its full package because it
 * is not imported.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_player_channel_zero_simple.xml
 * (a clip of channel 0 playing, ChannelZeroPlayerFragment): the views with ids, looked up once when the layout is bound.
 */
public class FragmentPlayerChannelZeroSimpleBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's value is its slot in the four-element mapBindings array.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.player_view, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.loading_view, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_next, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_close, 3);
    }

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * Typed as TextView, so the cast accepts any TextView subclass the layout uses there.
     */
    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TextView btnClose;


    /**
     * -1 until the constructor's invalidateAll sets 1; executeBindings alone sets 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlayerChannelZeroSimpleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPlayerChannelZeroSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.playerView = (StyledPlayerView) bindings[0];
        this.loadingView = (ProgressBar) bindings[1];
        this.btnNext = (TextView) bindings[2];
        this.btnClose = (TextView) bindings[3];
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
        // Read under the lock because invalidateAll may run on another thread than
        // executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id: no variables are declared for this layout.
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
    public static FragmentPlayerChannelZeroSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding, whose root is attached to root only if attachToRoot is true.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_player_channel_zero_simple, root, attachToRoot);
    }
}
