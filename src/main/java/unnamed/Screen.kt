/*
 * Contract for navigable screens: a tag name, stack retention, and updates of refer data and
 * metadata.
 */
package unnamed

import android.os.Bundle
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

interface Screen {
    val tagName: String
    fun shouldSaveInStack(): Boolean
    fun updateScreenRefer(screenRefer: ScreenReferModel?)
    fun updateMetaData(data:Bundle?)
}
