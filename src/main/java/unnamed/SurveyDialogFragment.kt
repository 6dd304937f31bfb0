/*
 * Shows a survey in a dialog one question at a time and keeps unfinished progress in
 * SurveyPreferences so a reopened dialog resumes where it stopped. onCreate reads the survey and
 * module id from the arguments and loads the saved answer strings, position and answer model, and
 * onCreateView inflates the binding once and hands it to initQuestions, which builds the adapter,
 * list and buttons. Each Next copies the current selection into two places: the selectedAnswers
 * strings used for restoring choices, and the AnswerSurveyModel that is submitted. On the last
 * question, finishSurvey clears the stored data and passes the answer to callback.onSubmit, and
 * onDestroy reports surveyExited. The companion's checks compare ApiConfig.currentTime against
 * date, expiry and time-of-day windows and a per-module show count.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.SimpleDateFormat
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.helper.DividerItemDecoration
import vn.brivinia.mytvb2c.model.AnswerSurveyModel
import vn.brivinia.mytvb2c.model.InteractiveModel
import vn.brivinia.mytvb2c.model.OptionSurveyModel
import vn.brivinia.mytvb2c.model.QuestionSurveyModel
import vn.brivinia.mytvb2c.model.SurveyModel

class SurveyDialogFragment : BaseDialogFragment() {

    /**
     * Built in createAdapter only when the survey has questions, which is why saveCurrentAnswers
     * checks isInitialized before reading it.
     */
    lateinit var adapter: SurveyOptionAdapter

    private var binding: DialogSurveyBinding? = null

    var callback: SurveyDialogCallback? = null
    /**
     * Keyed "QUESTION_" plus the question id; each value joins ",choiceId:text" segments, so
     * choices 5 and 7 give ",5:Yes,7:No". Replaced with an empty map after each save and in
     * onDestroy.
     */
    private var selectedAnswers: MutableMap<String, String> = mutableMapOf()
    private lateinit var currentQuestion: QuestionSurveyModel
    private var questions = mutableListOf<QuestionSurveyModel>()
    private var answer: AnswerSurveyModel? = null
    /**
     * "-1" selects the support variant of the exist-id storage and skips show-limit recording in
     * onCreate.
     */
    private var moduleId: String = "0"

    private var currentPosition = 0
    /**
     * Set by finishSurvey and passed to callback.onDestroy when the fragment is destroyed.
     */
    private var surveyExited = false
    private var survey: SurveyModel? = null

    companion object {
        /**
         * The "SURVEY" and "MODULE_ID" keys must match the ones read back in onCreate.
         */
        fun newInstance(surveyModel: SurveyModel, moduleId: String): SurveyDialogFragment {
            val fragment = SurveyDialogFragment()
            val args = Bundle()
            args.putParcelable("SURVEY", surveyModel)
            args.putString("MODULE_ID", moduleId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Kiểm tra ngày hợp lệ
         */
        @SuppressLint("SimpleDateFormat")
        fun checkDateRangesSurvey(date: InteractiveModel.TimeInteractiveConfigModel): Boolean {
            // Formats the current time to a day string and parses it back, dropping the time of
            // day so it compares as midnight like the parsed from and to values.
            val currentDate = ApiConfig.currentTime

            // Get Date data format
            val dateFormat = "yyyy-MM-dd".toDateTimeFormat()
            val currentDateString = dateFormat.format(currentDate)
            val realCurrentDate = dateFormat.parse(currentDateString)

            // Get Date from
            val dateFormatParameter = SimpleDateFormat("yyyy-MM-dd")
            val dateFormatFrom = dateFormatParameter.parse(date.from) ?: return false

            // Get Date to
            val dateFormatTo =
                dateFormatParameter.parse(date.to) ?: return false

            // Check date range
            return !(realCurrentDate.time > dateFormatTo.time || dateFormatFrom.time > realCurrentDate.time)
        }

        /**
         * kiểm tra ngày hết hạn
         */
        @SuppressLint("SimpleDateFormat")
        fun checkExpireDateSurvey(expireDate: String): Boolean {
            // The expiry string must carry seconds in this pattern to be parsed.
            val dateFormatTo =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(expireDate) ?: return false

            // Get current date
            val currentDate = ApiConfig.currentTime

            // Get Date data format
            val dateFormat = "yyyy-MM-dd HH:mm:ss".toDateTimeFormat()
            val currentDateString = dateFormat.format(currentDate)
            // Round-tripping through the formatter drops milliseconds, so an expiry equal to the
            // current second still counts as valid below.
            val realCurrentDate = dateFormat.parse(currentDateString)

            return dateFormatTo.time >= realCurrentDate.time
        }

        /**
         * Kiểm tra giới hạn hiển thị
         */
        fun checkShowLimit(moduleId: String, surveyId: String, showLimit: String): Boolean {
            // The map links module ids to counts that are written by saveSurveyShowLimit in
            // onCreate.
            val map = SurveyPreferences.getSurveyShowLimit(surveyId)

            if (map.isNullOrEmpty()) {
                return false
            }

            // A module missing from the map counts as 0; with a count of 3 and showLimit "3" the
            // result is true. A non-numeric showLimit makes toInt throw NumberFormatException.
            return (map[moduleId] ?: 0) >= showLimit.toInt()
        }

        /**
         * Kiểm tra giờ hợp lệ
         */
        @SuppressLint("SimpleDateFormat")
        fun checkTimeRangesSurvey(time: InteractiveModel.TimeInteractiveConfigModel): Boolean {
            // Only the time of day is compared, so the date part of currentTime plays no role
            // here.
            val currentTime = ApiConfig.currentTime

            // Get Date data format
            val dateFormat = "HH:mm:ss".toDateTimeFormat()
            val stringCurrentTime = dateFormat.format(currentTime)

            val realTimeCurr = DisplayUtils.getTime(stringCurrentTime)
            val realTimeFrom = DisplayUtils.getTime(time.from)
            val realTimeTo = DisplayUtils.getTime(time.to)

            // Check time range
            return !(realTimeFrom > realTimeCurr || realTimeCurr > realTimeTo)
        }
    }

    // region On Click Listeners
    fun onDismissClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        dismiss()
    }

    /**
     * Saving comes first so the answer model already holds this question's choices if
     * goToNextQuestion decides to finish and submit.
     */
    fun onNextClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        saveCurrentAnswers()
        goToNextQuestion()
    }

    fun onPreviousClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        goToPreviousQuestion()
    }

    fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        dismiss()
    }

    // Per-question hook; no extra setup is done here
    protected fun onQuestionReady() {}

    /**
     * Writes the adapter's current selection into selectedAnswers and the answer model; with
     * nothing selected only the string entry is removed and the answer model is left unchanged.
     */
    protected fun saveCurrentAnswers() {
        if (!::adapter.isInitialized) return
        if (adapter.countOptionsSelected == 0) {
            selectedAnswers.remove("QUESTION_" + currentQuestion.questionId)
        } else {

            // Looks for an answer entry already stored for this question, giving -1 when there is
            // none or answer is null.
            val specifiedIndex =
                answer?.questions?.findIndex { currentQuestion.questionId == it.question_id } ?: -1
            if (specifiedIndex < 0) {
                // A new entry is appended at the end, so the last() call below adds choices to it.
                answer?.questions?.add(
                    AnswerSurveyModel.AnswerQuestionSurvey(
                        currentQuestion.questionId,
                        currentQuestion.questionText,
                        currentQuestion.questionType
                    )
                )
            }

            if (specifiedIndex >= 0) {
                // An existing entry is emptied so saving again replaces its choices instead of
                // adding duplicates.
                answer?.questions?.get(specifiedIndex)?.question_choices?.clear()
            }
            var stringAnswer = ""
            for (option in adapter.optionsSelected) {
                // Choice type "2" is the free-text option, so the typed answerOther is stored
                // instead of the choice label.
                val textChoice = if (option.choiceType == "2") {
                    option.answerOther
                } else {
                    option.choiceText
                }
                answer?.questions?.last()?.question_choices?.add(
                    AnswerSurveyModel.AnswerQuestionChoiceSurvey(
                        option.questionChoiceId,
                        textChoice
                    )
                )
                // The leading comma lets restoreSelectedOptions match ",12:" without also matching
                // choice 112.
                stringAnswer += "," + option.questionChoiceId + ":" + textChoice
            }

            selectedAnswers["QUESTION_" + currentQuestion.questionId] = stringAnswer
        }
    }

    /**
     * After finishSurvey has set survey to null, only saveCurrentAnswers runs and nothing is
     * persisted.
     */
    private fun saveSurveyProgress() {
        saveCurrentAnswers()
        survey?.let {
            if (moduleId != "-1") {
                SurveyPreferences.saveSurveyExistId(it.surveyId)
            } else {
                SurveyPreferences.saveSurveySupportExistId(it.surveyId)
            }
            SurveyPreferences.saveSurveyData(selectedAnswers, it.surveyId)
            // The position is stored alongside the answers so onCreate can reopen at the same
            // question.
            SurveyPreferences.saveLastPositionSurveyData(currentPosition, it.surveyId)
            answer?.let { answerData ->
                SurveyPreferences.saveAnswerSurvey(answerData, it.surveyId)
            }
        }
        // Reset so a later save starts from an empty map.
        selectedAnswers = mutableMapOf()
    }

    //endregion
    private fun setupViews() {

        // Setup button click listeners
        binding?.buttonDismiss?.setOnClickListener { v ->
            onDismissClick(
                v
            )
        }
        binding?.buttonNext?.setOnClickListener { v ->
            onNextClick(
                v
            )
        }
        binding?.buttonPrevious?.setOnClickListener { v ->
            onPreviousClick(
                v
            )
        }
        binding?.buttonClose?.setOnClickListener { v ->
            onCancelClick(
                v
            )
        }


        // restoreSelectedOptions has already marked choices before the adapter was built, so a
        // restored question can start with Next enabled.
        setNextButtonEnabled(adapter.countOptionsSelected > 0)
        setPreviousButtonEnabled(currentPosition > 0)

        // Update button text for last question
        updateFinishButton()
    }

    /**
     * The order matters: currentQuestion must be set before restoring and creating the adapter,
     * and the adapter must exist before setupRecyclerView and setupViews use it.
     */
    private fun initQuestions(dialogBinding: DialogSurveyBinding) {
        // Load questions if available

        survey?.let {
            if (!it.questions.isNullOrEmpty()) {
                questions.addAll(it.questions!!)

                // A saved position past the end of the list, for example when the survey now has
                // fewer questions, restarts at the first question.
                if (currentPosition >= questions.size) {
                    currentPosition = 0
                }

                currentQuestion = questions[currentPosition]
                dialogBinding.model = currentQuestion
                // Restore previously selected answers
                restoreSelectedOptions()
                onQuestionReady()
                createAdapter()
                setupRecyclerView()
                setupViews()
            } else {
                // A survey without questions closes at once; when survey is null nothing runs and
                // adapter stays uninitialized.
                dismiss()
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerOption?.layoutManager = LinearLayoutManager(activity())
        binding?.recyclerOption?.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(
                    activity(),
                    R.drawable.divider_account_info
                )
            )
        )
        binding?.recyclerOption?.setHasFixedSize(true)
        // Uses the same adapter instance that showQuestionAt later refills with each question's
        // choices.
        binding?.recyclerOption?.adapter = adapter
    }

    private fun goToNextQuestion() {
        // Next does nothing until at least one option is selected.
        if (adapter.countOptionsSelected <= 0) return

        // On the last index the survey is finished instead of advanced.
        if (currentPosition < questions.size - 1) {
            currentPosition++

            updateFinishButton()

            // Update UI states
            setNextButtonEnabled(false)
            setPreviousButtonEnabled(true)

            // Update question content
            showQuestionAt()
        } else {
            finishSurvey()
        }
    }

    private fun showQuestionAt() {
        val surveyId = survey!!.surveyId
        // The position is persisted on every move, not only when the dialog is destroyed.
        SurveyPreferences.saveLastPositionSurveyData(currentPosition, surveyId)
        currentQuestion = questions[currentPosition]
        binding?.model = currentQuestion

        // Restore previously selected answers
        restoreSelectedOptions()
        // The adapter is refilled rather than recreated, after restoreSelectedOptions has set
        // isSelected on the new choices.
        adapter.updateData(currentQuestion.choices, currentQuestion.questionType)
        onQuestionReady()
        // Update next button state based on selection
        setNextButtonEnabled(adapter.countOptionsSelected > 0)
    }

    /**
     * Clears every stored item for this survey, submits the answer, then sets survey to null so
     * onDestroy saves nothing more.
     */
    private fun finishSurvey() {
        survey?.let {
            SurveyPreferences.deleteSurveyData(it.surveyId)
            SurveyPreferences.deleteLastPositionSurveyData(it.surveyId)
            SurveyPreferences.deleteAnswerSurveyData(it.surveyId)
            SurveyPreferences.deleteSurveyShowLimit(it.surveyId)
            if (moduleId != "-1") {
                SurveyPreferences.deleteSurveyExistId(it.surveyId)
            } else {
                SurveyPreferences.deleteSurveySupportExistId(it.surveyId)
            }
            answer?.let { temp ->
                callback?.onSubmit(temp, it.surveyId)
            }
            // Cleared so the answer can't be submitted a second time.
            answer = null
        }
        // Compared before survey is nulled: true when this survey is the interactive registered in
        // ApiConfig.surveyExit for the current profile.
        surveyExited = survey?.surveyId == (ApiConfig.surveyExit[ProfileManager.currentProfileId]?.interactiveId)
        survey = null
    }

    private fun goToPreviousQuestion() {

        // Drops the last answer entry, which belongs to the question being returned to, so
        // pressing Next there appends it again.
        answer?.questions?.removeLast()

        if (currentPosition > 0) {
            currentPosition--

            // Update UI states
            binding?.buttonNext?.text =
                requireContext().resources.getString(R.string.action_continue)

            // The label is reset above because updateFinishButton only ever switches to the finish
            // text.
            showQuestionAt()
            if (currentPosition == 0) {
                setPreviousButtonEnabled(false)
            }
        }
    }

    /**
     * Focusability follows the enabled state so focus navigation skips a disabled button.
     */
    private fun setNextButtonEnabled(enabled: Boolean) {
        binding?.buttonNext?.setTextColor(
            requireContext().resources.getColor(
                if (enabled) R.color.color_option_survey_selector else R.color.color_white
            )
        )
        binding?.buttonNext?.isEnabled = enabled
        binding?.buttonNext?.isFocusable = enabled
    }

    private fun setPreviousButtonEnabled(enabled: Boolean) {
        binding?.buttonPrevious?.setTextColor(
            requireContext().resources.getColor(
                if (enabled) R.color.color_option_survey_selector else R.color.color_white
            )
        )
        binding?.buttonPrevious?.isEnabled = enabled
        binding?.buttonPrevious?.isFocusable = enabled
    }

    private fun updateFinishButton() {
        // Only the last index gets the finish label; earlier positions keep whatever text the
        // button had.
        if (currentPosition == questions.size - 1) {
            binding?.buttonNext?.setText(requireContext().resources.getString(R.string.action_finish))
        }
    }

    private fun restoreSelectedOptions() {
        val selectedOptions: String? = selectedAnswers["QUESTION_" + currentQuestion.questionId]

        // Nothing was saved for this question, so every choice keeps its current flags.
        if (selectedOptions.isNullOrEmpty()) return

        for (choice in currentQuestion.choices) {
            if (selectedOptions.contains(
                    "," + choice.questionChoiceId + ":"
                )
            ) {
                choice.isSelected = true

                if (choice.choiceType == "2") {
                    if (currentQuestion.questionType == "1") {
                        // The first colon is searched in the whole string, which matches the
                        // free-text choice only for single-choice questions (type "1") with one
                        // segment: ",9:abc" gives index 2 and text "abc".
                        val selectedIndex =
                            selectedOptions.indexOf(":")
                        if (selectedIndex > 0) {
                            choice.answerOther = selectedOptions.substring(selectedIndex + 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Free-text options in single-choice questions open a keyboard first and are selected only
     * once text arrives; every other option is selected at once.
     */
    private fun createAdapter() {
        adapter = SurveyOptionAdapter(
            activity(),
            currentQuestion.choices,
            currentQuestion.questionType
        ) { option: OptionSurveyModel, position: Int ->
            if (option.choiceType == "2" && currentQuestion.questionType == "1") {
                showOtherAnswerInput(option, position)
            } else {
                adapter.onSelectOption(option.questionChoiceId, position)
                setNextButtonEnabled(adapter.countOptionsSelected > 0)
            }
        }
    }

    private fun showOtherAnswerInput(option: OptionSurveyModel, position: Int) {
        val builder: KeyBoardDialog.Builder = KeyBoardDialog.Builder()
        // Previous text is shown only when the option is already selected; otherwise input starts
        // empty.
        builder.setDefVal(if (option.isSelected) option.answerOther else "")
        builder.setType("text")
        builder.setTitle(getString(R.string.hint_another_option))
        builder.setCheckNotNull(true)
        builder.setMessageError(getString(R.string.hint_another_option))

        builder.setKeyBoardCallback(object : KeyboardCallback {
            override fun onKeyBoardHide() {}
            override fun onKeyBoardShow() {}
            override fun onKeyBoardUpdate(value: String?) {
                // The text is stored before selecting so the adapter and a later save see the
                // typed value.
                option.answerOther = value.orEmpty()
                adapter.onSelectOption(option.questionChoiceId, position)
                setNextButtonEnabled(adapter.countOptionsSelected > 0)
            }
        })

        activity().showKeyBoard(builder)
    }

    // region Callback Interface
    interface SurveyDialogCallback {
        fun onSubmit(answer: AnswerSurveyModel, surveyId: String?)
        /**
         * Receives surveyExited from onDestroy.
         */
        fun onDestroy(badMod: Boolean)
    }

    // endregion
    //region Lifecycle Methods
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values come from the arguments set by newInstance.
        survey = getParcelableByKey("SURVEY")
        moduleId = getStringInArguments("MODULE_ID")

        survey?.let {

            // Load saved progress
            val data = SurveyPreferences.getSurveyData(it.surveyId)
            // Saved answer strings replace the empty map so restoreSelectedOptions can reselect
            // earlier choices.
            if (data != null) {
                selectedAnswers = data
            }

            if (moduleId != "-1") {
                // Called on every creation for a module other than "-1", feeding the counts read
                // by checkShowLimit.
                SurveyPreferences.saveSurveyShowLimit(it.surveyId, moduleId)
            }

            currentPosition =
                SurveyPreferences.getLastPositionSurveyData(it.surveyId)

            answer = SurveyPreferences.getAnswerSurveyData(it.surveyId)
            // With no stored answer a fresh model starts from the survey id, name (empty when
            // null) and vpoint.
            if (answer == null) {
                answer = AnswerSurveyModel(
                    it.surveyId,
                    it.surveyName ?: "",
                    it.vpoint
                )
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating only when binding is null means initQuestions runs once per fragment instance,
        // even if the view is requested again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_survey,
                container,
                false
            )
            initQuestions(binding!!)
        }
        return binding!!.root
    }

    /**
     * Saves progress before clearing state; after a finish, survey is null and nothing is saved.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Save data when fragment is destroyed
        saveSurveyProgress()
        // Clear selected answers
        selectedAnswers = mutableMapOf()
        // Clear questions list
        questions = mutableListOf()
        // Call callback if available
        callback?.onDestroy(surveyExited)

    }
    // endregion

    fun showSuccessView(message: String) {
        // Hides the question, options and navigation buttons and leaves only the message and close
        // button visible.
        binding?.recyclerOption?.visibility = View.GONE
        binding?.buttonDismiss?.visibility = View.GONE
        binding?.buttonNext?.visibility = View.GONE
        binding?.buttonPrevious?.visibility = View.GONE
        binding?.textQuestion?.visibility = View.GONE

        binding?.buttonClose?.visibility = View.VISIBLE
        binding?.textSuccess?.visibility = View.VISIBLE
        binding?.imageSurvey?.setImageResource(R.drawable.ic_interactive_live)
        binding?.textSuccess?.text = message
        // Focus moves to the close button, the only remaining action.
        binding?.buttonClose?.requestFocus()
    }
}
