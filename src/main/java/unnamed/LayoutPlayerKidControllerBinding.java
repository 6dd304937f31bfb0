/*
 * Abstract data-binding base for the layout_player_kid_controller layout, giving typed final
 * fields for the views it exposes. The inflate overloads pass the resource id to
 * ViewDataBinding.inflateInternal, which returns the binding instance for that layout. That
 * instance calls the constructor with every view in layout order, and the constructor keeps a
 * subset of them as fields. The abstract ViewDataBinding methods, such as executeBindings, are
 * left to the subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;
import vn.brivinia.mytvb2c.player.PlayerRecyclerView;

public abstract class LayoutPlayerKidControllerBinding extends ViewDataBinding {

    /**
     * Fields follow the constructor's parameter order. The subclass passes views by position, so
     * adding or moving a view means changing the field, the parameter and the assignment together;
     * otherwise two views of the same type can be silently swapped.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    /**
     * relativeLayout1 and relativeLayout2 break the ImageView run at the same points as in the
     * parameter list, which keeps the positional order matching.
     */
    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView imageView14;

    /**
     * customTextView1 is the first CustomTextView. imageView15 after it continues the ImageView
     * numbering because numbers count per type, not per position.
     */
    @NonNull
    public final CustomTextView customTextView1;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final LinearLayoutCompat linearLayout1;

    @NonNull
    public final LinearLayoutCompat linearLayout2;

    /**
     * Typed as plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View plainView;

    @NonNull
    public final CustomTextView customTextView2;

    /**
     * The frameLayout and linearLayout3 parameters that come before this one are dropped, so
     * constraintLayout1 follows customTextView2 directly.
     */
    @NonNull
    public final ConstraintLayout constraintLayout1;

    /**
     * linearLayout4 sits between the two ConstraintLayout parameters and linearLayout5 comes after
     * the second; neither is kept.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final LinearLayoutCompat linearLayout6;

    /**
     * The guideline and imageView16 through imageView25 parameters are dropped, so customTextView3
     * follows linearLayout6 directly and none of those ten image views can be reached from this
     * binding.
     */
    @NonNull
    public final CustomTextView customTextView3;

    @NonNull
    public final CustomTextView customTextView4;

    /**
     * linearLayout7 is dropped, so the kept LinearLayoutCompat run resumes at linearLayout8 and
     * ends at linearLayout16; linearLayout17 after it is dropped too.
     */
    @NonNull
    public final LinearLayoutCompat linearLayout8;

    @NonNull
    public final LinearLayoutCompat linearLayout9;

    @NonNull
    public final LinearLayoutCompat linearLayout10;

    @NonNull
    public final LinearLayoutCompat linearLayout11;

    @NonNull
    public final LinearLayoutCompat linearLayout12;

    @NonNull
    public final LinearLayoutCompat linearLayout13;

    @NonNull
    public final LinearLayoutCompat linearLayout14;

    @NonNull
    public final LinearLayoutCompat linearLayout15;

    @NonNull
    public final LinearLayoutCompat linearLayout16;

    /**
     * Every parameter from here through playerRecyclerView is kept, so this stretch maps one to
     * one onto the parameter list.
     */
    @NonNull
    public final CustomVerticalGridView verticalGridView;

    @NonNull
    public final CustomImageView customImageView1;

    @NonNull
    public final CustomImageView customImageView2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomHorizontalGridView horizontalGridView;

    @NonNull
    public final CustomRecyclerView recyclerView1;

    @NonNull
    public final CustomRecyclerView recyclerView2;

    /**
     * The only field whose type comes from the player package rather than the common widget
     * package.
     */
    @NonNull
    public final PlayerRecyclerView playerRecyclerView;

    /**
     * customTextView5 and customTextView6 are dropped, so this run of CustomTextView fields starts
     * at 7 and ends at 13.
     */
    @NonNull
    public final CustomTextView customTextView7;

    @NonNull
    public final CustomTextView customTextView8;

    @NonNull
    public final CustomTextView customTextView9;

    @NonNull
    public final CustomTextView customTextView10;

    @NonNull
    public final CustomTextView customTextView11;

    @NonNull
    public final CustomTextView customTextView12;

    @NonNull
    public final CustomTextView customTextView13;

    /**
     * Of the ten TextView parameters only textView1, textView2, textView3 and textView5 are kept;
     * textView4 and textView6 through textView10 are dropped.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView5;

    /**
     * These three CustomTextViews come last in the parameter list, after all the TextViews, and
     * all three are kept.
     */
    @NonNull
    public final CustomTextView customTextView14;

    @NonNull
    public final CustomTextView customTextView15;

    @NonNull
    public final CustomTextView customTextView16;

    // Views that are not kept as fields are still accepted in layout order.
    public LayoutPlayerKidControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, RelativeLayout relativeLayout1, ImageView imageView6, ImageView imageView7,
            RelativeLayout relativeLayout2, ImageView imageView8, ImageView imageView9, ImageView imageView10,
            ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14,
            CustomTextView customTextView1, ImageView imageView15, LinearLayoutCompat linearLayout1,
            LinearLayoutCompat linearLayout2, View plainView, CustomTextView customTextView2,
            FrameLayout frameLayout, LinearLayoutCompat linearLayout3, ConstraintLayout constraintLayout1,
            LinearLayoutCompat linearLayout4, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayout5,
            LinearLayoutCompat linearLayout6, Guideline guideline, ImageView imageView16, ImageView imageView17,
            ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21,
            ImageView imageView22, ImageView imageView23, ImageView imageView24, ImageView imageView25,
            CustomTextView customTextView3, CustomTextView customTextView4, LinearLayoutCompat linearLayout7,
            LinearLayoutCompat linearLayout8, LinearLayoutCompat linearLayout9, LinearLayoutCompat linearLayout10,
            LinearLayoutCompat linearLayout11, LinearLayoutCompat linearLayout12, LinearLayoutCompat linearLayout13,
            LinearLayoutCompat linearLayout14, LinearLayoutCompat linearLayout15, LinearLayoutCompat linearLayout16,
            LinearLayoutCompat linearLayout17, CustomVerticalGridView verticalGridView,
            CustomImageView customImageView1, CustomImageView customImageView2, ProgressBar progressBar,
            CustomHorizontalGridView horizontalGridView, CustomRecyclerView recyclerView1,
            CustomRecyclerView recyclerView2, PlayerRecyclerView playerRecyclerView, CustomTextView customTextView5,
            CustomTextView customTextView6, CustomTextView customTextView7, CustomTextView customTextView8,
            CustomTextView customTextView9, CustomTextView customTextView10, CustomTextView customTextView11,
            CustomTextView customTextView12, CustomTextView customTextView13, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8, TextView textView9, TextView textView10, CustomTextView customTextView14,
            CustomTextView customTextView15, CustomTextView customTextView16) {
        // The base constructor records the component and root view. _localFieldCount sizes its
        // slots for observed variables and is chosen by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies a parameter into its same-named final field. Because the fields
        // are final, this is the only place they can be set, and a different view needs a new
        // binding.
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.relativeLayout1 = relativeLayout1;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.relativeLayout2 = relativeLayout2;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.customTextView1 = customTextView1;
        this.imageView15 = imageView15;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.plainView = plainView;
        this.customTextView2 = customTextView2;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.linearLayout6 = linearLayout6;
        this.customTextView3 = customTextView3;
        this.customTextView4 = customTextView4;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.linearLayout14 = linearLayout14;
        this.linearLayout15 = linearLayout15;
        this.linearLayout16 = linearLayout16;
        this.verticalGridView = verticalGridView;
        this.customImageView1 = customImageView1;
        this.customImageView2 = customImageView2;
        this.progressBar = progressBar;
        this.horizontalGridView = horizontalGridView;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.playerRecyclerView = playerRecyclerView;
        this.customTextView7 = customTextView7;
        this.customTextView8 = customTextView8;
        this.customTextView9 = customTextView9;
        this.customTextView10 = customTextView10;
        this.customTextView11 = customTextView11;
        this.customTextView12 = customTextView12;
        this.customTextView13 = customTextView13;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.customTextView14 = customTextView14;
        this.customTextView15 = customTextView15;
        this.customTextView16 = customTextView16;
    }

    /**
     * Uses the default component from DataBindingUtil, so this is the overload to call when no
     * custom binding component is set.
     */
    @NonNull
    public static LayoutPlayerKidControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
     * supplies layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static LayoutPlayerKidControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_player_kid_controller and returns the binding
        // made for it, typed as this class.
        return ViewDataBinding.<LayoutPlayerKidControllerBinding>inflateInternal(inflater, R.layout.layout_player_kid_controller, root, attachToRoot, component);
    }
}
