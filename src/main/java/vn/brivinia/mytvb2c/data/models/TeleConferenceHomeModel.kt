/*
 * Holds one teleconference entry read from JSON through Gson's @SerializedName, with each property
 * bound to an upper-case key. Flags such as IS_TVOD and IS_ROLL_CALL stay as strings, while
 * IS_LIVE is an Int.
 */
package vn.brivinia.mytvb2c.data.models

import com.google.gson.annotations.SerializedName


/**
 * LST_RELATED nests entries of this same type, so related items can carry their own related lists.
 * The list is nullable and defaults to empty.
 */
data class TeleConferenceHomeModel(
    @SerializedName("TELECONFERENCE_ID")
    val id: String,
    @SerializedName("TELECONFERENCE_NAME")
    val name: String,
    @SerializedName("TELECONFERENCE_DESC")
    val desc: String,
    @SerializedName("TELECONFERENCE_POSTER")
    val poster: String,
    @SerializedName("START_TIME")
    val startTime: String,
    @SerializedName("END_TIME")
    val endTime: String,
    @SerializedName("MF_CODE")
    val mfCode: String,
    @SerializedName("TVOD")
    val tvod: String,

    @SerializedName("CONTENT_ID")
    val contentId: String,
    @SerializedName("IS_TVOD")
    val isTvod: String,
    @SerializedName("IS_ROLL_CALL")
    val isRollCall: String,
    @SerializedName("NOTIFY")
    val notify: String,
    @SerializedName("TELECONFERENCE_MEMBER_ID")
    val memberId: String,
    @SerializedName("IS_LIVE")
    val isLive: Int,
    @SerializedName("LST_RELATED")
    val relatedList: MutableList<TeleConferenceHomeModel>? = mutableListOf()

)
