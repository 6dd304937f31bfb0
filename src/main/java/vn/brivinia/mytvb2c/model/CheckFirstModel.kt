/*
 * Holds the single is_first flag parsed by Gson from a JSON response.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


data class CheckFirstModel(
    @field:SerializedName("is_first")
    val isFirst: Boolean
)
