/*
 * Binds a screen of one list and one empty-state text. The static id table has two slots, which
 * are filled in a single walk of the inflated tree and kept as public fields. Nothing is bound
 * from data, so each rebind only resets the dirty flag. The inflate and bind factories let the
 * library create the binding and tag the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_survey.xml (SurveyFragment: recyclerSurvey the list, textNoSurvey the empty text):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentSurveyBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_survey, 0);
        sViewsWithIds.put(R.id.text_no_survey, 1);
    }

    @NonNull
    public final RecyclerView recyclerSurvey;
    @NonNull
    public final CustomTextView textNoSurvey;

    private long mDirtyFlags = -1L;

    public FragmentSurveyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, matching the two entries in sViewsWithIds and the indexes read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerSurvey = (RecyclerView) bindings[0];
        this.textNoSurvey = (CustomTextView) bindings[1];
        setRootTag(root);
        // Leaves the binding dirty so the next frame runs executeBindings once; until then
        // hasPendingBindings stays true.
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
            // Reads the flag under the same lock that guards its writes in invalidateAll and
            // executeBindings.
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
    public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_survey, root, attachToRoot);
    }

    @NonNull
    public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_survey, null, false);
    }

    @NonNull
    public static FragmentSurveyBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout, passing no binding component; the cast
        // relies on the library mapping this layout id to this class.
        return (FragmentSurveyBinding) bind(null, view, R.layout.fragment_survey);
    }
}
