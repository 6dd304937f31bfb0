/*
 * Gives HomeFragment typed access to thirty views of the home screen, one of them a nested binding
 * over the included loading layout. The public constructor lets mapBindings walk the inflated tree
 * and fill a thirty-slot array by the id table. The private constructor then casts each slot into
 * its final field, tags the root and schedules a pass. Nothing is bound, so that pass only resets
 * the dirty flag. Instances come from the static inflate or bind methods, which go through
 * DataBindingUtil's layout mapper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_home.xml (used by
 * HomeFragment): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class HomeBinding extends ViewDataBinding {
    /**
     * Slots run 0 to 29 with no gap, matching the size 30 passed to mapBindings. A new view would
     * take slot 30 and the size would become 31; otherwise filling that slot would run past the
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_avatar, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_avatar, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.line_desc, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.loading_view, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.logo_view, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_logo, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_age, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_package, 7);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.package_view, 8);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.page_one, 9);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.player_view, 10);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_poster, 11);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.recycler_vod, 12);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.recycler_service, 13);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_remote_controller, 14);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.remote_controller_view, 15);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.search_view, 16);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_search, 17);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_search, 18);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_setting, 19);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.setting_view, 20);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_desc, 21);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_title, 22);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_next, 23);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_play, 24);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_prev, 25);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.mask_left, 26);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.header_view, 27);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.group_event, 28);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.group_title, 29);
    }

    @NonNull
    public final CustomImageView imageAvatar;
    @NonNull
    public final FrameLayout layoutAvatar;
    @NonNull
    public final View lineDesc;
    /**
     * Not the included view itself but a binding over it, built in the constructor from the view
     * found in slot 3.
     */
    @NonNull
    public final LayoutProgressBinding loadingView;
    @NonNull
    public final FrameLayout logoView;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final CustomTextView textAge;
    @NonNull
    public final CustomTextView textPackage;
    @NonNull
    public final LinearLayout packageView;
    @NonNull
    public final ConstraintLayout pageOne;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final CustomImageView imagePoster;
    @NonNull
    public final CustomVerticalGridView recyclerVod;
    @NonNull
    public final CustomHorizontalGridView recyclerService;
    @NonNull
    public final CustomTextView textRemoteController;
    @NonNull
    public final LinearLayout remoteControllerView;
    @NonNull
    public final LinearLayout searchView;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final CustomTextView textSearch;
    @NonNull
    public final CustomTextView textSetting;
    @NonNull
    public final LinearLayout settingView;
    @NonNull
    public final CustomTextView textDesc;
    @NonNull
    public final CustomTextView textTitle;
    @NonNull
    public final CustomImageView buttonNext;
    @NonNull
    public final LinearLayoutCompat buttonPlay;
    @NonNull
    public final CustomImageView buttonPrev;
    @NonNull
    public final View maskLeft;
    @NonNull
    public final LinearLayout headerView;
    @NonNull
    public final LinearLayoutCompat groupEvent;
    @NonNull
    public final LinearLayoutCompat groupTitle;

    /**
     * All bits set at first; invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view whose id is absent from the inflated tree leaves its slot null, and its field
        // then stays null despite the annotation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which agrees with
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.imageAvatar = (CustomImageView) bindings[0];
        this.layoutAvatar = (FrameLayout) bindings[1];
        this.lineDesc = (View) bindings[2];
        // Slot 3 holds the included layout's root view; bind wraps it in its own binding so the
        // inner views are reached through loadingView's fields.
        this.loadingView = LayoutProgressBinding.bind((View) bindings[3]);
        this.logoView = (FrameLayout) bindings[4];
        this.imageLogo = (ImageView) bindings[5];
        this.textAge = (CustomTextView) bindings[6];
        this.textPackage = (CustomTextView) bindings[7];
        this.packageView = (LinearLayout) bindings[8];
        this.pageOne = (ConstraintLayout) bindings[9];
        this.playerView = (StyledPlayerView) bindings[10];
        this.imagePoster = (CustomImageView) bindings[11];
        this.recyclerVod = (CustomVerticalGridView) bindings[12];
        this.recyclerService = (CustomHorizontalGridView) bindings[13];
        this.textRemoteController = (CustomTextView) bindings[14];
        this.remoteControllerView = (LinearLayout) bindings[15];
        this.searchView = (LinearLayout) bindings[16];
        this.imageSearch = (ImageView) bindings[17];
        this.textSearch = (CustomTextView) bindings[18];
        this.textSetting = (CustomTextView) bindings[19];
        this.settingView = (LinearLayout) bindings[20];
        this.textDesc = (CustomTextView) bindings[21];
        this.textTitle = (CustomTextView) bindings[22];
        this.buttonNext = (CustomImageView) bindings[23];
        this.buttonPlay = (LinearLayoutCompat) bindings[24];
        this.buttonPrev = (CustomImageView) bindings[25];
        this.maskLeft = (View) bindings[26];
        this.headerView = (LinearLayout) bindings[27];
        this.groupEvent = (LinearLayoutCompat) bindings[28];
        this.groupTitle = (LinearLayoutCompat) bindings[29];
        // Tags the root with this binding so later lookups from the view, such as
        // DataBindingUtil.getBinding, find this instance instead of building another.
        setRootTag(root);
        // Runs last, once every field is set, marking the binding dirty and scheduling its first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a later executeBindings pass through the base class instead of running it at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings; the base class checks it
            // before running a pass.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, under the same lock invalidateAll uses; with no expressions
            // there is nothing to write to the views.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root at once; with false, root only
        // supplies layout parameters for the top element.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_home, root, attachToRoot);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the top element's layout_ attributes are not applied until the view is
        // added to a container.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_home, null, false);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_home; the cast holds only if the mapper maps
        // that layout id to this class.
        return (HomeBinding) bind(null, view, pio.enf.navigatiON.R.layout.fragment_home);
    }
}
