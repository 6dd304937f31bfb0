/*
 * Binds one survey answer row: two choice containers, radio and checkbox images in unchecked,
 * checked and highlighted forms, the choice text and the other-answer text. mapBindings finds
 * these ten views once by id. A nullable model is held alongside them. setModel stores the model,
 * raises the dirty flag and schedules a pass, and executeBindings then copies the model's choice
 * text into textChoice. Every other view is left for callers to set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import vn.brivinia.mytvb2c.model.OptionSurveyModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_survey_option.xml (used by
 * SurveyOptionAdapter): the views with ids, looked up once when the layout is bound, and its
 * variable model, put into the views when bound.
 */
public class SurveyOptionItemBinding extends ViewDataBinding {
    /**
     * Slots 0 to 9 line up with the casts in the private constructor. The largest slot is 9, so 10
     * entries are requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_choice, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_other_choice, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.radio_unchecked, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.radio_checked, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.radio_checked_highlight, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.checkbox_unchecked, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.checkbox_checked, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.checkbox_checked_highlight, 7);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_choice, 8);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text_other_answer, 9);
    }

    @NonNull
    public final LinearLayout layoutChoice;
    @NonNull
    public final LinearLayout layoutOtherChoice;
    @NonNull
    public final ImageView radioUnchecked;
    @NonNull
    public final ImageView radioChecked;
    @NonNull
    public final ImageView radioCheckedHighlight;
    @NonNull
    public final ImageView checkboxUnchecked;
    @NonNull
    public final ImageView checkboxChecked;
    @NonNull
    public final ImageView checkboxCheckedHighlight;
    @NonNull
    public final TextView textChoice;
    @NonNull
    public final TextView textOtherAnswer;

    /**
     * Written by setModel and read by executeBindings. Null means no text is pushed into the row.
     */
    @Nullable
    private OptionSurveyModel mModel;

    /**
     * Begins as -1, so the row counts as pending before any model is set.
     */
    private long mDirtyFlags = -1L;

    public SurveyOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An id missing from the layout leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SurveyOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutChoice = (LinearLayout) bindings[0];
        this.layoutOtherChoice = (LinearLayout) bindings[1];
        this.radioUnchecked = (ImageView) bindings[2];
        this.radioChecked = (ImageView) bindings[3];
        this.radioCheckedHighlight = (ImageView) bindings[4];
        this.checkboxUnchecked = (ImageView) bindings[5];
        this.checkboxChecked = (ImageView) bindings[6];
        this.checkboxCheckedHighlight = (ImageView) bindings[7];
        this.textChoice = (TextView) bindings[8];
        this.textOtherAnswer = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first pass. With no model yet, that pass leaves textChoice as the layout
        // defined it.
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
     * The model must be set through this method, because setVariable accepts no id.
     */
    public void setModel(@Nullable OptionSurveyModel model) {
        // The model is stored before the flag is raised, so a pass triggered by this call sees the
        // new value.
        mModel = model;
        synchronized (this) {
            // Setting bit 1 has the same effect as invalidateAll's assignment, since no other bit
            // is used.
            mDirtyFlags |= 1L;
        }
        // The text is applied on a later pass, not during this call.
        requestRebind();
    }

    @Nullable
    public OptionSurveyModel getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, including the one a layout might use for model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the model is read. If setModel runs after this point, it
            // sets the flag again and schedules another pass rather than being lost.
            mDirtyFlags = 0L;
        }
        // With a null model, textChoice keeps whatever text it last showed. For example, setting a
        // model and later null leaves the earlier choice text on screen.
        if (mModel != null) textChoice.setText(mModel.getChoiceText());
    }

    @NonNull
    public static SurveyOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The mapper must return this class for layout_item_survey_option, since the generic
        // result is cast without a check.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_survey_option, root, attachToRoot);
    }

    @NonNull
    public static SurveyOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_survey_option, null, false);
    }

    @NonNull
    public static SurveyOptionItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from layout_item_survey_option, under the same cast
        // requirement.
        return (SurveyOptionItemBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_survey_option);
    }
}
