package unnamed

import vn.brivinia.mytvb2c.data.models.HomeVodModelV2

/**
 * One row of a rows-type home screen (HomeContentFragment, HomeRowAdapter): its title and logo, the
 * poster layout of its items, the items (contents, or categories for a category row) and, for a
 * row of the server's row list, the row's own data (rowInfo).
 */
class HomeRow<T>(
    val title: String,
    val logo: String,
    itemType: ItemType,
    items: MutableList<T>,
    val rowInfo: HomeVodModelV2? = null,
    cateRow: Boolean = false,
    val isChannelKid: Boolean = false,
    val isTopTenKid: Boolean = false
) {
    val posterLayout: ItemType = itemType
    val data: MutableList<T> = items
    val isCateRow: Boolean = cateRow
}
