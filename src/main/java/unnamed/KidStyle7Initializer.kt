/*
 * Style applied to the seventh list item: background, position icon and description color.
 */
package unnamed

import pio.enf.navigatiON.R

internal val KidStyle7Initializer: KidsTitleAdapter.ItemStyle.() -> Unit = {
	bgRes = R.drawable.background_item_title_home_kid7
	posRes = R.drawable.ic_position_kid7
	descColorRes = "#4c8638"
}
