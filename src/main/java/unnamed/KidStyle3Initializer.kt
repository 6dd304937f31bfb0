/*
 * Style applied to the third list item: background, position icon and description color.
 */
package unnamed

import pio.enf.navigatiON.R

internal val KidStyle3Initializer: KidsTitleAdapter.ItemStyle.() -> Unit = {
	bgRes = R.drawable.background_item_title_home_kid3
	posRes = R.drawable.ic_position_kid3
	descColorRes = "#809c3c"
}
