/*
 * Holds the five views of an episode row, each looked up with findViewById in the constructor
 * rather than through mapBindings. The layout binds nothing, so every dirty-flag method is a
 * no-op: invalidateAll does nothing, hasPendingBindings is always false and executeBindings is
 * empty, so no rebind is ever requested.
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
import android.widget.ProgressBar;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_movie_partition.xml (an episode of the detail's episode lists, ContentPartitionAdapter): the
 * views with ids, looked up once when the layout is bound.
 */
public class ItemContentPartitionBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView txtPartition;
    @NonNull
    public final CustomTextView txtTitle;
    @NonNull
    public final CustomTextView txtPublishDate;
    @NonNull
    public final ProgressBar progressWatched;
    @NonNull
    public final CustomTextView txtDuration;

    public ItemContentPartitionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches root's subtree. The return type is inferred from the field, so a
        // view of the wrong class throws ClassCastException when it is assigned.
        txtPartition = root.findViewById(R.id.txt_partition);
        txtTitle = root.findViewById(R.id.txt_title);
        txtPublishDate = root.findViewById(R.id.txt_publish_date);
        progressWatched = root.findViewById(R.id.progress_watched);
        txtDuration = root.findViewById(R.id.txt_duration);
        // Tags root with this binding so DataBindingUtil.getBinding on the view returns this
        // object.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings returns without calling executeBindings.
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
    public static ItemContentPartitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil, which builds the binding for this layout id; pass
        // attachToRoot true only with a non-null root.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_movie_partition, root, attachToRoot);
    }
}
