/*
 * Style applied to the fifth list item: background, position icon and description color.
 */
package unnamed

import pio.enf.navigatiON.R

internal val KidStyle5Initializer: KidsTitleAdapter.ItemStyle.() -> Unit = {
	bgRes = R.drawable.background_item_title_home_kid5
	posRes = R.drawable.ic_position_kid5
	descColorRes = "#5c3d8e"
}
