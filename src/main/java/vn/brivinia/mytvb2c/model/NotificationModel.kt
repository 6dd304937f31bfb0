/*
 * Holds one notification record parsed from JSON. Each constructor property is bound to a
 * snake_case key by @SerializedName, so Gson fills it by that key rather than by the Kotlin name.
 * Most fields are nullable. seenStatus and popupLimit are var, so they can be changed after
 * parsing, and isRead is extra state kept in the class body with no @SerializedName key.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


/**
 * Property names do not always match their keys: the JSON key date_range fills time, and
 * day_reshow fills daReshow, so search by key when tracing a server field. The defaults on
 * notificationType, displayType, timeOut and contentSingle apply only when a Kotlin caller leaves
 * those arguments out.
 */
data class NotificationModel(
    @SerializedName("notification_id")
    val notificationId: Int?,
    @SerializedName("notification_full_desc")
    val notificationFullDesc: String?,
    @SerializedName("notification_type")
    val notificationType: String? = "",
    @SerializedName("category_id")
    val categoryId: String?,
    @SerializedName("content_id")
    val contentId: String?,
    @SerializedName("partition")
    val partition: String?,
    @SerializedName("display_type")
    val displayType: String? = null,
    @SerializedName("seen_status")
    var seenStatus: String?,
    @SerializedName("time_out")
    val timeOut: String? = null,
    @SerializedName("type_id")
    val typeId: String?,
    @SerializedName("content_name")
    val contentName: String?,
    @SerializedName("service_id")
    val serviceId: String?,
    @SerializedName("notification_title")
    val notificationTitle: String?,
    @SerializedName("notification_desc")
    val notificationDesc: String?,
    @SerializedName("notification_short_desc")
    val notificationShortDesc: String?,
    @SerializedName("popup_date_range")
    val popupDateRange: String?,
    @SerializedName("popup_time_range")
    val popupTimeRange: String?,
    @SerializedName("popup_limit")
    var popupLimit: Int?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("text_size")
    val textSize: String?,
    @SerializedName("text_background")
    val textBackground: String?,
    @SerializedName("text_speed")
    val textSpeed: String?,
    @SerializedName("screen_url")
    val screenUrl: String?,
    @SerializedName("module_cate_id")
    val moduleCateId: String?,
    @SerializedName("module_type_id")
    val moduleTypeId: String?,
    @SerializedName("product_list")
    val productList: String?,
    @SerializedName("type_group")
    val typeGroup: Int?,
    @SerializedName("is_play_content")
    val isPlayContent: Int?,
    @SerializedName("content_single")
    val contentSingle: Int? = 1,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("date_range")
    val time: String?,
    @SerializedName("screen_name")
    val screenName: String?,
    @SerializedName("popup_style")
    val popupStyle: String?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("package_id")
    val packageId: String?,
    @SerializedName("start_date_number")
    val startDateNumber: Long,
    @SerializedName("is_linkable")
    val isLinkable: Int,
    @SerializedName("linkable_type")
    val linkableType: Int,
    @SerializedName("survey_id")
    val surveyId: Int,
    @SerializedName("module_id_linkable")
    val moduleIdLinkable: String,
    @SerializedName("module_type_id_linkable")
    val moduleTypeIdLinkable: String,
    @SerializedName("is_reminder")
    val isReminder: Int,
    @SerializedName("day_reshow")
    val daReshow: Int
) {
    // Declared in the body rather than the constructor, so it is left out of equals, hashCode,
    // toString and copy. Two instances that differ only in isRead compare equal, and a copy starts
    // with it false.
    var isRead: Boolean = false
}
