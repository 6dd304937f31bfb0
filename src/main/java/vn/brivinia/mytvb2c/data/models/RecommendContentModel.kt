/*
 * Gson model of one recommended-content row: its heading text, sort order, poster layout code and
 * the related items shown in it.
 */
package vn.brivinia.mytvb2c.data.models

import com.google.gson.annotations.SerializedName

data class RecommendContentModel(
    @SerializedName("text")
    val text: String,
    @SerializedName("sort_order")
    val sortOrder: Int,
    @SerializedName("poster_layout")
    val posterLayout: Int,
    @SerializedName("related_list")
    val data: List<Data>
) {
    /**
     * Related items use upper-case JSON keys. Every field defaults to an empty string or zero, and
     * the name, type id and type group stay mutable after parsing.
     */
    data class Data(
        @SerializedName("CONTENT_ID")
        val contentId: String = "",
        @SerializedName("CONTENT_NAME")
        var contentName: String = "",
        @SerializedName("CONTENT_DESC")
        val contentDesc: String = "",
        @SerializedName("TYPE_ID")
        var typeId: String = "",
        @SerializedName("TYPE_GROUP")
        var typeGroup: Int = 0,
        @SerializedName("CONTENT_VER_POSTER")
        val contentVerPoster: String = "",
        @SerializedName("CONTENT_HOR_POSTER")
        val contentHorPoster: String = ""
    )
}
