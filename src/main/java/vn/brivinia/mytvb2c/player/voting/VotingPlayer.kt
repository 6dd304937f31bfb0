/*
 * Shows a timed voting survey as a full-screen overlay on the player, drives it with
 * remote-control focus and a keypad, and hands the collected answers to the player fragment.
 * Regular questions come first: the user picks one option per question in a text or image grid. If
 * the vote has final questions, each of them then takes two typed answers entered through the
 * on-screen keypad. Every step forward appends an entry to answerSurveyModel.questions, and every
 * step back pops the last one, so the list works as a stack that mirrors the path taken. The
 * countdown starts while the view is inflated, before show() is called, and hides the overlay when
 * it runs out.
 */
package vn.brivinia.mytvb2c.player.voting

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.view.isVisible

import java.util.concurrent.TimeUnit

import pio.enf.navigatiON.R

import unnamed.DeviceUtils2
import unnamed.PlayerFragment
import unnamed.VideoPlayer
import unnamed.ViewVotingBinding
import unnamed.VotingOptionAdapter
import unnamed.appendCharacter
import unnamed.deleteLastCharacter

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.brivinia.mytvb2c.model.AnswerVotingModel
import vn.brivinia.mytvb2c.model.VotingModel
import androidx.core.content.ContextCompat

class VotingPlayer(context: Context) : RelativeLayout(context) {
    private var listener: VideoPlayer? = null
    private lateinit var contextFragment: PlayerFragment
    private var anchorView: ViewGroup? = null
    private lateinit var binding: ViewVotingBinding
    private lateinit var data: VotingModel
    private var currentQuestion: VotingModel.Question? = null
    private lateinit var answerSurveyModel: AnswerVotingModel
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Guards show() and hide() so the view is added to or removed from the anchor at most once per
     * cycle.
     */
    private var isShowing = false
    private var focusedInputIndex = 1 // 1 for the first answer input, 2 for the second
    /**
     * Index into data.vote.questions; during final voting it stays on the last regular question so
     * that going back can return to it.
     */
    private var questionIndex = 0
    private var isFinalVoting: Boolean = false
    /**
     * Index into data.finalVotes.questions, only meaningful while isFinalVoting is true.
     */
    private var finalQuestionIndex = 0
    private var toast: Toast? = null
    private lateinit var choiceAdapter: VotingOptionAdapter

    /**
     * A null listener finishes the fragment and returns before any lateinit field is set or any
     * layout is inflated. Otherwise data and contextFragment must be assigned before
     * setAnchorView, because inflation runs initViews, which reads them.
     */
    constructor(context: PlayerFragment, listener: VideoPlayer?, anchorView: ViewGroup, data: VotingModel) : this(context.activity()) {
        if (listener == null) {
            context.finish()
        } else {
            this.listener = listener
            contextFragment = context
            this.data = data
            setAnchorView(anchorView)
        }
    }

