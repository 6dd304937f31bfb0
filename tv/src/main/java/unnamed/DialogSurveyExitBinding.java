/*
 * Holds the survey-exit dialog's two buttons, btn_exit and btn_survey, as final fields filled once
 * at construction. mapBindings places them in a two-slot array, and the private constructor casts
 * them, tags the root and queues a first rebind. No variables are bound, so that rebind only
 * clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_survey_exit.xml (used by
 * SurveyExitDialog): the views with ids, looked up once when the layout is bound. The layout binds no
 * variables.
 */
public class DialogSurveyExitBinding extends ViewDataBinding {
    /**
     * btn_exit goes to slot 0 and btn_survey to slot 1, the same indexes the constructor casts
     * read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_exit, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_survey, 1);
    }

    @NonNull
    public final CustomButton btnExit;
    @NonNull
    public final CustomButton btnSurvey;

    /**
     * Holds -1 at creation, 1 after invalidateAll and 0 after executeBindings. hasPendingBindings
     * is true while it is nonzero.
     */
    private long mDirtyFlags = -1L;

    public DialogSurveyExitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogSurveyExitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Both views must be CustomButton instances or the casts throw while the binding is built.
        this.btnExit = (CustomButton) bindings[0];
        this.btnSurvey = (CustomButton) bindings[1];
        setRootTag(root);
        // The root is tagged first so the binding can be read back from it, and then the initial
        // pass is queued.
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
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
    public static DialogSurveyExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_survey_exit and returns the binding for it. With attachToRoot false,
        // root only lends layout parameters.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.dialog_survey_exit, root, attachToRoot);
    }

    @NonNull
    public static DialogSurveyExitBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.dialog_survey_exit, null, false);
    }

    @NonNull
    public static DialogSurveyExitBinding bind(@NonNull View view) {
        // Binds an already inflated dialog_survey_exit root view.
        return (DialogSurveyExitBinding) bind(null, view, pio.enf.navigatiON.R.layout.dialog_survey_exit);
    }
}
