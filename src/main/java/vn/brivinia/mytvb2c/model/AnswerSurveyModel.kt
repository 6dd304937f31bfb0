/*
 * Mutable tree of survey answers: a survey holds questions and each question holds choices, with
 * every list starting empty so callers can fill them in place.
 */
package vn.brivinia.mytvb2c.model

data class AnswerSurveyModel(
    var survey_id: String,
    var survey_text: String?,
    var vpoint: Int?,
    var questions: MutableList<AnswerQuestionSurvey> = arrayListOf()
) {

    data class AnswerQuestionSurvey(
        var question_id: String,
        var question_text: String,
        var question_type: String,
        var is_final: String = "0",
        var question_choices: MutableList<AnswerQuestionChoiceSurvey> = arrayListOf()
    )

    data class AnswerQuestionChoiceSurvey(
        var question_choice_id: String,
        var question_choice_text: String
    )
}
