package vn.brivinia.mytvb2c.model

import unnamed.JsonName

/**
 * Every constructor property, including the mutable seenStatus and popupLimit, feeds the generated
 * equals and hashCode, so changing either after the instance is stored as a hash set element or
 * map key makes it unfindable. The property time is bound to the date_range key, not to a time
 * key.
 */
data class NotificationModel(
    @JsonName("notification_id")
    val notificationId: Int?,
    @JsonName("notification_full_desc")
    val notificationFullDesc: String?,
    @JsonName("notification_type")
    val notificationType: String? = "",
    @JsonName("category_id")
    val categoryId: String?,
    @JsonName("content_id")
    val contentId: String?,
    @JsonName("partition")
    val partition: String?,
    @JsonName("display_type")
    val displayType: String? = null,
    @JsonName("seen_status")
    var seenStatus: String?,
    @JsonName("time_out")
    val timeOut: String? = null,
    @JsonName("type_id")
    val typeId: String?,
    @JsonName("content_name")
    val contentName: String?,
    @JsonName("service_id")
    val serviceId: String?,
    @JsonName("notification_title")
    val notificationTitle: String?,
    @JsonName("notification_desc")
    val notificationDesc: String?,
    @JsonName("notification_short_desc")
    val notificationShortDesc: String?,
    @JsonName("popup_date_range")
    val popupDateRange: String?,
    @JsonName("popup_time_range")
    val popupTimeRange: String?,
    @JsonName("popup_limit")
    var popupLimit: Int?,
    @JsonName("text_color")
    val textColor: String?,
    @JsonName("text_size")
    val textSize: String?,
    @JsonName("text_background")
    val textBackground: String?,
    @JsonName("text_speed")
    val textSpeed: String?,
    @JsonName("screen_url")
    val screenUrl: String?,
    @JsonName("module_cate_id")
    val moduleCateId: String?,
    @JsonName("module_type_id")
    val moduleTypeId: String?,
    @JsonName("product_list")
    val productList: String?,
    @JsonName("type_group")
    val typeGroup: Int?,
    @JsonName("is_play_content")
    val isPlayContent: Int?,
    @JsonName("content_single")
    val contentSingle: Int? = 1,
    @JsonName("banner")
    val banner: String?,
    @JsonName("date_range")
    val time: String?,
    @JsonName("screen_name")
    val screenName: String?,
    @JsonName("popup_style")
    val popupStyle: String?,
    @JsonName("product_id")
    val productId: String?,
    @JsonName("package_id")
    val packageId: String?,
    @JsonName("start_date_number")
    val startDateNumber: Long,
    @JsonName("is_linkable")
    val isLinkable: Int,
    @JsonName("linkable_type")
    val linkableType: Int,
    @JsonName("survey_id")
    val surveyId: Int,
    @JsonName("module_id_linkable")
    val moduleIdLinkable: String,
    @JsonName("module_type_id_linkable")
    val moduleTypeIdLinkable: String,
    @JsonName("is_reminder")
    val isReminder: Int,
    @JsonName("day_reshow")
    val daReshow: Int
) {
    // Declared outside the primary constructor, so equals, hashCode, toString and copy ignore it;
    // a copy() always starts at false even when the source was marked read.
    var isRead: Boolean = false
}
