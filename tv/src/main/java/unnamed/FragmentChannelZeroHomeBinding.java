/*
 * Turns the channel 0 screen's inflated layout into thirteen typed view fields: the root layout, a
 * logo, the player view, loading and error views, the play and full-screen controls, a divider and
 * the clip grid. The public constructor walks the tree once with mapBindings. The private
 * constructor casts each slot into its field, tags the root and marks the binding dirty. Because
 * no data is bound, executeBindings only clears that flag. Callers create it through inflate,
 * which relies on DataBindingUtil mapping this layout to this class.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_channel_zero_home.xml
 * (channel 0, ChannelZeroFragment): the views with ids, looked up once when the layout is bound.
 */
public class FragmentChannelZeroHomeBinding extends ViewDataBinding {
    /**
     * Slots must cover 0 to 12 exactly, matching the size 13 passed to mapBindings and the
     * thirteen casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.root_layout, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.logo_mytv, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.player_view, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.loading_view, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.error_text, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_play, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.play_button, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title_text, 7);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.full_screen_button, 8);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.full_screen_icon, 9);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.full_screen_text, 10);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.divider, 11);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.clip_list, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView logoMytv;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final LinearLayout buttonPlay;

    @NonNull
    public final TextView playButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout fullScreenButton;

    @NonNull
    public final ImageView fullScreenIcon;

    @NonNull
    public final TextView fullScreenText;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomVerticalGridView clipList;


    /**
     * Starts with all bits set, becomes 1 in invalidateAll and returns to 0 in executeBindings. It
     * is read and written only under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentChannelZeroHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id clip_list lands at index 12 and becomes clipList. If that
        // view were not a CustomVerticalGridView, the cast in the private constructor would throw
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentChannelZeroHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange is never asked to react to anything.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.logoMytv = (ImageView) bindings[1];
        this.playerView = (StyledPlayerView) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        this.errorText = (TextView) bindings[4];
        this.buttonPlay = (LinearLayout) bindings[5];
        this.playButton = (TextView) bindings[6];
        this.titleText = (TextView) bindings[7];
        this.fullScreenButton = (LinearLayout) bindings[8];
        this.fullScreenIcon = (ImageView) bindings[9];
        this.fullScreenText = (TextView) bindings[10];
        this.divider = (View) bindings[11];
        this.clipList = (CustomVerticalGridView) bindings[12];
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings. Until then,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the base class to run executeBindings later rather than running it now.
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
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views, so a pass only resets the flag, and
        // hasPendingBindings then turns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentChannelZeroHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The only static factory here. The inferred return type holds only while DataBindingUtil
        // maps fragment_channel_zero_home to this class.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_channel_zero_home, root, attachToRoot);
    }
}
