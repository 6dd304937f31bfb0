/*
 * Declares view calls that load the category list and one category's notifications by type.
 */
package unnamed

interface CategoryNotificationView : Unsubscribable {
    fun getCateList()
    fun getNotificationList(categoryId: String, notificationType: String)
}
