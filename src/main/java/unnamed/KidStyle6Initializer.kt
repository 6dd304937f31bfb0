/*
 * Style applied to the sixth list item: background, position icon and description color.
 */
package unnamed

import pio.enf.navigatiON.R

internal val KidStyle6Initializer: KidsTitleAdapter.ItemStyle.() -> Unit = {
	bgRes = R.drawable.background_item_title_home_kid6
	posRes = R.drawable.ic_position_kid6
	descColorRes = "#b7793d"
}
