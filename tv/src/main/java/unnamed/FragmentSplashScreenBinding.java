/*
 * Binds a splash screen made of a background layout, a video player view, a message container and
 * two text views. A static id table gives each view a slot, the constructor fills the five slots
 * from one walk of the inflated tree and keeps them in typed public fields, and tagging the root
 * lets the library return this same binding for that view. No expressions are bound, so rebinding
 * only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_splash_screen.xml (used by
 * SplashScreenFragment): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class FragmentSplashScreenBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.splash_rl_background_splash, 0);
        // player_view is cast to ExoPlayer's StyledPlayerView, so the layout must use that class
        // at this id.
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.rl_message, 2);
        sViewsWithIds.put(R.id.splash_tv_message, 3);
        sViewsWithIds.put(R.id.splash_tv_version, 4);
    }

    @NonNull
    public final RelativeLayout splashRlBackgroundSplash;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final LinearLayout rlMessage;
    @NonNull
    public final TextView splashTvMessage;
    @NonNull
    public final TextView splashTvVersion;

    private long mDirtyFlags = -1L;

    public FragmentSplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size and must be one more than the largest slot in sViewsWithIds,
        // here 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.splashRlBackgroundSplash = (RelativeLayout) bindings[0];
        this.playerView = (StyledPlayerView) bindings[1];
        this.rlMessage = (LinearLayout) bindings[2];
        this.splashTvMessage = (TextView) bindings[3];
        this.splashTvVersion = (TextView) bindings[4];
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
            // Returns true from construction until the first executeBindings, since both the
            // initial -1 and invalidateAll's 1 are non-zero.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil so the library builds this binding for the layout and
        // tags the root with it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_splash_screen, root, attachToRoot);
    }

    @NonNull
    public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_splash_screen, null, false);
    }

    @NonNull
    public static FragmentSplashScreenBinding bind(@NonNull View view) {
        return (FragmentSplashScreenBinding) bind(null, view, R.layout.fragment_splash_screen);
    }
}