    private fun initViews() {
        loadVoteData()
        // With no regular questions, setup stops here: the adapter, listeners and countdown are
        // never created.
        if (currentQuestion == null) return
        setupChoiceList()
        resetQuestionState()
        loadNewsContent()
        bindListeners()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun loadNewsContent() {
        // The guide button keeps its layout text unless the news title is non-empty.
        data.vote.news.title?.takeIf { it.isNotEmpty() }?.let {
            binding.buttonShowGuide.text = it
        }

        // Only the first news item's HTML is loaded into the WebView.
        data.vote.news.data?.takeIf { it.isNotEmpty() }?.let {
            binding.wvNewsContent.settings.javaScriptEnabled = true
            binding.wvNewsContent.loadDataWithBaseURL(
                null, it[0].newsDescription, "text/html", "UTF-8", null
            )
        }
    }

    private fun resetQuestionState() {
        setNextInputVisible(false)
        updateQuestionCounter()
        startCountDown()
    }


    private fun updateQuestionCounter() {
        val totalQuestions = data.vote.questions.size
        // The index is shown one-based; for example, questionIndex 0 of 5 questions passes "1" and
        // "5" to the format string, and the second label gets a trailing colon.
        binding.txtCurrentNumber.text =
            context.getString(R.string.current_question_voting, (questionIndex + 1).toString(), totalQuestions.toString())
        binding.txtQuestionNumber.text =
            context.getString(R.string.current_question_voting, (questionIndex + 1).toString(), totalQuestions.toString()) + ":"
    }

    private fun setupChoiceList() {
        val question = currentQuestion ?: return
        val isImage = question.isImageQuestion
        // On each pick, every choice is copied with isSelected set only on the picked id. The new
        // list is written back into currentQuestion.choices so the selection is still there when
        // the question is shown again after going back.
        choiceAdapter = VotingOptionAdapter(
            context,
            isImage,
            onOptionListener = { selectedChoice, selectedPosition ->
                showToast(selectedChoice.choiceText)
                choiceAdapter.onSelectOption(selectedPosition)
                val newChoices = currentQuestion?.choices?.map {
                    it.copy().apply { isSelected = selectedChoice.questionChoiceId == it.questionChoiceId }
                }
                choiceAdapter.submitList(newChoices)
                currentQuestion?.choices = newChoices!!.toMutableList()
            })

        choiceAdapter.submitList(question.choices)
        updateChoiceLayout(question)
        binding.listQuestionText.setNumRows(2)
        // From the lower row, moving down leaves the grid for the next button
        binding.listQuestionText.setOnFocusDirectionListener(object : CustomHorizontalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
                if (direction == View.FOCUS_DOWN) {
                    if (view.selectedPosition % 2 != 0) {
                        binding.buttonNext.requestFocus()
                        return true
                    }
                }
                return false
            }
        })
        // In the image grid, any down press leaves for the next button, whatever the selected
        // position.
        binding.listQuestionImage.setOnFocusDirectionListener(object : CustomHorizontalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
                if (direction == View.FOCUS_DOWN) {
                    binding.buttonNext.requestFocus()
                    return true
                }
                return false
            }
        })
        // Both grids share one adapter; updateChoiceLayout decides which one is visible.
        binding.listQuestionText.adapter = choiceAdapter
        binding.listQuestionImage.adapter = choiceAdapter
    }

    private fun showToast(message: String) {
        // Cancelling the previous toast stops quick successive picks from queuing messages.
        toast?.cancel()
        toast = Toast.makeText(context, context.getString(R.string.message_answer_selected, message), Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 20)
            show()
        }
    }

    private fun bindListeners() {
        binding.buttonNext.setOnFocusChangeListener { _, hasFocus ->
            binding.buttonNext.setTextColor(ContextCompat.getColor(context, if (hasFocus) R.color.color_black else R.color.color_white))
        }

        binding.buttonShowGuide.setOnFocusChangeListener { _, hasFocus ->
            binding.buttonShowGuide.setTextColor(ContextCompat.getColor(context, if (hasFocus) R.color.color_black else R.color.color_white))
        }

        binding.buttonNextFinalVoting.setOnFocusChangeListener { _, hasFocus ->
            binding.buttonNextFinalVoting.setTextColor(ContextCompat.getColor(context, if (hasFocus) R.color.color_black else R.color.color_white))
        }

        binding.buttonNext.setOnClickListener { handleNext() }
        // frameLayout9 is the back control of the description panel, and imageView7 closes the
        // whole overlay.
        binding.frameLayout9.setOnClickListener { setDescriptionVisible(false) }
        binding.imageView7.setOnClickListener {
            hide()
            contextFragment.hideVotingView()
        }
        binding.buttonShowGuide.setOnClickListener { setDescriptionVisible(true) }
        // buttonNextFinalVoting acts as a back button in both regular and final voting.
        binding.buttonNextFinalVoting.setOnClickListener { handleBack() }

        binding.imageView7.setOnFocusChangeListener { _, hasFocus ->
            binding.imageView10.setImageResource(if (hasFocus) R.drawable.ic_close_focus else R.drawable.ic_close)
        }

        binding.frameLayout9.setOnFocusChangeListener { _, hasFocus ->
            binding.imageView11.setImageResource(if (hasFocus) R.drawable.ic_back_voting_focus else R.drawable.ic_back_voting)
        }

        bindKeypad()
    }


    /**
     * Switching into final mode hides the choice list and shows the two inputs and the keypad,
     * with focus on the first digit. Switching out does the reverse and turns play-on-press back
     * on. Nothing happens when the vote has no final questions.
     */
    private fun setUpFinalVoting(isShown: Boolean) {
        data.finalVotes?.let {
            isFinalVoting = isShown
            // Example: with 3 final questions, the button reads finish only while
            // finalQuestionIndex is 2 and final mode is on.
            setNextButtonText(finalQuestionIndex == it.questions.size - 1 && isFinalVoting)
            setNextInputVisible(isShown)
            setChoiceListVisible(isShown)
            updateFinalVotingButtons(!isShown)
            if (!isShown) updateFirstQuestionState()
            contextFragment.activity().disablePressToPlay(isShown)
        }
    }

    private fun updateFirstQuestionState() {
        if (questionIndex == 0) {
            binding.buttonNextFinalVoting.isVisible = false
            binding.buttonNext.requestFocus()
        }
    }

    /**
     * A true argument hides the inputs, keypad and question text and moves focus to the
     * description back control. In either case, input one is reselected and highlighted.
     */
    private fun updateFinalVotingButtons(isFinalVoting: Boolean) {
        binding.apply {
            etAnswerFirst.isVisible = !isFinalVoting
            etAnswerSecond.isVisible = !isFinalVoting
            keypad.layoutKeypad.isVisible = !isFinalVoting
            txtQuestion.isVisible = !isFinalVoting
            etAnswerFirst.background = ContextCompat.getDrawable(context, R.drawable.background_input_voting_selected)
            etAnswerSecond.background = ContextCompat.getDrawable(context, R.drawable.background_input_voting)
            focusedInputIndex = 1
            if (isFinalVoting) {
                binding.frameLayout9.requestFocus()
                return
            }
            binding.keypad.btn1.requestFocus()
        }
    }

    private fun showFinalQuestion() {
        data.finalVotes?.let {
            val question = it.questions[finalQuestionIndex]
            currentQuestion = question
            binding.txtQuestion.text = question.questionText
            // The choice text is used as a placeholder only while the input is empty. Final
            // questions need at least two choices, because indices 0 and 1 are read here.
            binding.etAnswerFirst.hint = if (binding.etAnswerFirst.text.isEmpty()) question.choices[0].choiceText else ""
            binding.etAnswerSecond.hint = if (binding.etAnswerSecond.text.isEmpty()) question.choices[1].choiceText else ""
        }
    }

    private fun handleBack() {
        if (isFinalVoting) onBackPressed()
        else if (questionIndex > 0) {
            setNextButtonText(false)
            goToPreviousQuestion()
        }
    }

    private fun handleNext() {
        if (isFinalVoting) {
            // Both inputs must be non-empty before a text answer is recorded; otherwise only a
            // toast is shown.
            if (binding.etAnswerFirst.text.isNotEmpty() && binding.etAnswerSecond.text.isNotEmpty()) validateAndSubmit()
            else showToast("Bạn phải nhập đủ câu trả lời")
        } else {
            // checkSelected gates goToNextQuestion, which is what makes the non-null assertions in
            // recordChoiceAnswer hold.
            if (choiceAdapter.checkSelected()) goToNextQuestion()
            else showToast("Bạn phải chọn 1 câu trả lời")
        }
    }

    fun removeAnswerLast() {
        binding.buttonNext.requestFocus()
        // Drops the most recently recorded answer so it can be recorded again on the next press.
        answerSurveyModel.questions.removeLast()
    }

    fun onBackPressed() {
        // Pops the latest answer. On the first final question, that answer belongs to the last
        // regular question, because goToNextQuestion records it before entering final mode; the
        // view then returns to that question.
        data.finalVotes?.let {
            answerSurveyModel.questions.removeLast()
            if (finalQuestionIndex > 0) {
                finalQuestionIndex--
                currentQuestion = it.questions[finalQuestionIndex]
                showFinalQuestion()
            } else {
                setNextButtonText(false)
                currentQuestion = data.vote.questions[questionIndex]
                setUpFinalVoting(false)
            }
        }
    }

    private fun loadVoteData() {
        val vote = data.vote
        if (!vote.questions.isNullOrEmpty()) {
            val question = vote.questions[questionIndex]
            currentQuestion = question
            binding.model = question
            // The answer container is created only when there are regular questions.
            answerSurveyModel = AnswerVotingModel(vote.voteId, vote.voteName, vote.vpoint)
        }
        data.finalVotes
    }

    private fun setChoiceListVisible(isVisible: Boolean) {
        // An isImageQuestion value of "0" marks a text question; any other value uses the image
        // grid.
        if (currentQuestion?.isImageQuestion == "0") binding.listQuestionText.isVisible = !isVisible
        else binding.listQuestionImage.isVisible = !isVisible
    }

    private fun showCurrentQuestion() {
        currentQuestion = data.vote.questions[questionIndex]
        binding.model = currentQuestion
        currentQuestion?.let {
            updateChoiceLayout(it)
            choiceAdapter.updateData(it.choices, it.isImageQuestion)
        }
    }

    private fun updateChoiceLayout(question: VotingModel.Question) {
        val isTextQuestion = question.isImageQuestion == "0"
        setQuestionTextVisible(!isTextQuestion)
        with(binding) {
            if (isTextQuestion) {
                listQuestionText.isVisible = true
                listQuestionImage.isVisible = false
                imageQuestionKeypad.isVisible = false
            } else {
                val layoutParams = listQuestionImage.layoutParams
                // More than two image choices use -1, which is MATCH_PARENT. Otherwise the width
                // is 250dp per choice in pixels; for example, 2 choices give the pixel width of
                // 500dp.
                layoutParams.width = if (question.choices.size > 2) -1 else question.choices.size.times(DeviceUtils2.convertDpToPixel(context, 250))
                listQuestionImage.layoutParams = layoutParams
                listQuestionText.isVisible = false
                listQuestionImage.isVisible = true
                imageQuestionKeypad.isVisible = true
            }
        }
    }

    private fun goToPreviousQuestion() {
        // Pops the answer recorded when this question was left going forward, so the previous
        // answer can be chosen again.
        answerSurveyModel.questions.removeLast()
        questionIndex--
        updateFirstQuestionState()
        showCurrentQuestion()
        updateQuestionCounter()
    }

    private fun setNextButtonText(isFinish: Boolean) {
        binding.buttonNext.text = context.resources.getString(if (isFinish) R.string.action_finish else R.string.action_continue)
    }

    private fun recordChoiceAnswer() {
        currentQuestion?.let {
            val question = AnswerVotingModel.AnswerQuestionSurvey(it.questionId, it.questionText, it.questionType)
            // Only called after checkSelected has succeeded, so a selected option exists.
            question.question_choices.add(
                AnswerVotingModel.AnswerQuestionChoiceSurvey(
                    choiceAdapter.getOptionsSelected()!!.questionChoiceId,
                    choiceAdapter.getOptionsSelected()!!.choiceText
                )
            )
            answerSurveyModel.questions.add(question)
        }
    }

    fun recordTextAnswer() {
        currentQuestion?.let {
            // Each final question yields one entry holding both choices, each paired with the text
            // typed into its own input.
            val question = AnswerVotingModel.AnswerQuestionSurvey(it.questionId, it.questionText, it.questionType, "1")
            question.question_choices.add(
                AnswerVotingModel.AnswerQuestionChoiceSurvey(
                    it.choices[0].questionChoiceId,
                    it.choices[0].choiceText,
                    binding.etAnswerFirst.text.toString()
                )
            )
            question.question_choices.add(
                AnswerVotingModel.AnswerQuestionChoiceSurvey(
                    it.choices[1].questionChoiceId,
                    it.choices[1].choiceText,
                    binding.etAnswerSecond.text.toString()
                )
            )
            answerSurveyModel.questions.add(question)
        }
    }

    private fun goToNextQuestion() {
        // After the first answer exists, the back button becomes available.
        binding.buttonNextFinalVoting.isVisible = true
        recordChoiceAnswer()
        if (questionIndex < data.vote.questions.size - 1) {
            // questionIndex is incremented before the comparison. Example: with 3 questions and no
            // final votes, moving from 0 to 1 shows continue, and moving from 1 to 2 shows finish.
            setNextButtonText(++questionIndex == data.vote.questions.size - 1 && data.finalVotes == null)
            showCurrentQuestion()
            updateQuestionCounter()
        } else {
            // On the last regular question, the answers are submitted directly, or final voting
            // starts if final questions exist.
            if (data.finalVotes == null) {
                submitVotingResult()
            } else {
                setUpFinalVoting(true)
                showFinalQuestion()
            }
        }
    }

    /**
     * Opening the description shows the news WebView, hides the answer area for the current mode
     * and swaps the close button for the description back button. Closing it reverses this and
     * focuses the guide button.
     */
    private fun setDescriptionVisible(isVisible: Boolean) {
        with(binding) {
            wvNewsContent.isVisible = isVisible
            groupDescription.isVisible = isVisible
            if (isFinalVoting) updateFinalVotingButtons(isVisible)
            else {
                setChoiceListVisible(isVisible)
                setNextInputVisible(isVisible)
            }
            setActionButtonsVisible(isVisible)
            setButtonsVisible(isVisible)
            if (!isVisible) binding.buttonShowGuide.requestFocus()
        }
    }

    private fun setButtonsVisible(isVisible: Boolean) {
        with(binding) {
            buttonNext.isVisible = !isVisible
            buttonShowGuide.isVisible = !isVisible
            // The back button appears only when there is somewhere to go back to: a later regular
            // question or final mode.
            if (isVisible) buttonNextFinalVoting.isVisible = false
            else if (questionIndex > 0 || isFinalVoting) buttonNextFinalVoting.isVisible = true
        }
    }

    private fun setNextInputVisible(isVisible: Boolean) {
        // For text questions this toggles the counter and title labels; for image questions it
        // toggles the image keypad area.
        if (currentQuestion?.isImageQuestion == "0") setQuestionTextVisible(isVisible)
        else binding.imageQuestionKeypad.isVisible = !isVisible
    }

    private fun setQuestionTextVisible(isVisible: Boolean) {
        with(binding) {
            txtCurrentNumber.isVisible = !isVisible
            txtQuestionTitle.isVisible = !isVisible
            txtImageQuestion.isVisible = isVisible
        }
    }

    private fun setActionButtonsVisible(isVisible: Boolean) {
        with(binding) {
            imageView7.isVisible = !isVisible
            imageView10.isVisible = !isVisible
            frameLayout9.isVisible = isVisible
            imageView11.isVisible = isVisible
        }
    }

    /**
     * focusedInputIndex decides which input each key affects; btnChange is the only key that
     * changes it.
     */
    private fun bindKeypad() = with(binding.keypad) {
        listOf(btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9).forEach {
            it.setOnClickListener { _ ->
                when (focusedInputIndex) {
                    1 -> binding.etAnswerFirst.appendCharacter(it.text)
                    2 -> binding.etAnswerSecond.appendCharacter(it.text)
                }
            }
        }

        btnErase.setOnClickListener {
            when (focusedInputIndex) {
                1 -> binding.etAnswerFirst.deleteLastCharacter()
                2 -> binding.etAnswerSecond.deleteLastCharacter()
            }
        }

        // Returning true marks the long press as handled, so it clears the field without also
        // triggering the single-character erase.
        btnErase.setOnLongClickListener {
            when (focusedInputIndex) {
                1 -> binding.etAnswerFirst.setText("")
                2 -> binding.etAnswerSecond.setText("")
            }
            true
        }

        btnChange.setOnClickListener {
            if (focusedInputIndex == 1) {
                binding.etAnswerFirst.background = ContextCompat.getDrawable(context, R.drawable.background_input_voting)
                binding.etAnswerSecond.background = ContextCompat.getDrawable(context, R.drawable.background_input_voting_selected)
                focusedInputIndex = 2
            } else {
                binding.etAnswerSecond.background = ContextCompat.getDrawable(context, R.drawable.background_input_voting)
                binding.etAnswerFirst.background = ContextCompat.getDrawable(context, R.drawable.background_input_voting_selected)
                focusedInputIndex = 1
            }
        }

    }

    private fun startCountDown() {
        // countDown is read as seconds. Example: 3725 seconds gives 3,725,000 ms, shown as
        // 01:02:05 (1 hour, 62 − 60 = 2 minutes, 3725 − 3720 = 5 seconds).
        val countDown = data.vote.countDown.toInt().times(1000).toLong()
        countDownTimer = object : CountDownTimer(countDown, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                val display = "" + String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                binding.txtCountDown.text = context.getString(R.string.text_count_down_voting, display)
            }

            // When time runs out, the overlay closes the same way the close button does.
            override fun onFinish() {
                hide()
                contextFragment.hideVotingView()
            }
        }.start()
    }

    fun validateAndSubmit() {
        data.finalVotes?.let {
            // The current text answer is recorded and the next final question is shown, or the
            // answer is recorded and everything is submitted after the last one.
            if (finalQuestionIndex < it.questions.size - 1) {
                recordTextAnswer()
                currentQuestion = it.questions[++finalQuestionIndex]
                showFinalQuestion()
            } else {
                recordTextAnswer()
                submitVotingResult()
            }
        }
    }

    private fun submitVotingResult() {
        // Next stays disabled until enableButtonNext(true) is called, so repeated presses do not
        // resubmit while the fragment handles the result.
        enableButtonNext(false)
        contextFragment.submitVoting(answerSurveyModel, data.vote.voteId, data.vote.voteName, data.vote.vpoint.toString())
    }

    fun enableButtonNext(isEnable: Boolean) {
        binding.buttonNext.isEnabled = isEnable
    }

    fun hide() {
        if (anchorView == null || !isShowing) return
        anchorView?.removeView(this)
        isShowing = false
        // Cancelling here stops the countdown from calling hide and the fragment again after the
        // view has been removed.
        this.countDownTimer.cancel()
        contextFragment.activity().setEnableDelayPress(true)
        contextFragment.activity().disablePressToPlay(false)
    }

    fun show() {
        if (anchorView == null || isShowing) return
        // Delayed key presses are turned off while the overlay is up, and hide() turns them back
        // on.
        contextFragment.activity().setEnableDelayPress(false)
        val params = LayoutParams(-1, -1)
        anchorView?.addView(this, params)
        isShowing = true
    }

    private fun setAnchorView(anchor: ViewGroup) {
        anchorView = anchor
        val frameLayoutParams = LayoutParams(-1, -1)
        // Clears any earlier inflated layout before the new one is added, so repeated calls leave
        // a single copy.
        removeAllViews()
        val v: View = inflateRootView()
        addView(v, frameLayoutParams)
    }

    private fun inflateRootView(): View {
        // Inflation also runs initViews, so data loading, the adapter, the listeners and the
        // countdown all start from here.
        binding = ViewVotingBinding.inflate(LayoutInflater.from(context), null, false)
        initViews()
        return binding.root
    }

    /**
     * Replaces the answer controls with the success message and moves focus to the close button,
     * which becomes the only way out.
     */
    fun showVotingSuccess(message: String) {
        binding.buttonNext.isVisible = false
        binding.buttonNextFinalVoting.isVisible = false
        binding.buttonShowGuide.isVisible = false
        binding.etAnswerFirst.isVisible = false
        binding.etAnswerSecond.isVisible = false
        binding.txtQuestion.isVisible = false
        binding.keypad.layoutKeypad.isVisible = false
        binding.layoutVotingSuccess.isVisible = true
        binding.txtVotingSuccess.isVisible = true
        binding.txtVotingSuccess.text = message
        binding.imageView7.requestFocus()
    }

}
