package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's base class of the tree's
 * FragmentBaseGridSimpleBinding (layout/fragment_base_grid_simple.xml, the category lists): the
 * views it hands in. The layouts here carry no include tags, so the included loading cover is
 * bound from its id when the mapping did not find it; the lists read it as loadingProgress.
 */
public abstract class AbstractFragmentBaseGridSimpleBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView cateNameSimple;
    @NonNull
    public final LayoutProgressBinding layoutProgress;
    @NonNull
    public final CustomImageView logo;
    @NonNull
    public final CustomVerticalGridView recycler;
    @NonNull
    public final CustomHorizontalGridView recyclerCate;
    @NonNull
    public final IncludedLayoutBinding searchView;
    @NonNull
    public final CustomTextView textError;

    protected AbstractFragmentBaseGridSimpleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CustomTextView cateNameSimple, LayoutProgressBinding layoutProgress, CustomImageView logo,
            CustomVerticalGridView recycler, CustomHorizontalGridView recyclerCate, IncludedLayoutBinding searchView,
            CustomTextView textError) {
        super(bindingComponent, root, localFieldCount);
        this.cateNameSimple = cateNameSimple;
        this.layoutProgress = layoutProgress != null ? layoutProgress : LayoutProgressBinding.bind(root.findViewById(R.id.loading_progress));
        this.logo = logo;
        this.recycler = recycler;
        this.recyclerCate = recyclerCate;
        this.searchView = searchView;
        this.textError = textError;
    }

    @NonNull
    public LayoutProgressBinding getLoadingProgress() {
        return layoutProgress;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
