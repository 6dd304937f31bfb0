/*
 * Looks up the ninety-two views of the player-controller layout once and hands them to the
 * PlayerControllerBinding base class. mapBindings fills a 92-slot array using the slot numbers in
 * sViewsWithIds. Slots 0 to 52 are cast and passed to the base constructor in its parameter order.
 * Slots 53 to 91 are cast and stored straight into fields that this class assigns but does not
 * declare. After that the root is tagged and the binding marked dirty, but no variable is bound
 * and a bind pass only clears the flag, so the player code drives every view itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import vn.brivinia.mytvb2c.player.PlayerRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_player_controller.xml
 * (the tree's PlayerControllerBinding is its base; the players' controllers): the views with ids,
 * looked up once when the layout is bound, in the order of the base's constructor, then the base
 * controller's own views.
 */
public class PlayerControllerBindingImpl extends PlayerControllerBinding {
    /**
     * Each layout id maps to one slot. The slots run 0 to 91 with no gaps, which must agree with
     * the size 92 passed to mapBindings and with every cast index in the private constructor.
     * SparseIntArray.put replaces the value for a repeated key, so listing an id twice would leave
     * its first slot null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 4 are the top image and the four direction images, all cast to ImageView as
        // the base constructor's first five views.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_top, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_up, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_down, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_left, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_right, 4);
        // Slots 5 and 8 are the two containers cast to RelativeLayout. Slots 6, 7 and 9 to 15 are
        // ImageView.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_overlay, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_zoom, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_menu, 7);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_info, 8);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_favorite, 9);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_next, 10);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_previous, 11);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_play, 12);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_rewind, 13);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_forward, 14);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_subtitle, 15);
        // Slot 16, the title, is a CustomTextView, while slot 17 after it is again an ImageView.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_title, 16);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_live, 17);
        // Slots 18 to 28 are mostly containers of mixed types: ConstraintLayout at 18, 24 and 26,
        // a plain View at 20, a CustomTextView at 21, a FrameLayout at 22 and LinearLayoutCompat
        // at the rest.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_controls, 18);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_actions, 19);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.view_divider, 20);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_subtitle, 21);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.frame_player_info, 22);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_player_info, 23);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_progress, 24);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_time, 25);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_bottom, 26);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_buttons, 27);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_top, 28);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.guideline_controls, 29);
        // Slots 30 to 40, in order, are two CustomTextView, a LinearLayoutCompat, a
        // CustomVerticalGridView, two CustomImageView, a ProgressBar, a CustomHorizontalGridView,
        // two CustomRecyclerView and a PlayerRecyclerView.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_channel_name, 30);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_clock, 31);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_channel, 32);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.grid_channels, 33);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_channel_logo, 34);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_thumbnail, 35);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.progress_loading, 36);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.grid_categories, 37);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.recycler_epg, 38);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.recycler_playlist, 39);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.player_recycler, 40);
        // Slots 41 to 52 are the twelve info text views, all CustomTextView. Slot 52 is the last
        // view handed to the base constructor.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info_a, 41);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info_b, 42);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info1, 43);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info2, 44);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info3, 45);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info4, 46);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info5, 47);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info6, 48);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info7, 49);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info8, 50);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info9, 51);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_info10, 52);
        // From slot 53 on, views go into fields set by this class's constructor rather than into
        // the base call. Slots 53 to 57 are CustomImageView and 58 to 70 are CustomTextView.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_play, 53);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_like, 54);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_dislike, 55);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_my_list, 56);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_repeat, 57);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_seek, 58);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_speed, 59);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_schedule, 60);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_track_selection, 61);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_recommendations, 62);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_recommendations_play_list, 63);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_partitions, 64);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_shuffle, 65);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_add_content_playlist, 66);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_remove_ad, 67);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_prev_content, 68);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_next_content, 69);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_attendance, 70);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_content_title, 71);
        // The id progress_bar_controller lands in the field named progressBar, so a search by the
        // id's name won't find the field.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.progress_bar_controller, 72);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_position, 73);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_duration, 74);
        // Slot 75 is cast to PlayerRecyclerView and slot 76 to CustomHorizontalGridView, although
        // both ids end in recycler.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.seek_thumbnails_recycler, 75);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.recommendations_recycler, 76);
        // Slots 77 to 86 form the partition group. Its container is cast only to View, followed by
        // six CustomTextView, a CustomVerticalGridView and two CustomImageView.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_partitions, 77);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_partition_title, 78);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_year, 79);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_category_label, 80);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_category, 81);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_episode_label, 82);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_episode_count, 83);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.grid_partitions, 84);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_prev_partition, 85);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_next_partition, 86);
        // Slots 87 to 91 form the track-selection group: a container cast to View, then a title
        // and a CustomRecyclerView for audio and another pair for subtitles.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_track_selection, 87);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_audio_title, 88);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.recycler_audio, 89);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_subtitle_title, 90);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.recycler_subtitle, 91);
    }

    /**
     * Begins with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    public PlayerControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 92 is the length of the array mapBindings allocates. A listed id that isn't found in the
        // tree leaves its slot null, and the matching cast then passes null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 92, null, sViewsWithIds));
    }

    private PlayerControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the component, the root, a local field count of 0 and then
        // fifty-three views in a fixed order. Each cast here must match the type of the view in
        // that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (RelativeLayout) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15], (CustomTextView) bindings[16], (ImageView) bindings[17], (ConstraintLayout) bindings[18], (LinearLayoutCompat) bindings[19], (View) bindings[20], (CustomTextView) bindings[21], (FrameLayout) bindings[22], (LinearLayoutCompat) bindings[23], (ConstraintLayout) bindings[24], (LinearLayoutCompat) bindings[25], (ConstraintLayout) bindings[26], (LinearLayoutCompat) bindings[27], (LinearLayoutCompat) bindings[28], (Guideline) bindings[29], (CustomTextView) bindings[30], (CustomTextView) bindings[31], (LinearLayoutCompat) bindings[32], (CustomVerticalGridView) bindings[33], (CustomImageView) bindings[34], (CustomImageView) bindings[35], (ProgressBar) bindings[36], (CustomHorizontalGridView) bindings[37], (CustomRecyclerView) bindings[38], (CustomRecyclerView) bindings[39], (PlayerRecyclerView) bindings[40], (CustomTextView) bindings[41], (CustomTextView) bindings[42], (CustomTextView) bindings[43], (CustomTextView) bindings[44], (CustomTextView) bindings[45], (CustomTextView) bindings[46], (CustomTextView) bindings[47], (CustomTextView) bindings[48], (CustomTextView) bindings[49], (CustomTextView) bindings[50], (CustomTextView) bindings[51], (CustomTextView) bindings[52]);
        // These assignments write fields of the base class, so they can only follow the super
        // call. Code in the base constructor therefore always sees them unset.
        this.btnPlay = (CustomImageView) bindings[53];
        this.btnLike = (CustomImageView) bindings[54];
        this.btnDislike = (CustomImageView) bindings[55];
        this.btnMyList = (CustomImageView) bindings[56];
        this.btnRepeat = (CustomImageView) bindings[57];
        this.btnSeek = (CustomTextView) bindings[58];
        this.btnSpeed = (CustomTextView) bindings[59];
        this.btnSchedule = (CustomTextView) bindings[60];
        this.btnTrackSelection = (CustomTextView) bindings[61];
        this.btnRecommendations = (CustomTextView) bindings[62];
        this.btnRecommendationsPlayList = (CustomTextView) bindings[63];
        this.btnPartitions = (CustomTextView) bindings[64];
        this.btnShuffle = (CustomTextView) bindings[65];
        this.btnAddContentPlaylist = (CustomTextView) bindings[66];
        this.btnRemoveAd = (CustomTextView) bindings[67];
        this.btnPrevContent = (CustomTextView) bindings[68];
        this.btnNextContent = (CustomTextView) bindings[69];
        this.btnAttendance = (CustomTextView) bindings[70];
        this.textContentTitle = (CustomTextView) bindings[71];
        this.progressBar = (ProgressBar) bindings[72];
        this.textPosition = (CustomTextView) bindings[73];
        this.textDuration = (CustomTextView) bindings[74];
        this.seekThumbnailsRecycler = (PlayerRecyclerView) bindings[75];
        this.recommendationsRecycler = (CustomHorizontalGridView) bindings[76];
        // layoutPartitions and layoutTrackSelection are held only as View, so calls specific to a
        // container need a cast where they are used.
        this.layoutPartitions = (View) bindings[77];
        this.textPartitionTitle = (CustomTextView) bindings[78];
        this.textYear = (CustomTextView) bindings[79];
        this.textCategoryLabel = (CustomTextView) bindings[80];
        this.textCategory = (CustomTextView) bindings[81];
        this.textEpisodeLabel = (CustomTextView) bindings[82];
        this.textEpisodeCount = (CustomTextView) bindings[83];
        this.gridPartitions = (CustomVerticalGridView) bindings[84];
        this.buttonPrevPartition = (CustomImageView) bindings[85];
        this.buttonNextPartition = (CustomImageView) bindings[86];
        this.layoutTrackSelection = (View) bindings[87];
        this.textAudioTitle = (CustomTextView) bindings[88];
        this.recyclerAudio = (CustomRecyclerView) bindings[89];
        this.textSubtitleTitle = (CustomTextView) bindings[90];
        this.recyclerSubtitle = (CustomRecyclerView) bindings[91];
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Queues one pending pass. Because executeBindings only zeroes the flag, that pass changes
        // no view.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false, with 0 local fields, means no observable ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is the only effect of a bind pass; the views keep whatever the
            // player code last set.
            mDirtyFlags = 0L;
        }
    }
}
