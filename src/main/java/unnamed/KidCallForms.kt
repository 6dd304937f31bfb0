package unnamed

// Call forms of the kid profile's screens (the kids' home, the category grid) for members declared
// in another form.

// The stored notification-check values in the property form the kids' home reads them.
val SurveyPreferences.lastCheckNotificationGroup: Long get() = getLastCheckNotificationGroup()

val SurveyPreferences.durationCheckNotificationGroup: Long get() = getDurationCheckNotificationGroup()

val SurveyPreferences.notificationGroup: List<vn.brivinia.mytvb2c.model.NotificationModel> get() = getNotificationGroup()

val SurveyPreferences.alertShowedId: String get() = getAlertShowedId()

fun AppConfigStore.getApiMapping() = apiMapping
