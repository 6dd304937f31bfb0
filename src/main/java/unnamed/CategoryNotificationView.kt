package unnamed

/**
 * View contract for loading categories and then notifications filtered by category id and type.
 */
interface CategoryNotificationView : BaseView {
    fun getCateList()
    fun getNotificationList(categoryId: String, notificationType: String)
}
