package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import vn.brivinia.mytvb2c.model.QuestionSurveyModel;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/dialog_survey.xml (used by
 * SurveyDialogFragment): the views with ids, looked up once when the layout is bound, and its
 * variable model, put into the views when bound.
 */
public class DialogSurveyBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_close, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_dismiss, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_next, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_previous, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_survey, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_success, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.recycler_option, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_question, 7);
    }

    @NonNull
    public final CustomButton t;
    @NonNull
    public final CustomButton u;
    @NonNull
    public final CustomButton v;
    @NonNull
    public final CustomButton w;
    @NonNull
    public final ImageView x;
    @NonNull
    public final TextView y;
    @NonNull
    public final RecyclerView z;
    @NonNull
    public final TextView A;

    @Nullable
    private QuestionSurveyModel mModel;

    private long mDirtyFlags = -1L;

    public DialogSurveyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.t = (CustomButton) bindings[0];
        this.u = (CustomButton) bindings[1];
        this.v = (CustomButton) bindings[2];
        this.w = (CustomButton) bindings[3];
        this.x = (ImageView) bindings[4];
        this.y = (TextView) bindings[5];
        this.z = (RecyclerView) bindings[6];
        this.A = (TextView) bindings[7];
        setRootTag(root);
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

    public void setModel(@Nullable QuestionSurveyModel model) {
        mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public QuestionSurveyModel getModel() {
        return mModel;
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
        if (mModel != null) A.setText(mModel.getQuestionText());
    }

    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.dialog_survey, root, attachToRoot);
    }

    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.dialog_survey, null, false);
    }

    @NonNull
    public static DialogSurveyBinding bind(@NonNull View view) {
        return (DialogSurveyBinding) bind(null, view, pio.enf.navigatiON.R.layout.dialog_survey);
    }
}
