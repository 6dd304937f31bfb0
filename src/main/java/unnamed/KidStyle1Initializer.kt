/*
 * Style applied to the first list item: background, position icon and description color.
 */
package unnamed

import pio.enf.navigatiON.R

internal val KidStyle1Initializer: KidsTitleAdapter.ItemStyle.() -> Unit = {
	bgRes = R.drawable.background_item_title_home_kid1
	posRes = R.drawable.ic_position_kid1
	descColorRes = "#9b4730"
}
