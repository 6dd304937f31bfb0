package unnamed

import vn.brivinia.mytvb2c.data.models.HomeVodModelV2

/**
 * One row of a home screen (HomeContentFragment, HomeRowAdapter): its title, logo, poster layout
 * and items; a row of categories (isCate), the kids' top ten or channels; rowInfo is the row as
 * the server sent it.
 */
class HomeRow<T>(
    val title: String,
    val logo: String,
    val itemType: ItemType,
    val data: List<T>,
    val rowInfo: HomeVodModelV2? = null,
    val isTopTen: Boolean = false,
    val isChannel: Boolean = false,
    val isCate: Boolean = false
) {
    val posterLayout: ItemType get() = itemType
    val isCateRow: Boolean get() = isCate
    val isTopTenKid: Boolean get() = isTopTen
    val isChannelKid: Boolean get() = isChannel
}
