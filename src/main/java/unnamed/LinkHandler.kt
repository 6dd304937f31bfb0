/*
 * Decides whether an incoming NotificationModel should appear on screen and in what form, then
 * shows it as a center, toast, full-description, product, quick, scrolling-text or reminder
 * dialog. receiveNotification is the entry point. It filters by survey state, open dialogs,
 * screen, type, display type and product, then shows types 1 and 2 directly and passes types 3, 4
 * and 6 to checkNotification. That method matches the current fragment, checks the popup date and
 * time windows, applies the show limit and calls dispatchPopup. Notifications that cannot be shown
 * yet are stored through SurveyPreferences. The dialog fields are shared state, and
 * receiveNotification and checkNotification dismiss the held dialogs before showing new ones.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.joda.time.Hours
import org.joda.time.format.DateTimeFormat
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.model.LogNotificationModel
import vn.brivinia.mytvb2c.model.NotificationModel
import vn.brivinia.mytvb2c.views.home.MainActivity
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity

object LinkHandler {
    /**
     * Each field holds the last dialog of its kind that the show methods created, so that it can
     * be closed later. Because this is an object, the fields are shared by all callers. The toast
     * is closed only by dismissToastNotification, and the other five only by
     * dismissAllNotification.
     */
    var toastNotification: ToastNotificationDialog? = null
        var centerNotification: CenterNotificationDialog? = null
        var fullDescNotification: FullDescNotificationDialog? = null
        var productNotification: ProductNotificationDialog? = null
        var quickNotification: QuickNotificationDialog? = null
        var reminderNotification: ReminderNotificationDialog? = null
    /**
     * Forwards the notification's id, full description, background and timeout to the activity's
     * scrolling text view. A missing id becomes 0 and a missing description becomes an empty
     * string. timeOut is asserted non-null, which holds when the call comes from
     * showScrollingTextNotification, because that method returns early on a null timeOut.
     */
    fun showScrollingText(context: BaseActivity, notificationModel: NotificationModel) {
            val id = notificationModel.notificationId ?: 0
            val desc = notificationModel.notificationFullDesc ?: ""
            val bg = notificationModel.textBackground
            val textColor = notificationModel.textSpeed ?: ""
            val time = notificationModel.timeOut!!.toLong()
            context.setTextScrollTextView(id, desc, bg, textColor, time, true)
        }

    /**
     * Opens the target that a linkable notification points to. linkableType 4 opens a survey, and
     * only on MainActivity. Otherwise screenName picks the target: search starts the search
     * service, setting opens support with action 0, and product opens the product list with the
     * billNumber supplied by the dialog. The listed service keys start the service named by
     * moduleIdLinkable, and home pops back to the root fragment. A screenName that matches none of
     * these keys does nothing.
     */
    fun onLinkable(activity: BaseActivity, notify: NotificationModel, billNumber: String = "") {
        if (notify.linkableType == 4) {
            if (activity is MainActivity) {
                activity.showSurveyLinkable(notify.surveyId.toString(), notify.notificationId.toString())
            }
        } else {
            val screenName = notify.screenName
            if (screenName == ScreenKey.KEY_SEARCH.value) {
                ServiceLauncher.startService(
                    activity,
                    HomepageServiceModel.createSimple(ServiceType.Search.value),
                    ScreenReferModel(refer = "notification")
                )
            } else if (screenName == ScreenKey.KEY_SETTING.value) {
                activity.gotoSupport(actionId = 0, screeReferModel = ScreenReferModel(refer = "notification"))
            } else if (screenName == ScreenKey.KEY_PRODUCT.value) {
                ProductNavigator.gotoProductList(activity, billNumber = billNumber)
            } else if(screenName == ScreenKey.KEY_LIVE.value
                || screenName == ScreenKey.KEY_TVOD.value
                || screenName == ScreenKey.KEY_VOD.value
                || screenName == ScreenKey.KEY_KID.value
                || screenName == ScreenKey.KEY_NEWS.value
                || screenName == ScreenKey.KEY_PCS.value
                || screenName == ScreenKey.KEY_LAMDEP.value
                || screenName == ScreenKey.KEY_TVSHOWS.value
                || screenName == ScreenKey.KEY_SPORT.value
                || screenName == ScreenKey.KEY_KARAOKE.value
                || screenName == ScreenKey.KEY_MUSIC.value
                || screenName == ScreenKey.KEY_4K.value
                || screenName == ScreenKey.KEY_GALAXYPLAY.value
                || screenName == ScreenKey.KEY_DANET.value
                || screenName == ScreenKey.KEY_CEESHOW.value
                || screenName == ScreenKey.KEY_LIVESTREAM.value
                || screenName == ScreenKey.KEY_DAOTAO.value
                || screenName == ScreenKey.KEY_DACSAC.value
                || screenName == ScreenKey.KEY_VTVCABON.value
                || screenName == ScreenKey.KEY_CHANNEL.value
                || screenName == ScreenKey.KEY_MOVIE.value
                || screenName == ScreenKey.KEY_HBO.value
                || screenName == ScreenKey.KEY_CLIP.value
                || screenName == ScreenKey.KEY_ENTERTAIMENT.value
                || screenName == ScreenKey.KEY_SHOPPING.value
                || screenName == ScreenKey.KEY_MYPLUS.value
                || screenName == ScreenKey.KEY_CLOUDGAME.value
                || screenName == ScreenKey.KEY_FEATURE.value
                || screenName == ScreenKey.KEY_APPSTORE.value
            ) {
                // Service links are started only from MainActivity; on any other activity these
                // keys are ignored.
                if (activity is MainActivity) {
                    ServiceLauncher.startServiceLink(activity, notify.moduleIdLinkable, screenReferModel = ScreenReferModel(refer = "notification"))
                }
            } else if (screenName == ScreenKey.KEY_HOME.value) {
                activity.fragmentHelper.popToRootFragment()
            }
        }
    }

    /**
     * Returns true once the stored show count for notifyId has reached limit, for example count 2
     * with limit 2 gives true and count 1 with limit 2 gives false. An empty or absent store
     * always gives false. If the store has entries but none for this id, the count is taken as 0,
     * so a limit of 0 or less already counts as reached.
     */
    fun isPopupLimitReached(notifyId: Int, limit: Int): Boolean {
        val notificationShowLimit = SurveyPreferences.getNotificationShowLimit()
        if (notificationShowLimit != null && notificationShowLimit.isNotEmpty()) {
            val shownCount = notificationShowLimit[notifyId] ?: 0
            return shownCount >= limit
        }
        return false
    }

    /**
     * Shows the center dialog and records its id as shown, returning false without showing
     * anything when timeOut is null. The timeout, converted to an integer, is passed as the third
     * argument, and a missing id becomes 1. The callback is told whether the notification is
     * linkable (type "6" or isLinkable 1), so that a tap can open its link.
     */
    fun showCenterNotification(activity: BaseActivity, model: NotificationModel): Boolean {
        val dialog = CenterNotificationDialog
        val timeOut = model.timeOut ?: return false
        val linkable = model.notificationType == "6" || model.isLinkable == 1
        val desc = model.notificationDesc ?: ""
        val content = model.notificationTitle ?: ""
        val position = timeOut.toInt()
        val categoryId = model.categoryId
        val id = model.notificationId ?: 1
        val screenName = activity.currentFragment?.screenName ?: ""
        centerNotification = dialog.newInstance(content, desc, position, categoryId, id, screenName)
        centerNotification?.setCallback(CenterNotificationCallback(linkable, activity, model))
        centerNotification?.show(activity.supportFragmentManager, "Notification")
        SurveyPreferences.saveAlertShowedId(model.notificationId.toString())
        return true
    }

    /**
     * Handles the view action of the center dialog. Linkable notifications go through onLinkable
     * with the bill number the dialog supplies. Otherwise categoryId 1 opens support with action
     * 9, and categoryId 2 plays the content, logged with LogNotificationModel code 1 and referrer
     * notification_alert. A null categoryId or any other value does nothing.
     */
    internal class CenterNotificationCallback(
        val linkable: Boolean,
        val activity: BaseActivity,
        val model: NotificationModel
    ) : BaseNotificationDialog.NotificationCallback {
        override fun onView(billNumber: String) {
            if (linkable) {
                onLinkable(activity, model, billNumber = billNumber)
            } else {
                val categoryId = model.categoryId ?: return
                when (categoryId.toInt()) {
                    1 -> {
                        activity.gotoSupport(actionId = 9)
                    }
                    2 -> {
                        ContentPlayer.goNext(
                            activity,
                            model,
                            LogNotificationModel(model.notificationId ?: 0, 1),
                            ScreenReferModel(refer = "notification_alert")
                        )
                    }
                }
            }
        }
    }
    /**
     * Builds the full-description dialog, keeps it in fullDescNotification and shows it. Its
     * inputs are the full description, the play flag (isPlayContent 1), the category, the id (0 if
     * missing), the timeout (0 if missing) and the current screen name. Unlike the center dialog,
     * it is shown even with a null timeOut and its id is not recorded as shown.
     */
    fun showFullDescNotification(activity: BaseActivity, model: NotificationModel) {
        val dialog = FullDescNotificationDialog
        val play = model.isPlayContent == 1
        val linkable = model.notificationType == "6" || model.isLinkable == 1
        val desc = model.notificationFullDesc ?: ""
        val categoryId = model.categoryId
        val id = model.notificationId ?: 0
        val time = model.timeOut?.toInt() ?: 0
        val screenName = activity.currentFragment?.screenName ?: ""
        fullDescNotification = dialog.newInstance(desc, play, categoryId, id, linkable, time, screenName)
        fullDescNotification?.setCallback(FullDescNotificationCallback(linkable, activity, model))
        fullDescNotification?.show(activity.supportFragmentManager, FullDescNotificationDialog::class.java.simpleName)
    }

    /**
     * Opens the link when the notification is linkable. Otherwise it plays the content with
     * LogNotificationModel code 3 and referrer notification_popup, whatever the category.
     */
    internal class FullDescNotificationCallback(val linkable: Boolean, val activity: BaseActivity, val model: NotificationModel) : BaseNotificationDialog.NotificationCallback {
        override fun onView(billNumber: String) {
            if (linkable) {
                onLinkable(activity, model, billNumber = billNumber)
            } else {
                ContentPlayer.goNext(
                    activity,
                    model,
                    LogNotificationModel(model.notificationId ?: 0, 3),
                    ScreenReferModel(refer = "notification_popup")
                )
            }
        }
    }
    /**
     * Serves types 3, 4 and 6 for receiveNotification, only on MainActivity, and returns true only
     * when a popup was dispatched. A notification is shown when the current fragment is its
     * target, today falls in one of its date ranges and a time range, and, for a replay with
     * alreadyShowed, its show limit is not reached. In the other cases it is usually handed to
     * saveNotificationLocal unless alreadyShowed is set.
     */
    fun checkNotification(context: BaseActivity, notificationModel: NotificationModel, alreadyShowed: Boolean): Boolean {
        if (context !is MainActivity)
            return false
        var renderNotification: NotificationModel? = null
        // Type 4 is stored first in every case. Inside its date and time window it takes the
        // scrolling-text path, whose result ends this check. Outside the window it continues to
        // screen matching like the other types.
        if (notificationModel.notificationType == "4") {
            SurveyPreferences.saveNotificationLocal(notificationModel)
            if (isInPopupDateRange(notificationModel)) {
                return showScrollingTextNotification(context, notificationModel)
            } else if (!alreadyShowed) {
                SurveyPreferences.saveNotificationLocal(notificationModel)
            }
        }
        // An empty screenUrl leaves no screen to match, so nothing further is shown or stored.
        if (notificationModel.screenUrl == "")
            return false
        // Returns notificationModel when the given fragment is the screen it targets, and null
        // otherwise. Home and home-tab fragments need screenUrl "home". Service fragments for the
        // listed services need screenUrl equal to their serviceId, and the clip service also needs
        // screenTypeId equal to moduleTypeId. Category fragments match on moduleTypeId and
        // moduleCateId alone, without looking at screenUrl. Any other fragment type, or null,
        // gives null.
        fun checkRender(fragment: BaseFragment?): NotificationModel? {
            fragment ?: return null
            var notification: NotificationModel? = null
            when (fragment) {
                is HomeFragment -> {
                    if (notificationModel.screenUrl == "home") {
                        notification = notificationModel
                    }
                }
                is ServiceFragment -> {
                    val idContent = fragment.serviceId
                    if (idContent == ServiceType.CHANNEL.value
                        || idContent == ServiceType.MOVIE.value
                        || idContent == ServiceType.MUSIC.value
                        || idContent == ServiceType.HBO.value
                        || idContent == ServiceType.CONTENT4K.value
                        || idContent == ServiceType.DANET.value
                        || idContent == ServiceType.GalaxyPlay.value
                    ) {
                        if (notificationModel.screenUrl == idContent) {
                            notification = notificationModel
                        }
                    } else if (idContent == ServiceType.CLIP.value) {
                        val mWebPlayId = fragment.screenTypeId
                        if (notificationModel.screenUrl == idContent && mWebPlayId == notificationModel.moduleTypeId) {
                            notification = notificationModel
                        }
                    }
                }
                is CategoryFragment -> {
                    val mWebPlayId = fragment.screenTypeId
                    val mWebCateId = fragment.screenCateId
                    if (mWebPlayId == notificationModel.moduleTypeId && mWebCateId == notificationModel.moduleCateId) {
                        notification = notificationModel
                    }
                }
                is HomeTabFragment -> {
                    if (notificationModel.screenUrl == "home") {
                        notification = notificationModel
                    }
                }
            }
            return notification
        }
        renderNotification = checkRender(context.currentFragment)
        // Not on the target screen: unless this call is a replay, the notification is stored, and
        // nothing is reported as shown.
        if (renderNotification == null) {
            if (!alreadyShowed) {
                SurveyPreferences.saveNotificationLocal(notificationModel)
            }
            return false
        }
        // Limit handling differs by source. For a replay, the stored show count is compared with
        // popupLimit, a missing limit counting as 0, and saveNotificationShowLimit is called
        // before showing. For a fresh notification, popupLimit counts the shows that remain: a
        // limit of 3 is stored back as 2, a limit of 1 removes the stored copy, and a null limit
        // is stored unchanged.
        if (isInPopupDateRange(notificationModel)) {
            val limit = notificationModel.popupLimit
            if (alreadyShowed) {
                if (isPopupLimitReached(notificationModel.notificationId ?: 0, limit ?: 0)) {
                    return false
                } else {
                    SurveyPreferences.saveNotificationShowLimit(notificationModel.notificationId ?: 0)
                }
            } else {
                if (limit == null || limit != 1) {
                    if (limit != null) {
                        notificationModel.popupLimit = limit - 1
                    }
                    SurveyPreferences.saveNotificationLocal(notificationModel)
                } else {
                    SurveyPreferences.removeNotificationLocal(notificationModel)
                }
            }
            // Closes and clears every dialog held in the five popup fields before dispatchPopup
            // may fill one of them.
            dismissAllNotification()
            dispatchPopup(context, renderNotification)
            return true
        } else {
            if (!alreadyShowed) {
                SurveyPreferences.saveNotificationLocal(notificationModel)
            }
            return false
        }
    }
    /**
     * Takes the same inputs and defaults as showFullDescNotification, but builds
     * ProductNotificationDialog and keeps it in productNotification.
     */
    fun showProductNotification(activity: BaseActivity, model: NotificationModel) {
        val dialog = ProductNotificationDialog
        val play = model.isPlayContent == 1
        val linkable = model.notificationType == "6" || model.isLinkable == 1
        val desc = model.notificationFullDesc ?: ""
        val categoryId = model.categoryId
        val id = model.notificationId ?: 0
        val time = model.timeOut?.toInt() ?: 0
        val screenName = activity.currentFragment?.screenName ?: ""
        productNotification = dialog.newInstance(desc, play, categoryId, id, linkable, time, screenName)
        productNotification?.setCallback(ProductNotificationCallback(linkable, activity, model))
        productNotification?.show(activity.supportFragmentManager, ProductNotificationDialog::class.java.simpleName)
    }

    /**
     * Behaves like FullDescNotificationCallback: it opens the link when the notification is
     * linkable, and otherwise plays the content with code 3 and referrer notification_popup.
     */
    internal class ProductNotificationCallback(val linkable: Boolean, val activity: BaseActivity, val model: NotificationModel) : BaseNotificationDialog.NotificationCallback {
        override fun onView(billNumber: String) {
            if (linkable) {
                onLinkable(activity, model, billNumber = billNumber)
            } else {
                ContentPlayer.goNext(
                    activity,
                    model,
                    LogNotificationModel(model.notificationId ?: 0, 3),
                    ScreenReferModel(refer = "notification_popup")
                )
            }
        }
    }
    /**
     * dismissAllowingStateLoss lets a DialogFragment close even after the activity has saved its
     * state, where a plain dismiss would throw. Clearing the fields afterwards drops the
     * references, so a later call does not dismiss the same dialogs again.
     */
    fun dismissAllNotification() {
        centerNotification?.dismissAllowingStateLoss()
        fullDescNotification?.dismissAllowingStateLoss()
        productNotification?.dismissAllowingStateLoss()
        quickNotification?.dismissAllowingStateLoss()
        reminderNotification?.dismissAllowingStateLoss()

        centerNotification = null
        fullDescNotification = null
        productNotification = null
        quickNotification = null
        reminderNotification = null
    }
    /**
     * The toast is kept out of dismissAllNotification, so center dialogs and popups can replace
     * each other without closing a toast. Only the type 2 path of receiveNotification calls this,
     * just before it shows a new toast.
     */
    fun dismissToastNotification() {
        toastNotification?.dismissAllowingStateLoss()
        toastNotification = null
    }
    /**
     * Shows the quick dialog with the title, full description, categoryId and id (0 if missing).
     * No callback is attached, so this dialog has no view action wired from here.
     */
    fun showQuickNotification(activity: BaseActivity, model: NotificationModel) {
        val dialog = QuickNotificationDialog
        val content = model.notificationTitle ?: ""
        val desc = model.notificationFullDesc ?: ""
        val position = model.categoryId
        val id = model.notificationId ?: 0
        quickNotification = dialog.newInstance(content, desc, position, id)
        quickNotification?.show(activity.supportFragmentManager, QuickNotificationDialog::class.java.simpleName)
    }

    /**
     * Returns false and does nothing when timeOut is null. Otherwise runOnUiThread runs
     * showScrollingText at once if this is the UI thread, or posts it there. The result is false
     * in both cases, so checkNotification reports type 4 scrolling text as not dispatched.
     */
    fun showScrollingTextNotification(activity: BaseActivity, model: NotificationModel): Boolean {
        model.timeOut ?: return false
        activity.runOnUiThread {
            showScrollingText(activity, model)
        }
        return false
    }
    /**
     * Mirrors showCenterNotification without a title or callback: it shows the toast and records
     * the id as shown. A null timeOut returns false, and a missing id becomes 0.
     */
    fun showToastNotification(activity: BaseActivity, model: NotificationModel): Boolean {
        val timeOut = model.timeOut ?: return false
        val desc = model.notificationDesc ?: ""
        val position = timeOut.toInt()
        val categoryId = model.categoryId
        val id = model.notificationId ?: 0
        val screenName = activity.currentFragment?.screenName ?: ""
        toastNotification = ToastNotificationDialog.newInstance(desc, position, categoryId, id, screenName)
        toastNotification?.show(activity.supportFragmentManager, "Notification")
        SurveyPreferences.saveAlertShowedId(model.notificationId.toString())
        return true
    }
    /**
     * Decides whether to show the reminder dialog, using the record saved by showReminder. That
     * record holds the notification data, date_showed, click_pay and the date and time range keys
     * used last time. The method returns true only when a reminder was shown. A null timeOut, or a
     * do-not-show flag set to true, stops it at once.
     */
    fun handleNotificationReminder(activity: BaseActivity, obj: NotificationModel): Boolean {
        // Handles a first showing: it needs a date range containing today and, within it, a
        // current time range, and the pair of range keys found is saved with the reminder.
        fun tryShowReminder(data: NotificationModel): Boolean {
            val range = findPopupDateRange(data) ?: return false
            showReminder(activity, data, range.first, range.second)
            return true
        }

        // Shows the reminder again once the configured number of hours has passed since it was last shown
        fun checkLastOfUserSatisfaction(data: NotificationModel, lastUserSatisfaction: JsonObject, rangeDateShowed: String?, rangeTimeShowed: String?): Boolean {
            // The stored and current times are each printed and parsed with the same
            // second-precision pattern, and Hours.hoursBetween then counts whole hours. The
            // reminder reappears only when that count equals daReshow exactly. With daReshow 4, a
            // last showing at 10:15:00 and now 14:20:00 gives 4 and shows it; at 15:20:00 the
            // count is 5 and nothing is shown. A daReshow of 0 or less never reshows.
            val now = AppConfigStore.currentTime
            val limit = data.daReshow
            if (limit > 0) {
                val storeTime = JsonUtils.getString(lastUserSatisfaction, "date_showed")
                val timeFormat = "yyyy-MM-dd HH:mm:ss"
                val nowStr = JsonUtils.toStringDateWithFormat(now, timeFormat)
                val localNowDateTime = DateTimeFormat.forPattern(timeFormat).parseDateTime(nowStr)
                val resultTime = DateTimeFormat.forPattern(timeFormat).print(localNowDateTime)
                val localNowDateTime2 = DateTimeFormat.forPattern(timeFormat).parseDateTime(resultTime)
                val storeTimePresent = DateTimeFormat.forPattern(timeFormat).parseDateTime(storeTime)
                val resultTimePresent = DateTimeFormat.forPattern(timeFormat).print(storeTimePresent)
                val storeTimePresent2 = DateTimeFormat.forPattern(timeFormat).parseDateTime(resultTimePresent)
                val h = Hours.hoursBetween(storeTimePresent2, localNowDateTime2)
                val hours = h.hours
                if (hours == limit) {
                    showReminder(activity, data, rangeDateShowed, rangeTimeShowed)
                    return true
                }
            }
            return false
        }

        if (obj.timeOut == null)
            return false
        if (SurveyPreferences.getStatusDoNotShowReminderNotification() == true)
            return false
        val lastUserSatisfaction = SurveyPreferences.getReminderNotificationShowed()
        if (lastUserSatisfaction == null) {
            return tryShowReminder(obj)
        } else {
            val parser = JsonParser()

            val data = JsonUtils.getString(lastUserSatisfaction, "data")
            val newData = GsonProvider.convertToString(obj)
            // The stored and current notifications are compared as parsed JSON trees, so
            // whitespace in the strings does not matter, but any changed value counts as a new
            // notification.
            val isSame = parser.parse(data) == parser.parse(newData)
            if (isSame) {
                // Only an explicit click_pay of false continues; any other value means no further
                // reminder for this notification.
                val clickPay = JsonUtils.getBoolean(lastUserSatisfaction, "click_pay")
                if (clickPay == false) {
                    val dateShowed = JsonUtils.getString(lastUserSatisfaction, "date_showed")
                    val rangeDateShowed = JsonUtils.getString(lastUserSatisfaction, "range_date_showed")
                    val rangeTimeShowed = JsonUtils.getString(lastUserSatisfaction, "range_time_showed")
                    // Looks for a current date range other than the one used last and, inside it,
                    // a current time range other than the one used last. A pair that is found is
                    // still shown at most once per calendar day, judged by the part of date_showed
                    // before the space.
                    val range = findPopupDateRange(obj, rangeDateShowed, rangeTimeShowed)
                    if (range != null) {
                        val nowDateStr = JsonUtils.toStringDateWithFormat(AppConfigStore.currentTime, "yyyy-MM-dd")
                        if (dateShowed?.substringBefore(" ") == nowDateStr) {
                            return false
                        }
                        showReminder(activity, obj, range.first, range.second)
                        return true
                    } else {
                        // No new range is open, so the method falls back to the
                        // hours-since-last-shown rule and keeps the old keys.
                        return checkLastOfUserSatisfaction(obj, lastUserSatisfaction, rangeDateShowed, rangeTimeShowed)
                    }
                } else {
                    return false
                }
            } else {
                // A different notification replaces the record: the old record is removed and the
                // whole check runs again for obj.
                SurveyPreferences.removeReminderNotificationShowed()
                return handleNotificationReminder(activity, obj)
            }
        }
    }
    /**
     * Chooses the popup by categoryId: 3 gives full description, 4 gives product and 5 gives
     * quick. Category 6 defers to popupStyle, where 1, 2 and 3 map to the same three dialogs. A
     * null categoryId, any other category, or category 6 with any other style shows nothing.
     */
    fun dispatchPopup(activity: BaseActivity, model: NotificationModel) {
            val categoryId = model.categoryId ?: return
            when (categoryId) {
                "3" -> showFullDescNotification(activity, model)
                "4" -> showProductNotification(activity, model)
                "5" -> showQuickNotification(activity, model)
                "6" -> {
                    when (model.popupStyle) {
                        "1" -> showFullDescNotification(activity, model)
                        "2" -> showProductNotification(activity, model)
                        "3" -> showQuickNotification(activity, model)
                    }
                }
            }
        }
    /**
     * Shows the reminder dialog and saves the notification, with range keys s and s1 (null saved
     * as empty), as the last reminder that handleNotificationReminder reads next time. timeOut is
     * asserted non-null; handleNotificationReminder returns before reaching here when it is null.
     * linkableType 5 adds an action that asks MainActivity's presenter for a QR code, and the
     * dismiss callback stores the reason the dialog reports.
     */
    private fun showReminder(
        activity: BaseActivity,
        model: NotificationModel,
        s: String?,
        s1: String?,
    ) {
        val dialog = ReminderNotificationDialog
        val content = model.notificationTitle ?: ""
        val desc = model.notificationDesc ?: ""
        val position = model.timeOut!!.toInt()
        val categoryId = model.categoryId
        val id = model.notificationId ?: 1
        val screenName = activity.currentFragment?.screenName ?: ""
        reminderNotification = dialog.newInstance(content, desc, position, categoryId, id, screenName)
        if (model.linkableType == 5) {
            reminderNotification?.setGotoPaymentFunc {
                (activity as? MainActivity)?.presenter?.getVNPTPayQrCode()
                Unit
            }
        }
        reminderNotification?.setDismissFunc { reason: Int ->
            SurveyPreferences.updateReasonDismissReminderNotification(reason)
        }
        reminderNotification?.display(activity)
        SurveyPreferences.saveReminderNotificationShowed(model, s.orEmpty(), s1.orEmpty())
    }
    /**
     * Parses popupDateRange as a JSON array of objects with from and to dates in yyyy-MM-dd. Today
     * is reduced to midnight by formatting and reparsing with that pattern, so both bounds are
     * inclusive whole days and a range ending today still matches. The first range containing
     * today decides the result through isInPopupTimeRange, and later ranges are not tried. A null
     * or empty value, or any parse error, gives false.
     */
    fun isInPopupDateRange(model: NotificationModel): Boolean {
        try {
            val popupDateRange = model.popupDateRange
                ?: return false
            if (popupDateRange == "")
                return false
            val now = AppConfigStore.currentTime
            val dateFormat = JsonUtils.toDateTimeFormat("yyyy-MM-dd")
            val nowDate = dateFormat.parse(dateFormat.format(now))
            val nowTime = nowDate.time
            for (jsonElement in JsonUtils.toJsonArr(popupDateRange)) {
                val jsonObj = jsonElement.asJsonObject
                val dateFrom = jsonObj.get("from").asString
                val dateTo = jsonObj.get("to").asString
                val from = dateFormat.parse(dateFrom).time
                val to = dateFormat.parse(dateTo).time
                if (from <= nowTime && nowTime <= to) {
                    return isInPopupTimeRange(model)
                }
            }
            return false
        }catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }
    /**
     * Works like isInPopupDateRange but reports which ranges matched, as a pair of "from-to" keys
     * for the date range and the time range. A date range whose key equals oldValue is skipped,
     * and oldValue2 is passed on so that a time range can be skipped too. Only the first remaining
     * date range containing today is searched, and if no time range fits there the result is null.
     * Null or empty input and parse errors also give null.
     */
    fun findPopupDateRange(model: NotificationModel, oldValue: String? = "", oldValue2: String? = ""): Pair<String, String>? {
        try {
            val popupDateRange = model.popupDateRange
                ?: return null
            if (popupDateRange == "")
                return null
            val now = AppConfigStore.currentTime
            val dateFormat = JsonUtils.toDateTimeFormat("yyyy-MM-dd")
            val nowDate = dateFormat.parse(dateFormat.format(now))
            val nowTime = nowDate.time
            for (jsonElement in JsonUtils.toJsonArr(popupDateRange)) {
                val jsonObj = jsonElement.asJsonObject
                val dateFrom = jsonObj.get("from").asString
                val dateTo = jsonObj.get("to").asString
                val key = "$dateFrom-$dateTo"
                if (key == oldValue)
                    continue
                val from = JsonUtils.toDateTimeWithFormat(dateFrom, "yyyy-MM-dd").time
                val to = JsonUtils.toDateTimeWithFormat(dateTo, "yyyy-MM-dd").time
                if (from <= nowTime && nowTime <= to) {
                    val value = findPopupTimeRange(model, key, oldValue2)
                    return value
                }
            }
            return null
        }catch (ex: Exception) {
            return null
        }
    }
    /**
     * Reads popupTimeRange as a JSON array of from/to objects. The current time, formatted as
     * HH:mm:ss, and each bound are converted with TimeUtils.getTime and compared inclusively. Any
     * matching range gives true; a null value, no match or an error gives false.
     */
    fun isInPopupTimeRange(model: NotificationModel): Boolean {
        try {
            val popupTimeRange = model.popupTimeRange;
            val now = AppConfigStore.currentTime
            val currentTime = JsonUtils.toDateTimeFormat("HH:mm:ss").format(now)
            val time = TimeUtils.getTime(currentTime)
            if (popupTimeRange != null) {
                for (jsonElement in JsonUtils.toJsonArr(popupTimeRange)) {
                    val jsonObj = jsonElement.asJsonObject
                    val timeFrom = jsonObj.get("from").asString
                    val timeTo = jsonObj.get("to").asString;
                    val from = TimeUtils.getTime(timeFrom)
                    val to = TimeUtils.getTime(timeTo)
                    if (from <= time && time <= to) {
                        return true
                    }
                }
            }
            return false
        }catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }
    /**
     * Returns the pair made of the date key passed in as oldValue and the key of the first current
     * time range whose "from-to" key differs from oldValue2. It gives null when no range fits or
     * on an error.
     */
    fun findPopupTimeRange(model: NotificationModel, oldValue: String, oldValue2: String?): Pair<String, String>? {
        try {
            val popupTimeRange = model.popupTimeRange;
            val now = AppConfigStore.currentTime
            val currentTime = JsonUtils.toDateTimeFormat("HH:mm:ss").format(now)
            val time = TimeUtils.getTime(currentTime)
            if (popupTimeRange != null) {
                for (jsonElement in JsonUtils.toJsonArr(popupTimeRange)) {
                    val jsonObj = jsonElement.asJsonObject
                    val timeFrom = jsonObj.get("from").asString
                    val timeTo = jsonObj.get("to").asString;
                    val key = "$timeFrom-$timeTo"
                    if (key == oldValue2) {
                        continue
                    }
                    val from = TimeUtils.getTime(timeFrom)
                    val to = TimeUtils.getTime(timeTo)
                    if (from <= time && time <= to) {
                        return Pair(oldValue, key)
                    }
                }
            }

            return null
        }catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }
    /**
     * Entry point for an incoming notification; the result tells whether it counts as shown. It
     * returns false, in this order, when the survey for this id is already done, another dialog is
     * open, the splash screen is active, the type is missing, or a player fragment is in front.
     */
    fun receiveNotification(context: BaseActivity, notify: NotificationModel, alreadyShowed: Boolean = false): Boolean {
        val notificationId = notify.notificationId
        val notificationSurveyDoneId = SurveyPreferences.getNotificationSurveyDoneId()
        // The id, wrapped in commas, is searched in the stored done ids so that only a whole
        // comma-delimited entry matches: ",12," is found in ",5,12," but not in ",112,".
        if (notificationSurveyDoneId.contains(",$notificationId,")) {
            return false
        }
        if (AppConfigStore.isDialogShowing) {
            return false;
        }
        if (context is SplashScreenActivity)
            return false
        if (notify.notificationType == null) {
            return false;
        }
        var nowScreen: BaseFragment? = context.fragmentHelper.currentFragment
        if (nowScreen is PlayerFragment) {
            return false;
        }
        // Types other than 3, 4 and 6 need a display type other than null or "2" and must pass the
        // product filter. Types 3, 4 and 6 skip both checks and go to checkNotification.
        if (notify.notificationType != "3"
            && notify.notificationType != "4"
            && notify.notificationType != "6"
        ) {
            if (notify.displayType == null || notify.displayType == "2") {
                return false;
            }
            // productList is comma-separated. When both it and the user's product id are known,
            // the user's product must be one of its entries. An empty list or an unknown user
            // product lets every user through.
            val productList = notify.productList ?: "";
            var productUser: String? = null
            val product = AppConfigStore.response
            if (product != null) {
                productUser = product.productId
            }
            if (productUser != null && !TextUtils.isEmpty(productList)) {
                val productArray = productList.split(",");
                if (!productArray.isEmpty() && !productArray.contains(productUser)) {
                    return false;
                }
            }
            // Type 1 replaces the popups with a center dialog, and type 2 replaces the toast.
            // Other types that reach here show nothing yet still return true.
            if (notify.notificationType == "1") {
                dismissAllNotification()
                return showCenterNotification(context, notify)
            } else if (notify.notificationType == "2") {
                dismissToastNotification()
                return showToastNotification(context, notify)
            }

            return true
        }

        return checkNotification(context, notify, alreadyShowed)
    }
}
