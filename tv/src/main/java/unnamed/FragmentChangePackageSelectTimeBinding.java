/*
 * Looks up the five views of the package time selection screen once, when the layout is bound: a
 * title, a recycler for the choices, a message text, and back and next buttons. Slots from the
 * static id table become final fields that callers fill and wire themselves, since executeBindings
 * only clears the dirty flag.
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
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_change_package_select_time.xml (ProductTimeSelectFragment: the durations, the title, the server's note, Back and Next):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentChangePackageSelectTimeBinding extends ViewDataBinding {
    /**
     * The slot numbers 0 to 4 here and the count 5 passed to mapBindings must change together if a
     * view is added.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_title, 0);
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.text_message, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.button_next, 4);
    }

    @NonNull
    public final CustomTextView textTitle;

    @NonNull
    public final CustomRecyclerView recycler;

    @NonNull
    public final CustomTextView textMessage;

    @NonNull
    public final CustomButton buttonBack;

    @NonNull
    public final CustomButton buttonNext;

    /**
     * Starts at -1, so a pass counts as pending until executeBindings first resets it.
     */
    private long mDirtyFlags = -1L;

    public FragmentChangePackageSelectTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the whole tree once; the fields are final, so they keep pointing at
        // these views even if the tree is later changed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentChangePackageSelectTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textTitle = (CustomTextView) bindings[0];
        this.recycler = (CustomRecyclerView) bindings[1];
        this.textMessage = (CustomTextView) bindings[2];
        this.buttonBack = (CustomButton) bindings[3];
        this.buttonNext = (CustomButton) bindings[4];
        setRootTag(root);
        // Called last, so the first binding pass is queued only after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Through the base class, this schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until a pass has run after the last invalidateAll.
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
    public static FragmentChangePackageSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_change_package_select_time, root, attachToRoot);
    }

    @NonNull
    public static FragmentChangePackageSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attachment.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_change_package_select_time, null, false);
    }

    @NonNull
    public static FragmentChangePackageSelectTimeBinding bind(@NonNull View view) {
        return (FragmentChangePackageSelectTimeBinding) bind(null, view, R.layout.fragment_change_package_select_time);
    }
}
