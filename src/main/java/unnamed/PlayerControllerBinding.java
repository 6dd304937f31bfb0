/*
 * Abstract data-binding holder for the player controller layout. Its constructor takes the
 * layout's views as 56 positional arguments and stores them in final fields. A second group of
 * non-final view fields stays null until code outside this class assigns it. Both inflate
 * overloads end in ViewDataBinding.inflateInternal on layout_player_controller; the three-argument
 * one supplies DataBindingUtil's default component, and the result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;
import vn.brivinia.mytvb2c.player.PlayerRecyclerView;

/**
 * Subclasses must call the constructor with views in exact parameter order. Fields are matched by
 * position, not by type: there are fifteen ImageView and sixteen CustomTextView parameters, and
 * any two of the same type can be swapped without a compile error.
 */
public abstract class PlayerControllerBinding extends ViewDataBinding {

    /**
     * layoutInfo is assigned from relativeLayout2 and layoutOverlay from relativeLayout, so
     * swapping the two RelativeLayout arguments swaps these fields.
     */
    public final RelativeLayout layoutInfo;
    public final ImageView imageTop;
    public final ImageView imageUp;
    public final ImageView imageDown;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final RelativeLayout layoutOverlay;
    public final ImageView imageZoom;
    public final ImageView imageMenu;
    public final ImageView imageFavorite;
    public final ImageView imageNext;
    public final ImageView imagePrevious;
    public final ImageView imagePlay;
    public final ImageView imageRewind;
    public final ImageView imageForward;
    public final ImageView imageSubtitle;
    /**
     * textTitle comes from customTextView, while textSubtitle comes from customTextView2.
     */
    public final CustomTextView textTitle;
    public final ImageView imageLive;
    /**
     * Filled from the parameter named linearLayoutCompat, which is itself declared as a
     * ConstraintLayout.
     */
    public final ConstraintLayout layoutControls;
    public final LinearLayoutCompat layoutActions;
    public final View viewDivider;
    public final CustomTextView textSubtitle;
    /**
     * layoutProgress takes constraintLayout, and layoutBottom takes constraintLayout2; layoutTop
     * takes linearLayoutCompat6.
     */
    public final ConstraintLayout layoutProgress;
    public final ConstraintLayout layoutBottom;
    public final LinearLayoutCompat layoutTop;
    public final CustomTextView textChannelName;
    public final CustomTextView textClock;
    public final CustomVerticalGridView gridChannels;
    public final CustomImageView imageChannelLogo;
    public final CustomImageView imageThumbnail;
    /**
     * Filled from the constructor parameter progressBar, which shadows the non-final progressBar
     * field further down; the constructor does not set that field.
     */
    public final ProgressBar progressLoading;
    public final CustomHorizontalGridView gridCategories;
    public final CustomRecyclerView recyclerEpg;
    public final CustomRecyclerView recyclerPlaylist;
    public final PlayerRecyclerView playerRecycler;
    /**
     * textInfo1 through textInfo10 map one-to-one, in order, to customTextView7 through
     * customTextView16.
     */
    public final CustomTextView textInfo1;
    public final CustomTextView textInfo2;
    public final CustomTextView textInfo3;
    public final CustomTextView textInfo4;
    public final CustomTextView textInfo5;
    public final CustomTextView textInfo6;
    public final CustomTextView textInfo7;
    public final CustomTextView textInfo8;
    public final CustomTextView textInfo9;
    public final CustomTextView textInfo10;

    /**
     * The views of the players' base controller (BasePlayerController): its buttons, title, progress,
     * seek stills, recommendations, episode and track panels; set by the class bound to the layout.
     */
    public CustomImageView btnPlay;
    /**
     * Like btnPlay, none of these non-final fields is assigned anywhere in this class, so each
     * reads null until set from outside.
     */
    public CustomImageView btnLike;
    public CustomImageView btnDislike;
    public CustomImageView btnMyList;
    public CustomImageView btnRepeat;
    public CustomTextView btnSeek;
    public CustomTextView btnSpeed;
    public CustomTextView btnSchedule;
    public CustomTextView btnTrackSelection;
    public CustomTextView btnRecommendations;
    public CustomTextView btnRecommendationsPlayList;
    public CustomTextView btnPartitions;
    public CustomTextView btnShuffle;
    public CustomTextView btnAddContentPlaylist;
    public CustomTextView btnRemoveAd;
    public CustomTextView btnPrevContent;
    public CustomTextView btnNextContent;
    public CustomTextView btnAttendance;
    public CustomTextView textContentTitle;
    public ProgressBar progressBar;
    public CustomTextView textPosition;
    public CustomTextView textDuration;
    public PlayerRecyclerView seekThumbnailsRecycler;
    public CustomHorizontalGridView recommendationsRecycler;
    public View layoutPartitions;
    public CustomTextView textPartitionTitle;
    public CustomTextView textYear;
    public CustomTextView textCategoryLabel;
    public CustomTextView textCategory;
    public CustomTextView textEpisodeLabel;
    public CustomTextView textEpisodeCount;
    public CustomVerticalGridView gridPartitions;
    public CustomImageView buttonPrevPartition;
    public CustomImageView buttonNextPartition;
    public View layoutTrackSelection;
    public CustomTextView textAudioTitle;
    public CustomRecyclerView recyclerAudio;
    public CustomTextView textSubtitleTitle;
    public CustomRecyclerView recyclerSubtitle;

