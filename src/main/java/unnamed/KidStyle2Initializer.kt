/*
 * Style applied to the second list item: background, position icon and description color.
 */
package unnamed

import pio.enf.navigatiON.R

internal val KidStyle2Initializer: KidsTitleAdapter.ItemStyle.() -> Unit = {
	bgRes = R.drawable.background_item_title_home_kid2
	posRes = R.drawable.ic_position_kid2
	descColorRes = "#bea636"
}
