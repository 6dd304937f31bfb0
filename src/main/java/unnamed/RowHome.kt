/*
 * A generic home row holding a title, logo, poster layout and items of type C, plus row metadata
 * and kid-specific flags.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.HomeVodModelV2

data class RowHome<C>(
    val title: String = "",
    val logo: String,
    val posterLayout: ItemType,
    val data: List<C> = mutableListOf(),
    var rowInfo: HomeVodModelV2? = null,
    var isCateRow: Boolean = false,
    var isTopTenKid: Boolean = false,
    var isChannelKid: Boolean = false,
)
