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
    public final CustomImageView A;
    @NonNull
    public final FrameLayout B;
    @NonNull
    public final View C;
    @NonNull
    public final LayoutProgressBinding D;
    @NonNull
    public final FrameLayout E;
    @NonNull
    public final ImageView F;
    @NonNull
    public final CustomTextView G;
    @NonNull
    public final CustomTextView H;
    @NonNull
    public final LinearLayout I;
    @NonNull
    public final ConstraintLayout J;
    @NonNull
    public final StyledPlayerView K;
    @NonNull
    public final CustomImageView L;
    @NonNull
    public final CustomVerticalGridView M;
    @NonNull
    public final CustomHorizontalGridView N;
    @NonNull
    public final CustomTextView O;
    @NonNull
    public final LinearLayout P;
    @NonNull
    public final LinearLayout Q;
    @NonNull
    public final ImageView R;
    @NonNull
    public final CustomTextView S;
    @NonNull
    public final CustomTextView T;
    @NonNull
    public final LinearLayout U;
    @NonNull
    public final CustomTextView V;
    @NonNull
    public final CustomTextView W;
    @NonNull
    public final CustomImageView t;
    @NonNull
    public final LinearLayoutCompat u;
    @NonNull
    public final CustomImageView v;
    @NonNull
    public final View w;
    @NonNull
    public final LinearLayout x;
    @NonNull
    public final LinearLayoutCompat y;
    @NonNull
    public final LinearLayoutCompat z;

    private long mDirtyFlags = -1L;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.A = (CustomImageView) bindings[0];
        this.B = (FrameLayout) bindings[1];
        this.C = (View) bindings[2];
        this.D = LayoutProgressBinding.bind((View) bindings[3]);
        this.E = (FrameLayout) bindings[4];
        this.F = (ImageView) bindings[5];
        this.G = (CustomTextView) bindings[6];
        this.H = (CustomTextView) bindings[7];
        this.I = (LinearLayout) bindings[8];
        this.J = (ConstraintLayout) bindings[9];
        this.K = (StyledPlayerView) bindings[10];
        this.L = (CustomImageView) bindings[11];
        this.M = (CustomVerticalGridView) bindings[12];
        this.N = (CustomHorizontalGridView) bindings[13];
        this.O = (CustomTextView) bindings[14];
        this.P = (LinearLayout) bindings[15];
        this.Q = (LinearLayout) bindings[16];
        this.R = (ImageView) bindings[17];
        this.S = (CustomTextView) bindings[18];
        this.T = (CustomTextView) bindings[19];
        this.U = (LinearLayout) bindings[20];
        this.V = (CustomTextView) bindings[21];
        this.W = (CustomTextView) bindings[22];
        this.t = (CustomImageView) bindings[23];
        this.u = (LinearLayoutCompat) bindings[24];
        this.v = (CustomImageView) bindings[25];
        this.w = (View) bindings[26];
        this.x = (LinearLayout) bindings[27];
        this.y = (LinearLayoutCompat) bindings[28];
        this.z = (LinearLayoutCompat) bindings[29];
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
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_home, root, attachToRoot);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_home, null, false);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        return (HomeBinding) bind(null, view, pio.enf.navigatiON.R.layout.fragment_home);
    }
}
