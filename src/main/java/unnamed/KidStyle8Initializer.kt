/*
 * Style applied to the eighth list item: background, position icon and description color.
 */
package unnamed

import pio.enf.navigatiON.R

internal val KidStyle8Initializer: KidsTitleAdapter.ItemStyle.() -> Unit = {
	bgRes = R.drawable.background_item_title_home_kid8
	posRes = R.drawable.ic_position_kid8
	descColorRes = "#b36278"
}
