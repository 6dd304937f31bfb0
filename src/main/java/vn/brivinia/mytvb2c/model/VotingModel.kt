/*
 * Maps a voting JSON payload for Gson: a required current vote and an optional final vote, each
 * carrying its questions, their choices and related news. Data runs down the nesting Vote →
 * Question → Choice and Vote → News → NewsData. Numeric-looking fields such as order and
 * count_down are kept as strings.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

class VotingModel(
    @SerializedName("votes")
    val vote: Vote,
    @SerializedName("final_votes")
    val finalVotes: Vote?,
) {
    data class Vote(
        @SerializedName("vote_id")
        val voteId: String,
        @SerializedName("vote_name")
        val voteName: String,
        @SerializedName("vote_desc")
        val voteDesc: String,
        @SerializedName("count_down")
        val countDown: String,
        @SerializedName("vpoint")
        val vpoint: Int?,
        val questions: List<Question>,
        @SerializedName("news")
        val news: News,
    )

    /**
     * choices is a var, so the list can be replaced after parsing without copying the Question;
     * voteId and questionId tie it back to its parent Vote.
     */
    data class Question(
        @SerializedName("id")
        val id: String,
        @SerializedName("vote_id")
        val voteId: String,
        @SerializedName("question_id")
        val questionId: String,
        @SerializedName("order")
        val order: String?,
        @SerializedName("question_text")
        val questionText: String,
        @SerializedName("question_type")
        val questionType: String,
        @SerializedName("is_image_question")
        val isImageQuestion : String,
        @SerializedName("choices")
        var choices: List<Choice>,
        @SerializedName("expire_date")
        val expireDate: String,
    )

    /**
     * isSelected has no SerializedName, so Gson reads it under the key "isSelected"; as a var it
     * can be changed after parsing to track the current selection.
     */
    data class Choice(
        @SerializedName("question_choice_id")
        val questionChoiceId: String,

        @SerializedName("question_id")
        val questionId: String?,

        @SerializedName("choice_text")
        val choiceText: String,

        @SerializedName("choice_type")
        val choiceType: String,

        @SerializedName("order")
        val order: String?,

        @SerializedName("choice_image")
        val choiceImage: String,

        var isSelected: Boolean
    )

    /**
     * title is read from read_more_text and may be null, while data is declared non-null.
     */
    data class News(
        @SerializedName("read_more_text")
        val title: String?,
        @SerializedName("data")
        val data: List<NewsData>,
    )

    data class NewsData(
        @SerializedName("news_id")
        val newsId: String,

        @SerializedName("news_title")
        val newsTitle: String,

        @SerializedName("news_type")
        val newsType: String,

        @SerializedName("news_description")
        val newsDescription: String
    )
}
