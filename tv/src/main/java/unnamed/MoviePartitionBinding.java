/*
 * Binds the movie partition layout: the title with its age, year and genre texts and their
 * dividers, a count text, a horizontal grid of seasons, a vertical grid of partitions, and
 * previous and next buttons. Unlike the slot-mapping bindings, the public constructor looks each
 * view up with findViewById on the root, then tags the root. It keeps no dirty state, so
 * invalidateAll and executeBindings do nothing and hasPendingBindings is always false. Only the
 * three-argument inflate is declared.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_hbo_movie_paritition.xml (a movie's seasons and episodes, MoviePartitionFragment): the
 * views with ids, looked up once when the layout is bound.
 */
public class MoviePartitionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final View container;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final CustomTextView textAge;
    @NonNull
    public final CustomTextView textYear;
    @NonNull
    public final View dividerYear;
    @NonNull
    public final CustomTextView textGenre;
    @NonNull
    public final View dividerGenre;
    @NonNull
    public final CustomTextView textPartitionCount;
    @NonNull
    public final CustomHorizontalGridView recyclerSeasons;
    @NonNull
    public final CustomVerticalGridView recyclerPartitions;
    @NonNull
    public final LinearLayoutCompat buttonPrev;
    @NonNull
    public final LinearLayoutCompat buttonNext;

    public MoviePartitionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, so onFieldChange is never given work.
        super(bindingComponent, root, 0);
        // findViewById searches the whole subtree. An id missing from the layout leaves its field
        // null despite the NonNull mark, and a view of another type throws ClassCastException on
        // assignment.
        constraintLayout = root.findViewById(R.id.constraint_layout);
        container = root.findViewById(R.id.container);
        title = root.findViewById(R.id.title);
        textAge = root.findViewById(R.id.text_age);
        textYear = root.findViewById(R.id.text_year);
        dividerYear = root.findViewById(R.id.divider_year);
        textGenre = root.findViewById(R.id.text_genre);
        dividerGenre = root.findViewById(R.id.divider_genre);
        textPartitionCount = root.findViewById(R.id.text_partition_count);
        recyclerSeasons = root.findViewById(R.id.recycler_seasons);
        recyclerPartitions = root.findViewById(R.id.recycler_partitions);
        buttonPrev = root.findViewById(R.id.button_prev);
        buttonNext = root.findViewById(R.id.button_next);
        // Tags the root so the binding can be found again from the view; since invalidateAll is
        // never called, no rebind is ever queued.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flag is kept, so nothing is ever reported as pending.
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
    public static MoviePartitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflate result is returned as this class, so the layout id must map to
        // MoviePartitionBinding or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hbo_movie_paritition, root, attachToRoot);
    }
}
