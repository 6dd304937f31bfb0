package vn.brivinia.mytvb2c.data.models

import unnamed.eg2

/**
 * Related entries reuse this same type, so each one can carry its own related list. That list
 * defaults to an empty mutable list but may also be null.
 */
data class TeleConferenceHomeModel(
    @eg2("TELECONFERENCE_ID")
    val id: String,
    @eg2("TELECONFERENCE_NAME")
    val name: String,
    @eg2("TELECONFERENCE_DESC")
    val desc: String,
    @eg2("TELECONFERENCE_POSTER")
    val poster: String,
    @eg2("START_TIME")
    val startTime: String,
    @eg2("END_TIME")
    val endTime: String,
    @eg2("MF_CODE")
    val mfCode: String,
    @eg2("TVOD")
    val tvod: String,

    @eg2("CONTENT_ID")
    val contentId: String,
    @eg2("IS_TVOD")
    val isTvod: String,
    @eg2("IS_ROLL_CALL")
    val isRollCall: String,
    @eg2("NOTIFY")
    val notify: String,
    @eg2("TELECONFERENCE_MEMBER_ID")
    val memberId: String,
    @eg2("IS_LIVE")
    val isLive: Int,
    @eg2("LST_RELATED")
    val relatedList: MutableList<TeleConferenceHomeModel>? = mutableListOf()

)
