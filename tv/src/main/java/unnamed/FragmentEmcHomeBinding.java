/*
 * Gives the home page's code typed access to fifteen views, plus a nested binding for the included
 * loading layout. All of them are found with findViewById when the binding is constructed. Several
 * fields are typed only as View, so callers needing a narrower type must cast. No data is bound,
 * so invalidation and execution do nothing and no work is ever pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import androidx.appcompat.widget.LinearLayoutCompat;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_emc_home.xml (the EMC home page, EmcHomeFragment2): the
 * views with ids, looked up once when the layout is bound.
 */
public class FragmentEmcHomeBinding extends ViewDataBinding {
    /**
     * Declared as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View infoLayout;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final View extraLayout;
    @NonNull
    public final View playerView;
    @NonNull
    public final CustomTextView tvTitleMovie;
    @NonNull
    public final CustomTextView movieAge;
    @NonNull
    public final View lineDescription;
    @NonNull
    public final CustomTextView tvDescriptionMovie;
    @NonNull
    public final LinearLayoutCompat buttonPlay;
    @NonNull
    public final CustomImageView buttonPrev;
    @NonNull
    public final CustomImageView buttonNext;
    @NonNull
    public final CustomHorizontalGridView serviceGrid;
    @NonNull
    public final View buttonFeature;
    @NonNull
    public final View buttonSupport;
    @NonNull
    public final View supportHighlight;
    /**
     * Nested binding built in the constructor from the view with id layout_loading.
     */
    @NonNull
    public final LayoutProgressBinding layoutLoading;

    public FragmentEmcHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // findViewById infers its return type from each field. A missing id gives null, and a view
        // of another type throws ClassCastException.
        infoLayout = root.findViewById(R.id.info_layout);
        contentLayout = root.findViewById(R.id.content_layout);
        extraLayout = root.findViewById(R.id.extra_layout);
        playerView = root.findViewById(R.id.player_view);
        tvTitleMovie = root.findViewById(R.id.tv_title_movie);
        movieAge = root.findViewById(R.id.movie_age);
        lineDescription = root.findViewById(R.id.line_description);
        tvDescriptionMovie = root.findViewById(R.id.tv_description_movie);
        buttonPlay = root.findViewById(R.id.button_play);
        buttonPrev = root.findViewById(R.id.button_prev);
        buttonNext = root.findViewById(R.id.button_next);
        serviceGrid = root.findViewById(R.id.service_grid);
        buttonFeature = root.findViewById(R.id.button_feature);
        buttonSupport = root.findViewById(R.id.button_support);
        supportHighlight = root.findViewById(R.id.support_highlight);
        // LayoutProgressBinding.bind receives null if no view under root has the id
        // layout_loading.
        layoutLoading = LayoutProgressBinding.bind(root.findViewById(R.id.layout_loading));
        // Lets the root view lead back to this binding.
        setRootTag(root);
    }

    /**
     * Nothing to invalidate, since no values are bound into views.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state exists, so nothing is ever pending.
        return false;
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
    }

    @NonNull
    public static FragmentEmcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil must map fragment_emc_home to this class, or the inferred cast fails.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_emc_home, root, attachToRoot);
    }
}
