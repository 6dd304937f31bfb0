/*
 * Inflates the multi-cam layout and checks that the player, loading view, content layout and
 * overlay group are all present before handing them out as final fields. There is no binding step:
 * the fields are set once in inflate and the root comes back from getRoot. A missing view fails
 * fast with a NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the view-binding compiler's class for layout/fragment_multi_cam.xml (MultiCamFragment:
 * the player, its loading view, and the ConstraintLayout the cams, titles and buttons are added to, with the group
 * that hides them in full screen).
 */
public class FragmentMultiCamBinding implements ViewBinding {
    /**
     * The inflated FrameLayout, kept private and reached through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group overlayGroup;

    private FragmentMultiCamBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView playerView, @NonNull ProgressBar loadingView, @NonNull ConstraintLayout contentLayout, @NonNull Group overlayGroup) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.overlayGroup = overlayGroup;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMultiCamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new FrameLayout itself, so the lookups below
        // search it rather than the parent; attaching is done by hand next.
        FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.fragment_multi_cam, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) parent.addView(rootView);
        StyledPlayerView playerView = rootView.findViewById(R.id.player_view);
        if (playerView == null) throw missing(rootView, R.id.player_view);
        ProgressBar loadingView = rootView.findViewById(R.id.loading_view);
        if (loadingView == null) throw missing(rootView, R.id.loading_view);
        ConstraintLayout contentLayout = rootView.findViewById(R.id.content_layout);
        if (contentLayout == null) throw missing(rootView, R.id.content_layout);
        Group overlayGroup = rootView.findViewById(R.id.overlay_group);
        if (overlayGroup == null) throw missing(rootView, R.id.overlay_group);
        // Reached only when all four lookups found their view.
        return new FragmentMultiCamBinding(rootView, playerView, loadingView, contentLayout, overlayGroup);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the package:type/name form, so the message names the id even
        // though the view is absent.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
