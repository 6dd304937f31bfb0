/*
 * Holds one interest entry mapped from JSON keys by Gson; isSelected has no key annotation and
 * starts false unless set.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

data class AccountProfileFavouriteModel(
    @SerializedName("INTEREST_ID")
    val interestId: String,
    @SerializedName("INTEREST_IMG")
    val interestImg: String,
    @SerializedName("INTEREST_NAME")
    val interestName: String,
    @SerializedName("STATUS")
    val status: String,
    var isSelected: Boolean = false
)
