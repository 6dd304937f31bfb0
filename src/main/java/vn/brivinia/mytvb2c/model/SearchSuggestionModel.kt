/*
 * Holds one search term from JSON with a mutable icon resource, initially 0.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

data class SearchSuggestionModel(
    @SerializedName("term")
    val term: String
) {
    var iconRes = 0
}
