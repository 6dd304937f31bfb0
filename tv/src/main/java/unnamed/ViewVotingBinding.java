/*
 * Gathers the 23 views of the voting panel, including the included keypad layout, through the
 * id-to-slot map, and writes the current question's text into txtQuestion. setModel stores a
 * Question and raises the dirty bit, and requestRebind leads to executeBindings, which clears the
 * bit and copies the text. Every other view, such as the answer lists, countdown, web view and
 * buttons, is filled by the code that holds this binding. mDirtyFlags is shared by these methods
 * and is touched only under the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import vn.brivinia.mytvb2c.model.VotingModel.Question;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_voting.xml
 * (VotingPlayer, the voting panel over a player): the views with ids and the number pad, looked
 * up once when the layout is bound, and the question put into its text when bound.
 */
public class ViewVotingBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is a slot in the array from mapBindings. The constructor casts slot n to the
        // field of the same position, so the ids and casts must move together. For example, slot
        // 20 is the WebView, and slot 22 is the keypad include.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_next, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_next_final_voting, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_show_guide, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.et_answer_first, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.et_answer_second, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.frame_description, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_question_keypad, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_description, 7);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_description_icon, 8);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image_back_icon, 9);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_voting_success, 10);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.list_question_image, 11);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.list_question_text, 12);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.txt_count_down, 13);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.txt_current_number, 14);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.txt_question, 15);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.txt_question_number, 16);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.txt_question_title, 17);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.txt_image_question, 18);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.txt_voting_success, 19);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.wv_news_content, 20);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.group_description, 21);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.keypad, 22);
    }

    @NonNull
    public final CustomButton buttonNext;

    @NonNull
    public final CustomButton buttonNextFinalVoting;

    @NonNull
    public final CustomButton buttonShowGuide;

    @NonNull
    public final EditText etAnswerFirst;

    @NonNull
    public final EditText etAnswerSecond;

    /**
     * Holds the view with id frame_description (slot 5).
     */
    @NonNull
    public final View frameLayout9;

    @NonNull
    public final View imageQuestionKeypad;

    /**
     * Holds the image with id image_description (slot 7). imageView10 holds image_description_icon
     * (slot 8), and imageView11 holds image_back_icon (slot 9).
     */
    @NonNull
    public final CustomImageView imageView7;

    @NonNull
    public final CustomImageView imageView10;

    @NonNull
    public final CustomImageView imageView11;

    @NonNull
    public final View layoutVotingSuccess;

    @NonNull
    public final CustomHorizontalGridView listQuestionImage;

    @NonNull
    public final CustomHorizontalGridView listQuestionText;

    @NonNull
    public final CustomTextView txtCountDown;

    @NonNull
    public final CustomTextView txtCurrentNumber;

    @NonNull
    public final CustomTextView txtQuestion;

    @NonNull
    public final CustomTextView txtQuestionNumber;

    @NonNull
    public final CustomTextView txtQuestionTitle;

    @NonNull
    public final CustomTextView txtImageQuestion;

    @NonNull
    public final CustomTextView txtVotingSuccess;

    @NonNull
    public final WebView wvNewsContent;

    @NonNull
    public final View groupDescription;

    /**
     * Wraps the included keypad layout, so its inner views come through this nested binding, not
     * through fields here.
     */
    @NonNull
    public final LayoutKeyboardVotingBinding keypad;

    @Nullable
    private Question mModel;

    /**
     * Starts with every bit set, and the constructor's invalidateAll sets it to 1. Only bit 1 is
     * used, and it means the question text still has to be written.
     */
    private long mDirtyFlags = -1L;

    public ViewVotingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 sizes the slot array to one past the highest slot, 22; adding a view means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private ViewVotingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonNext = (CustomButton) bindings[0];
        this.buttonNextFinalVoting = (CustomButton) bindings[1];
        this.buttonShowGuide = (CustomButton) bindings[2];
        this.etAnswerFirst = (EditText) bindings[3];
        this.etAnswerSecond = (EditText) bindings[4];
        this.frameLayout9 = (View) bindings[5];
        this.imageQuestionKeypad = (View) bindings[6];
        this.imageView7 = (CustomImageView) bindings[7];
        this.imageView10 = (CustomImageView) bindings[8];
        this.imageView11 = (CustomImageView) bindings[9];
        this.layoutVotingSuccess = (View) bindings[10];
        this.listQuestionImage = (CustomHorizontalGridView) bindings[11];
        this.listQuestionText = (CustomHorizontalGridView) bindings[12];
        this.txtCountDown = (CustomTextView) bindings[13];
        this.txtCurrentNumber = (CustomTextView) bindings[14];
        this.txtQuestion = (CustomTextView) bindings[15];
        this.txtQuestionNumber = (CustomTextView) bindings[16];
        this.txtQuestionTitle = (CustomTextView) bindings[17];
        this.txtImageQuestion = (CustomTextView) bindings[18];
        this.txtVotingSuccess = (CustomTextView) bindings[19];
        this.wvNewsContent = (WebView) bindings[20];
        this.groupDescription = (View) bindings[21];
        // Slot 22 must be the root view of the included keypad layout, which
        // LayoutKeyboardVotingBinding.bind wraps.
        this.keypad = LayoutKeyboardVotingBinding.bind((View) bindings[22]);
        setRootTag(root);
        // Schedules the first executeBindings; until a question is set, that pass only clears the
        // flag.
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
     * The field is written outside the lock, and only the dirty bit is guarded. A null question
     * still marks the panel dirty, but executeBindings then leaves txtQuestion showing the
     * previous question.
     */
    public void setModel(@Nullable Question model) {
        mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public Question getModel() {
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
        // Cleared before mModel is read, so a setModel arriving after this line raises the flag
        // again and gets its own pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        Question model = mModel;
        // Only txtQuestion is written here; the title, number and image question views keep
        // whatever the caller put in them.
        if (model != null) {
            txtQuestion.setText(model.getQuestionText());
        }
    }

    @NonNull
    public static ViewVotingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_voting, root, attachToRoot);
    }

    @NonNull
    public static ViewVotingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_voting, null, false);
    }

    @NonNull
    public static ViewVotingBinding bind(@NonNull View view) {
        // The inherited static bind returns the base type, and the cast throws ClassCastException
        // if the view's layout is bound to another class.
        return (ViewVotingBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_voting);
    }
}
