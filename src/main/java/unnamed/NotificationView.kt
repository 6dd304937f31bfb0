/*
 * Receives results for the notification screen: the in-app notification list with a code and
 * message, a failure signal, and the category list, where the notification or list may be null.
 */
package unnamed

import vn.brivinia.mytvb2c.model.NotificationCateModel
import vn.brivinia.mytvb2c.model.NotificationInApp

interface NotificationView : BaseView<CategoryNotificationView> {
    fun onList(code: Int, message: String, notification: NotificationInApp?)
    fun onErrorGetList()

    /**
     * @description: danh sach category tbtt
     * */
    fun onCateList(code: Int, message: String, notification: List<NotificationCateModel>?)
}
