/*
 * Gives the kid-profile player controller typed access to the 72 id'd views of its layout: control
 * images, text labels and text-based buttons, container views, the main constraint layout, two
 * progress bars, and the grid and recycler lists. The public constructor runs mapBindings with
 * sViewsWithIds into a 72-slot array. The private constructor casts each slot to its field,
 * assigns two extra fields that alias the seek-stills list and the recommendations row, tags the
 * root and marks the binding dirty. Nothing is bound into the views, so a bind pass only clears
 * the flag. Instances come from the static inflate and bind methods.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import vn.brivinia.mytvb2c.player.PlayerRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_player_kid_controller.xml (the kid profile's player controller,
 * BaseKidPlayerController and KidPlayerController): the views with ids, looked up once when the
 * layout is bound; the seek stills and the recommendations row go by two names each.
 */
public class LayoutPlayerKidControllerBinding extends ViewDataBinding {
    /**
     * One entry per id'd view, covering slots 0 to 71 with none skipped. The slot number is the
     * index the constructor casts from, so adding a view means a new slot, a field, a cast and a
     * larger count passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 15 are all image views: fourteen kid_iv_ ids, then the next-movie and
        // prev-movie images at 14 and 15.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_back, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_badge, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_cover, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_icon_1, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_icon_2, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_icon_3, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_lock, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_next, 7);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_play_pause, 8);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_poster, 9);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_rewind, 10);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_settings, 11);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_subtitle, 12);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_iv_thumb, 13);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_image_next_movie, 14);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_image_prev_movie, 15);
        // Slots 16 to 22 hold the btn_ and kid_button_ ids, yet each is cast to CustomTextView; a
        // layout using a different view class at any of them would make its cast throw.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_add_content_playlist, 16);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_remove_ad, 17);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_seek, 18);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_button_next_movie, 19);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_button_partitions, 20);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_button_prev_movie, 21);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_button_recommendations, 22);
        // Slots 23 to 45 are text views. Pairs such as kid_text_duration and kid_tv_duration are
        // separate views with separate fields, not two names for one view.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_text_current_time, 23);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_text_duration, 24);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_text_next_movie, 25);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_text_next_movie_label, 26);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_text_prev_movie, 27);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_text_prev_movie_label, 28);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_text_title, 29);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_current, 30);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_duration, 31);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_hint_1, 32);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_hint_2, 33);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_hint_3, 34);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_info_1, 35);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_info_2, 36);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_info_3, 37);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_info_4, 38);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_label_3, 39);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_label_4, 40);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_label_5, 41);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_label_6, 42);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_label_7, 43);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_time, 44);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_tv_title, 45);
        // Slots 46 to 63 are typed only as View, so any view class in the layout passes the cast,
        // and callers that need a specific type must cast themselves.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_channel, 46);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_controls, 47);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_kid, 48);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_live_info, 49);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_menu, 50);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_next_movie, 51);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_overlay, 52);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_prev_movie, 53);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_progress, 54);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_quality, 55);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_ratio, 56);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_recommend, 57);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_sleep, 58);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_speed, 59);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_timer, 60);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_track_selection, 61);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_view_divider, 62);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_view_vod_info, 63);
        // Slot 64 is the main ConstraintLayout; slots 65 and 66 are both ProgressBar, the seek bar
        // included, so its position is set through the ProgressBar methods.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_layout_main, 64);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_progress_loading, 65);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_seek_bar, 66);
        // Slots 67 to 71 are the lists: a vertical grid, the audio and subtitle lists, the
        // seek-stills list and the recommendations row.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_grid_vertical, 67);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_recycler_audio, 68);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_recycler_subtitle, 69);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_seek_thumbnails_recycler, 70);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.kid_recommendations_recycler, 71);
    }

    /**
     * Fields follow slot order, starting with ivBack at slot 0; each field name is its id without
     * the kid_ prefix, so kid_iv_back becomes ivBack.
     */
    @NonNull
    public final CustomImageView ivBack;

    @NonNull
    public final CustomImageView ivBadge;

    @NonNull
    public final CustomImageView ivCover;

    @NonNull
    public final CustomImageView ivIcon1;

    @NonNull
    public final CustomImageView ivIcon2;

    @NonNull
    public final CustomImageView ivIcon3;

    @NonNull
    public final CustomImageView ivLock;

    @NonNull
    public final CustomImageView ivNext;

    @NonNull
    public final CustomImageView ivPlayPause;

    @NonNull
    public final CustomImageView ivPoster;

    @NonNull
    public final CustomImageView ivRewind;

    @NonNull
    public final CustomImageView ivSettings;

    @NonNull
    public final CustomImageView ivSubtitle;

    @NonNull
    public final CustomImageView ivThumb;

    @NonNull
    public final CustomImageView imageNextMovie;

    @NonNull
    public final CustomImageView imagePrevMovie;

    @NonNull
    public final CustomTextView btnAddContentPlaylist;

    @NonNull
    public final CustomTextView btnRemoveAd;

