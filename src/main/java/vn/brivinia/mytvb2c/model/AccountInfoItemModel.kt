/*
 * Gson title and value row for account info.
 */
package vn.brivinia.mytvb2c.model

import unnamed.toMd5
import com.google.gson.annotations.SerializedName

data class AccountInfoItemModel(
    @SerializedName("title") val title: String,
    @SerializedName("value") val value: String
) {
    /**
     * Recomputed by toMd5 on every read.
     */
    val id get() = toMd5(title + value)
}
