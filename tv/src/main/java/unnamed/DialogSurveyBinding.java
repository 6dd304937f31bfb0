/*
 * Binds the survey dialog's eight views with ids and a nullable QuestionSurveyModel. The public
 * constructor maps the views into an eight-slot array, and the private one casts them into fields
 * and queues a first pass. setModel is the only way to supply the model, because setVariable takes
 * nothing. setModel marks the binding dirty and requests a rebind. executeBindings then writes the
 * model's question text into textQuestion. The buttons, image, success text and option list are
 * left for the caller to fill.
 */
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
    /**
     * Each id's value is its slot in the bindings array. For example, text_question is 7 and
     * becomes textQuestion, and recycler_option is 6 and becomes recyclerOption.
     */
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
    public final CustomButton buttonClose;
    @NonNull
    public final CustomButton buttonDismiss;
    @NonNull
    public final CustomButton buttonNext;
    @NonNull
    public final CustomButton buttonPrevious;
    @NonNull
    public final ImageView imageSurvey;
    @NonNull
    public final TextView textSuccess;
    @NonNull
    public final RecyclerView recyclerOption;
    @NonNull
    public final TextView textQuestion;

    /**
     * Holds the current survey question. It is read only by getModel and by executeBindings, which
     * puts its text into textQuestion.
     */
    @Nullable
    private QuestionSurveyModel mModel;

    /**
     * Holds -1 at creation. invalidateAll sets it to 1, setModel ORs in bit 1, and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public DialogSurveyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonClose = (CustomButton) bindings[0];
        this.buttonDismiss = (CustomButton) bindings[1];
        this.buttonNext = (CustomButton) bindings[2];
        this.buttonPrevious = (CustomButton) bindings[3];
        this.imageSurvey = (ImageView) bindings[4];
        this.textSuccess = (TextView) bindings[5];
        this.recyclerOption = (RecyclerView) bindings[6];
        this.textQuestion = (TextView) bindings[7];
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

    /**
     * Stores the model first, then marks bit 1 dirty and schedules executeBindings. The new
     * question text therefore appears on the next pass, not during this call.
     */
    public void setModel(@Nullable QuestionSurveyModel model) {
        mModel = model;
        synchronized (this) {
            // OR keeps any bits already set. With only bit 1 in use, the flag ends as 1 whether it
            // was 0 or already pending.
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
        // Returns false for every id, so a model passed this way is ignored. setModel must be used
        // instead.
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
        // Runs only when a model is set. After setModel(null), textQuestion keeps the last
        // question it showed rather than being cleared.
        if (mModel != null) textQuestion.setText(mModel.getQuestionText());
    }

    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_survey through DataBindingUtil. When attachToRoot is false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.dialog_survey, root, attachToRoot);
    }

    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.dialog_survey, null, false);
    }

    @NonNull
    public static DialogSurveyBinding bind(@NonNull View view) {
        // Binds an existing view, which must be the root of a dialog_survey layout.
        return (DialogSurveyBinding) bind(null, view, pio.enf.navigatiON.R.layout.dialog_survey);
    }
}
