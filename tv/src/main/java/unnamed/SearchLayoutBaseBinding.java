/*
 * Declares, as an abstract binding, the thirteen views of the common search screen, which a
 * subclass looks up and passes to the protected constructor in parameter order. Each field is set
 * once there and never changes, and getContainerRoot returns searchContainer. setVariable and
 * onFieldChange both answer false, so no variable is accepted and no field change triggers a
 * rebind. Invalidation, pending-binding checks and executeBindings are left to the subclass.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import vn.brivinia.mytvb2c.widget.CustomSearchView;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;
import vn.privavel.b2c.androidtv.common.widget.KeyBoardSearch;

/**
 * Written by hand in place of the data-binding compiler's base class for
 * layout/fragment_common_search.xml (FragmentCommonSearchBinding, bound by the tree's
 * SearchLayoutBinding; used by SearchFragment): the views with ids under the names SearchFragment
 * reads (zero = text_no_data, boldText = text_other_suggestion, rcvCate = recycler_cate,
 * recyclerGridView = recycler_result, progressBar = view_helper). The layout binds no variables.
 */
public abstract class SearchLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundSearchResult;
    @NonNull
    public final Guideline divider;
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references together.
     */
    @NonNull
    public final Group groupResult;
    @NonNull
    public final KeyBoardSearch keyBoard;
    @NonNull
    public final ConstraintLayout searchContainer;
    /**
     * rcvCate and recyclerGridView share a type, so swapping them in the subclass's call still
     * compiles but binds the wrong grids. Keep the argument order in step with the parameter list.
     */
    @NonNull
    public final CustomHorizontalGridView rcvCate;
    @NonNull
    public final CustomHorizontalGridView recyclerGridView;
    @NonNull
    public final CustomVerticalGridView recyclerSuggestion;
    @NonNull
    public final View searchMaskBottom;
    @NonNull
    public final CustomSearchView searchView;
    @NonNull
    public final CustomTextView zero;
    @NonNull
    public final CustomTextView boldText;
    @NonNull
    public final View progressBar;

    /**
     * bindingComponent is typed Object to match ViewDataBinding's constructor. localFieldCount is
     * the number of observable fields the subclass tracks and is passed straight to the base.
     */
    protected SearchLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount, View backgroundSearchResult,
            Guideline divider, Group groupResult, KeyBoardSearch keyBoard, ConstraintLayout searchContainer,
            CustomHorizontalGridView rcvCate, CustomHorizontalGridView recyclerGridView, CustomVerticalGridView recyclerSuggestion,
            View searchMaskBottom, CustomSearchView searchView, CustomTextView zero, CustomTextView boldText, View progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundSearchResult = backgroundSearchResult;
        this.divider = divider;
        this.groupResult = groupResult;
        this.keyBoard = keyBoard;
        this.searchContainer = searchContainer;
        this.rcvCate = rcvCate;
        this.recyclerGridView = recyclerGridView;
        this.recyclerSuggestion = recyclerSuggestion;
        this.searchMaskBottom = searchMaskBottom;
        this.searchView = searchView;
        this.zero = zero;
        this.boldText = boldText;
        this.progressBar = progressBar;
    }

    /** The root, under the name SearchFragment reads. */
    @NonNull
    public ConstraintLayout getContainerRoot() {
        return searchContainer;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for every id means nothing is bound through variables; callers set
        // content on the view fields directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
