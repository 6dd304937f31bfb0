/*
 * Declares the channel requests: categories, paged lists and the left menu for a menuId, plus
 * favourite and personal lists; optional parameters default to empty or false.
 */
package unnamed

interface ChannelPresenter : Unsubscribable {

    fun getCategories(menuId: String, keyword: String, sortBy: String, filter: String)

    fun getList(menuId: String, categoryId: String, subCategoryId: String, sortBy: String, filter: String, page: Int, pageSize: Int, keyword: String, translateType: String, isShortPlay: String = "", hasExpand: Boolean = false)

    fun getMenuLeft(menuId: String)

    fun getChannelFavList(translateType: String = "", hasExpand: Boolean = false)

    fun getChannelMyList(translateType: String = "", hasExpand: Boolean = false)

}
