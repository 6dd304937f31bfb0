/*
 * Binds the movie-detail layout by looking up each view by id in the constructor rather than
 * through a mapped id table, and wraps the progress include in its own binding. Nothing is bound
 * from data: the overrides report no pending work, accept no variables, ignore field changes and
 * execute nothing. Callers therefore set each view's content themselves through these fields. The
 * inflate factory hands creation to DataBindingUtil and returns the binding it makes for that
 * layout id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_movie_detail.xml (the movie and clip detail, MovieDetailFragment and ClipDetailFragment; the letters are the tree's names): the
 * views with ids, looked up once when the layout is bound.
 */
public class DetailBinding extends ViewDataBinding {
    /**
     * Each field below is assigned once in the constructor from root.findViewById. findViewById
     * returns null when the tree holds no view with that id, so a field is null when the layout
     * has no view with its id.
     */
    @NonNull
    public final CustomTextView actors;
    @NonNull
    public final LinearLayoutCompat buttonAddMylist;
    @NonNull
    public final LinearLayoutCompat buttonChooseEpisode;
    @NonNull
    public final LinearLayoutCompat buttonDislike;
    @NonNull
    public final LinearLayoutCompat buttonLike;
    @NonNull
    public final LinearLayoutCompat buttonPlay;
    @NonNull
    public final CustomTextView buttonPlayText;
    @NonNull
    public final LinearLayoutCompat buttonTrailer;
    @NonNull
    public final LinearLayoutCompat content;
    @NonNull
    public final CustomTextView description;
    @NonNull
    public final CustomTextView director;
    /**
     * The three dividers are typed as plain View, so only View methods such as setVisibility are
     * available on them without a cast.
     */
    @NonNull
    public final View dividerDuration;
    @NonNull
    public final View dividerGenre;
    @NonNull
    public final View dividerTotalEpisode;
    @NonNull
    public final CustomTextView duration;
    @NonNull
    public final CustomTextView genre;
    @NonNull
    public final LinearLayoutCompat groupTitle;
    @NonNull
    public final CustomImageView icAddMylist;
    @NonNull
    public final CustomImageView icDislike;
    @NonNull
    public final CustomImageView icLike;
    @NonNull
    public final View maskPoster;
    @NonNull
    public final CustomTextView movieAge;
    @NonNull
    public final CustomImageView poster;
    /**
     * Typed as the project's horizontal grid view; nothing in this class gives it an adapter or
     * items, so the caller must.
     */
    @NonNull
    public final CustomHorizontalGridView recycler;
    @NonNull
    public final CustomTextView textAddMylist;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final LinearLayoutCompat titleRelated;
    @NonNull
    public final CustomTextView titleRelatedText;
    @NonNull
    public final CustomTextView totalEpisode;
    @NonNull
    public final CustomTextView year;
    /**
     * A nested binding for the included progress layout rather than a single view; its views are
     * reached through this field.
     */
    @NonNull
    public final LayoutProgressBinding layoutProgress;

    public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 local observable fields, which matches onFieldChange never tracking anything.
        super(bindingComponent, root, 0);
        // Each lookup searches the whole tree under root, so an id repeated in the layout resolves
        // to the first view findViewById meets.
        actors = root.findViewById(pio.enf.navigatiON.R.id.actors);
        buttonAddMylist = root.findViewById(pio.enf.navigatiON.R.id.button_add_mylist);
        buttonChooseEpisode = root.findViewById(pio.enf.navigatiON.R.id.button_choose_episode);
        buttonDislike = root.findViewById(pio.enf.navigatiON.R.id.button_dislike);
        buttonLike = root.findViewById(pio.enf.navigatiON.R.id.button_like);
        buttonPlay = root.findViewById(pio.enf.navigatiON.R.id.button_play);
        buttonPlayText = root.findViewById(pio.enf.navigatiON.R.id.button_play_text);
        buttonTrailer = root.findViewById(pio.enf.navigatiON.R.id.button_trailer);
        content = root.findViewById(pio.enf.navigatiON.R.id.content);
        description = root.findViewById(pio.enf.navigatiON.R.id.description);
        director = root.findViewById(pio.enf.navigatiON.R.id.director);
        dividerDuration = root.findViewById(pio.enf.navigatiON.R.id.divider_duration);
        dividerGenre = root.findViewById(pio.enf.navigatiON.R.id.divider_genre);
        dividerTotalEpisode = root.findViewById(pio.enf.navigatiON.R.id.divider_total_episode);
        duration = root.findViewById(pio.enf.navigatiON.R.id.duration);
        genre = root.findViewById(pio.enf.navigatiON.R.id.genre);
        groupTitle = root.findViewById(pio.enf.navigatiON.R.id.group_title);
        icAddMylist = root.findViewById(pio.enf.navigatiON.R.id.ic_add_mylist);
        icDislike = root.findViewById(pio.enf.navigatiON.R.id.ic_dislike);
        icLike = root.findViewById(pio.enf.navigatiON.R.id.ic_like);
        maskPoster = root.findViewById(pio.enf.navigatiON.R.id.mask_poster);
        movieAge = root.findViewById(pio.enf.navigatiON.R.id.movie_age);
        poster = root.findViewById(pio.enf.navigatiON.R.id.poster);
        recycler = root.findViewById(pio.enf.navigatiON.R.id.recycler);
        textAddMylist = root.findViewById(pio.enf.navigatiON.R.id.text_add_mylist);
        title = root.findViewById(pio.enf.navigatiON.R.id.title);
        titleRelated = root.findViewById(pio.enf.navigatiON.R.id.title_related);
        titleRelatedText = root.findViewById(pio.enf.navigatiON.R.id.title_related_text);
        totalEpisode = root.findViewById(pio.enf.navigatiON.R.id.total_episode);
        year = root.findViewById(pio.enf.navigatiON.R.id.year);
        // The include's root is found by the include's id and handed to
        // LayoutProgressBinding.bind, so the include must keep the id layout_progress.
        layoutProgress = LayoutProgressBinding.bind(root.findViewById(pio.enf.navigatiON.R.id.layout_progress));
        // Tags root with this binding so the data-binding runtime can later return this same
        // object for the root view.
        setRootTag(root);
    }

    /**
     * Empty, because there are no dirty flags to reset and nothing to rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no variable or observable can mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted, so the data-binding runtime gets false for any variable
        // set on this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty: no expression in this class writes to a view, so every view's content comes from code
     * that uses the fields.
     */
    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id is fixed, and root and attachToRoot are passed through, so with
        // attachToRoot false the caller adds the root view itself.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_movie_detail, root, attachToRoot);
    }
}
