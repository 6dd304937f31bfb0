/*
 * Holds typed references to nine views of the clip partition screen: the title, year and genre
 * texts with their separators, a count text, the partition grid and the previous and next buttons.
 * Each view is found with findViewById when the binding is constructed. Nothing is bound from
 * data, so the rebinding hooks are empty and the binding keeps no dirty state.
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
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_clip_partition.xml (a clip's episodes, ClipPartitionFragment): the
 * views with ids, looked up once when the layout is bound.
 */
public class FragmentClipPartitionBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView movieName;
    @NonNull
    public final CustomTextView yearText;
    @NonNull
    public final View yearSeparator;
    @NonNull
    public final CustomTextView genreText;
    @NonNull
    public final View genreSeparator;
    @NonNull
    public final CustomTextView partitionCountText;
    @NonNull
    public final CustomVerticalGridView partitionGrid;
    @NonNull
    public final LinearLayoutCompat buttonPrev;
    @NonNull
    public final LinearLayoutCompat buttonNext;

    public FragmentClipPartitionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // findViewById searches the whole tree under root, and its generic return type is inferred
        // from the field. A missing id yields null, and a view of another type throws
        // ClassCastException on assignment.
        movieName = root.findViewById(R.id.movie_name);
        yearText = root.findViewById(R.id.year_text);
        yearSeparator = root.findViewById(R.id.year_separator);
        genreText = root.findViewById(R.id.genre_text);
        genreSeparator = root.findViewById(R.id.genre_separator);
        partitionCountText = root.findViewById(R.id.partition_count_text);
        partitionGrid = root.findViewById(R.id.partition_grid);
        buttonPrev = root.findViewById(R.id.button_prev);
        buttonNext = root.findViewById(R.id.button_next);
        // Lets the root view lead back to this binding instance.
        setRootTag(root);
    }

    /**
     * With no bound data there is nothing to invalidate, so no rebind is requested.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so no work is ever pending.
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
    public static FragmentClipPartitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil must map fragment_clip_partition to this class, or the inferred cast
        // fails.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_clip_partition, root, attachToRoot);
    }
}