    /**
     * Every final field must be assigned here exactly once. Adding a final view field therefore
     * means adding both a parameter and an assignment, and each subclass call must then pass the
     * new view at the matching position.
     */
    public PlayerControllerBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, RelativeLayout relativeLayout, ImageView imageView6, ImageView imageView7, RelativeLayout relativeLayout2, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, CustomTextView customTextView, ImageView imageView15, ConstraintLayout linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, View view2, CustomTextView customTextView2, FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat3, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat4, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat5, LinearLayoutCompat linearLayoutCompat6, Guideline guideline, CustomTextView customTextView3, CustomTextView customTextView4, LinearLayoutCompat linearLayoutCompat7, CustomVerticalGridView customVerticalGridView, CustomImageView customImageView, CustomImageView customImageView2, ProgressBar progressBar, CustomHorizontalGridView customHorizontalGridView, CustomRecyclerView customRecyclerView, CustomRecyclerView customRecyclerView2, PlayerRecyclerView playerRecyclerView, CustomTextView customTextView5, CustomTextView customTextView6, CustomTextView customTextView7, CustomTextView customTextView8, CustomTextView customTextView9, CustomTextView customTextView10, CustomTextView customTextView11, CustomTextView customTextView12, CustomTextView customTextView13, CustomTextView customTextView14, CustomTextView customTextView15, CustomTextView customTextView16) {
        // ViewDataBinding's third argument is the local field count, passed through unchanged as
        // i.
        super(obj, view, i);
        this.imageTop = imageView;
        this.imageUp = imageView2;
        this.imageDown = imageView3;
        this.imageLeft = imageView4;
        this.imageRight = imageView5;
        this.layoutOverlay = relativeLayout;
        this.imageZoom = imageView6;
        this.imageMenu = imageView7;
        this.layoutInfo = relativeLayout2;
        this.imageFavorite = imageView8;
        this.imageNext = imageView9;
        this.imagePrevious = imageView10;
        this.imagePlay = imageView11;
        this.imageRewind = imageView12;
        this.imageForward = imageView13;
        this.imageSubtitle = imageView14;
        this.textTitle = customTextView;
        this.imageLive = imageView15;
        this.layoutControls = linearLayoutCompat;
        this.layoutActions = linearLayoutCompat2;
        this.viewDivider = view2;
        this.textSubtitle = customTextView2;
        this.layoutProgress = constraintLayout;
        this.layoutBottom = constraintLayout2;
        this.layoutTop = linearLayoutCompat6;
        this.textChannelName = customTextView3;
        this.textClock = customTextView4;
        this.gridChannels = customVerticalGridView;
        this.imageChannelLogo = customImageView;
        this.imageThumbnail = customImageView2;
        this.progressLoading = progressBar;
        this.gridCategories = customHorizontalGridView;
        this.recyclerEpg = customRecyclerView;
        this.recyclerPlaylist = customRecyclerView2;
        this.playerRecycler = playerRecyclerView;
        this.textInfo1 = customTextView7;
        this.textInfo2 = customTextView8;
        this.textInfo3 = customTextView9;
        this.textInfo4 = customTextView10;
        this.textInfo5 = customTextView11;
        this.textInfo6 = customTextView12;
        this.textInfo7 = customTextView13;
        this.textInfo8 = customTextView14;
        this.textInfo9 = customTextView15;
        this.textInfo10 = customTextView16;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the binding component; z decides whether the
     * inflated root is attached to viewGroup.
     */
    public static PlayerControllerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated entry point that takes an explicit binding component obj instead of the default
     * one.
     */
    @Deprecated
    public static PlayerControllerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal inflates layout_player_controller and returns the binding created for
        // it, which must be a PlayerControllerBinding for this cast to succeed.
        return (PlayerControllerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_player_controller, viewGroup, z, obj);
    }
}
