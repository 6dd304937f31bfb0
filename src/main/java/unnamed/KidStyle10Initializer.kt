/*
 * Style applied to the tenth list item: background, position icon and description color.
 */
package unnamed

import pio.enf.navigatiON.R

internal val KidStyle10Initializer: KidsTitleAdapter.ItemStyle.() -> Unit = {
	bgRes = R.drawable.background_item_title_home_kid10
	posRes = R.drawable.ic_position_kid10
	descColorRes = "#3e7ba4"
}
