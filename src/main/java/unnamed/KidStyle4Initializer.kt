/*
 * Style applied to the fourth list item: background, position icon and description color.
 */
package unnamed

import pio.enf.navigatiON.R

internal val KidStyle4Initializer: KidsTitleAdapter.ItemStyle.() -> Unit = {
	bgRes = R.drawable.background_item_title_home_kid4
	posRes = R.drawable.ic_position_kid4
	descColorRes = "#509199"
}
