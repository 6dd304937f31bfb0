/*
 * Describes one suggestion read from JSON: a question, the content items offered with it, and one
 * news block whose details list holds Info entries. Each SerializedName gives the JSON key a
 * property is read from, so details fills readMoreData despite the differing name.
 */
package vn.brivinia.mytvb2c.model

import unnamed.SerializedName

/**
 * Unlike its nested types, this class is not a data class, so it gets no generated equals,
 * hashCode or copy.
 */
class SuggestionModel(
    @SerializedName("suggestion_id") val suggestionId: String,
    @SerializedName("question_text") val questionText: String,
    @SerializedName("contents") val contents: List<Content>,
    @SerializedName("news") val news: NewsData
) {
    /**
     * Every field here, flags such as isMusic included, is a String, so callers convert values
     * themselves.
     */
    data class Content(
        @SerializedName("suggestion_content_id") val suggestionContentId: String,
        @SerializedName("content_id") val contentId: String,
        @SerializedName("content_name") val contentName: String,
        @SerializedName("content_type_id") val contentTypeId: String,
        @SerializedName("type_group") val typeGroup: String,
        @SerializedName("content_hor_poster") val contentHorPoster: String,
        @SerializedName("content_ver_poster") val contentVerPoster: String,
        @SerializedName("module_id") val moduleId: String,
        @SerializedName("module_text") val moduleText: String,
        @SerializedName("partition") val partition: String,
        @SerializedName("recommend") val recommend: String,
        @SerializedName("is_music") val isMusic: String
    )

    /**
     * Only singerAvatar and avatar are nullable, and readMoreData is a var that can be replaced
     * after parsing.
     */
    data class NewsData(
        @SerializedName("news_id") val newsId: String,
        @SerializedName("news_title") val newsTitle: String,
        @SerializedName("news_type") val newsType: String,
        @SerializedName("news_description") val newsDescription: String,
        @SerializedName("singer_sex") val singerSex: String,
        @SerializedName("singer_name") val singerName: String,
        @SerializedName("singer_avatar") val singerAvatar: String?,
        @SerializedName("singer_nation") val singerNation: String,
        @SerializedName("singer_birthday") val singerBirthday: String,
        @SerializedName("read_more_text") val readMoreText: String,
        @SerializedName("details") var readMoreData: List<Info>,
        @SerializedName("name") val name: String,
        @SerializedName("avatar") val avatar: String?
    )

    /**
     * newsDetailId is typed Int, while every other id in this file is a String.
     */
    data class Info(@SerializedName("news_detail_id") var newsDetailId: Int , @SerializedName("news_detail") var newsDetail : String)
}
