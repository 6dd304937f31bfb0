/*
 * Models a vote holding questions, each holding choices, in nested mutable lists that start empty.
 */
package vn.brivinia.mytvb2c.model

data class AnswerVotingModel(
    var vote_id: String,
    var vote_text: String,
    var vpoint: Int?,
    var questions: MutableList<AnswerQuestionSurvey> = mutableListOf()
) {
    /**
     * is_final is a String that defaults to "0", not a Boolean.
     */
    data class AnswerQuestionSurvey(
        var question_id: String,
        var question_text: String,
        var question_type: String,
        var is_final: String = "0",
        var question_choices: MutableList<AnswerQuestionChoiceSurvey> = mutableListOf()
    )

    /**
     * question_choice_answer defaults to an empty string until it is assigned.
     */
    data class AnswerQuestionChoiceSurvey(
        var question_choice_id: String,
        var question_choice_text: String,
        var question_choice_answer: String = ""
    )
}
