/*
 * Style applied to the ninth list item: background, position icon and description color.
 */
package unnamed

import pio.enf.navigatiON.R

internal val KidStyle9Initializer: KidsTitleAdapter.ItemStyle.() -> Unit = {
	bgRes = R.drawable.background_item_title_home_kid9
	posRes = R.drawable.ic_position_kid9
	descColorRes = "#448f81"
}