    @NonNull
    public final CustomTextView btnSeek;

    @NonNull
    public final CustomTextView buttonNextMovie;

    @NonNull
    public final CustomTextView buttonPartitions;

    @NonNull
    public final CustomTextView buttonPrevMovie;

    @NonNull
    public final CustomTextView buttonRecommendations;

    @NonNull
    public final CustomTextView textCurrentTime;

    @NonNull
    public final CustomTextView textDuration;

    @NonNull
    public final CustomTextView textNextMovie;

    @NonNull
    public final CustomTextView textNextMovieLabel;

    @NonNull
    public final CustomTextView textPrevMovie;

    @NonNull
    public final CustomTextView textPrevMovieLabel;

    @NonNull
    public final CustomTextView textTitle;

    @NonNull
    public final CustomTextView tvCurrent;

    @NonNull
    public final CustomTextView tvDuration;

    @NonNull
    public final CustomTextView tvHint1;

    @NonNull
    public final CustomTextView tvHint2;

    @NonNull
    public final CustomTextView tvHint3;

    @NonNull
    public final CustomTextView tvInfo1;

    @NonNull
    public final CustomTextView tvInfo2;

    @NonNull
    public final CustomTextView tvInfo3;

    @NonNull
    public final CustomTextView tvInfo4;

    @NonNull
    public final CustomTextView tvLabel3;

    @NonNull
    public final CustomTextView tvLabel4;

    @NonNull
    public final CustomTextView tvLabel5;

    @NonNull
    public final CustomTextView tvLabel6;

    @NonNull
    public final CustomTextView tvLabel7;

    @NonNull
    public final CustomTextView tvTime;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final View layoutChannel;

    @NonNull
    public final View layoutControls;

    @NonNull
    public final View layoutKid;

    @NonNull
    public final View layoutLiveInfo;

    @NonNull
    public final View layoutMenu;

    @NonNull
    public final View layoutNextMovie;

    @NonNull
    public final View layoutOverlay;

    @NonNull
    public final View layoutPrevMovie;

    @NonNull
    public final View layoutProgress;

    @NonNull
    public final View layoutQuality;

    @NonNull
    public final View layoutRatio;

    @NonNull
    public final View layoutRecommend;

    @NonNull
    public final View layoutSleep;

    @NonNull
    public final View layoutSpeed;

    @NonNull
    public final View layoutTimer;

    @NonNull
    public final View layoutTrackSelection;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewVodInfo;

    @NonNull
    public final ConstraintLayout layoutMain;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final ProgressBar seekBar;

    @NonNull
    public final CustomVerticalGridView gridVertical;

    @NonNull
    public final CustomRecyclerView recyclerAudio;

    @NonNull
    public final CustomRecyclerView recyclerSubtitle;

    /**
     * Slot 70; the alias recyclerSeekThumbnails holds this same reference.
     */
    @NonNull
    public final PlayerRecyclerView seekThumbnailsRecycler;

    @NonNull
    public final CustomHorizontalGridView recommendationsRecycler;

    /**
     * Refers to the same PlayerRecyclerView as seekThumbnailsRecycler, not a second view, so an
     * adapter or listener set through either name applies to both.
     */
    @NonNull
    public final PlayerRecyclerView recyclerSeekThumbnails;

    /**
     * Same object as recommendationsRecycler; both names reach one CustomHorizontalGridView.
     */
    @NonNull
    public final CustomHorizontalGridView recyclerRecommendations;

    /**
     * Nonzero while a bind pass is pending; the constructor's invalidateAll replaces the -1L start
     * with 1L.
     */
    private long mDirtyFlags = -1L;

    public LayoutPlayerKidControllerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 is the array size and must be one more than the highest slot, 71; with a smaller
        // count, the casts of the top slots index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, null, sViewsWithIds));
    }

    private LayoutPlayerKidControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields registers no observable fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // Each cast reads the slot that sViewsWithIds gave its id. A view class in the layout that
        // does not match the field type throws ClassCastException here, while the binding is
        // built.
        this.ivBack = (CustomImageView) bindings[0];
        this.ivBadge = (CustomImageView) bindings[1];
        this.ivCover = (CustomImageView) bindings[2];
        this.ivIcon1 = (CustomImageView) bindings[3];
        this.ivIcon2 = (CustomImageView) bindings[4];
        this.ivIcon3 = (CustomImageView) bindings[5];
        this.ivLock = (CustomImageView) bindings[6];
        this.ivNext = (CustomImageView) bindings[7];
        this.ivPlayPause = (CustomImageView) bindings[8];
        this.ivPoster = (CustomImageView) bindings[9];
        this.ivRewind = (CustomImageView) bindings[10];
        this.ivSettings = (CustomImageView) bindings[11];
        this.ivSubtitle = (CustomImageView) bindings[12];
        this.ivThumb = (CustomImageView) bindings[13];
        this.imageNextMovie = (CustomImageView) bindings[14];
        this.imagePrevMovie = (CustomImageView) bindings[15];
        this.btnAddContentPlaylist = (CustomTextView) bindings[16];
        this.btnRemoveAd = (CustomTextView) bindings[17];
        this.btnSeek = (CustomTextView) bindings[18];
        this.buttonNextMovie = (CustomTextView) bindings[19];
        this.buttonPartitions = (CustomTextView) bindings[20];
        this.buttonPrevMovie = (CustomTextView) bindings[21];
        this.buttonRecommendations = (CustomTextView) bindings[22];
        this.textCurrentTime = (CustomTextView) bindings[23];
        this.textDuration = (CustomTextView) bindings[24];
        this.textNextMovie = (CustomTextView) bindings[25];
        this.textNextMovieLabel = (CustomTextView) bindings[26];
        this.textPrevMovie = (CustomTextView) bindings[27];
        this.textPrevMovieLabel = (CustomTextView) bindings[28];
        this.textTitle = (CustomTextView) bindings[29];
        this.tvCurrent = (CustomTextView) bindings[30];
        this.tvDuration = (CustomTextView) bindings[31];
        this.tvHint1 = (CustomTextView) bindings[32];
        this.tvHint2 = (CustomTextView) bindings[33];
        this.tvHint3 = (CustomTextView) bindings[34];
        this.tvInfo1 = (CustomTextView) bindings[35];
        this.tvInfo2 = (CustomTextView) bindings[36];
        this.tvInfo3 = (CustomTextView) bindings[37];
        this.tvInfo4 = (CustomTextView) bindings[38];
        this.tvLabel3 = (CustomTextView) bindings[39];
        this.tvLabel4 = (CustomTextView) bindings[40];
        this.tvLabel5 = (CustomTextView) bindings[41];
        this.tvLabel6 = (CustomTextView) bindings[42];
        this.tvLabel7 = (CustomTextView) bindings[43];
        this.tvTime = (CustomTextView) bindings[44];
        this.tvTitle = (CustomTextView) bindings[45];
        this.layoutChannel = (View) bindings[46];
        this.layoutControls = (View) bindings[47];
        this.layoutKid = (View) bindings[48];
        this.layoutLiveInfo = (View) bindings[49];
        this.layoutMenu = (View) bindings[50];
        this.layoutNextMovie = (View) bindings[51];
        this.layoutOverlay = (View) bindings[52];
        this.layoutPrevMovie = (View) bindings[53];
        this.layoutProgress = (View) bindings[54];
        this.layoutQuality = (View) bindings[55];
        this.layoutRatio = (View) bindings[56];
        this.layoutRecommend = (View) bindings[57];
        this.layoutSleep = (View) bindings[58];
        this.layoutSpeed = (View) bindings[59];
        this.layoutTimer = (View) bindings[60];
        this.layoutTrackSelection = (View) bindings[61];
        this.viewDivider = (View) bindings[62];
        this.viewVodInfo = (View) bindings[63];
        // layoutMain needs a ConstraintLayout at slot 64; a different container class there fails
        // this cast.
        this.layoutMain = (ConstraintLayout) bindings[64];
        this.progressLoading = (ProgressBar) bindings[65];
        this.seekBar = (ProgressBar) bindings[66];
        this.gridVertical = (CustomVerticalGridView) bindings[67];
        this.recyclerAudio = (CustomRecyclerView) bindings[68];
        this.recyclerSubtitle = (CustomRecyclerView) bindings[69];
        // Slot 70 must hold a PlayerRecyclerView and slot 71 a CustomHorizontalGridView; each is
        // read once here and then shared with the alias fields below.
        this.seekThumbnailsRecycler = (PlayerRecyclerView) bindings[70];
        this.recommendationsRecycler = (CustomHorizontalGridView) bindings[71];
        // The aliases copy fields already assigned above, and Java's definite-assignment rule
        // rejects reading these finals any earlier; either name then reaches the same view.
        this.recyclerSeekThumbnails = this.seekThumbnailsRecycler;
        this.recyclerRecommendations = this.recommendationsRecycler;
        // Tagging the root with this binding lets DataBindingUtil.getBinding find this object from
        // the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first bind pass, and again after each
            // invalidateAll.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to act on, so false is returned for any
        // input.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this pass needs, since this binding writes nothing into any
            // of the 72 views.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutPlayerKidControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates layout_player_kid_controller under root, attaching only when attachToRoot is
        // true, and returns the binding DataBindingUtil makes for it.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_player_kid_controller, root, attachToRoot);
    }

    @NonNull
    public static LayoutPlayerKidControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root gets no layout params from a parent
        // until a caller adds it to one.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_player_kid_controller, null, false);
    }

    @NonNull
    public static LayoutPlayerKidControllerBinding bind(@NonNull View view) {
        // Uses a null DataBindingComponent; the cast holds only when the binding made for this
        // layout id is this class.
        return (LayoutPlayerKidControllerBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_player_kid_controller);
    }
}
