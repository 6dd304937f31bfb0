/*
 * Reports a chosen advertisement button, possibly null, and whether to close; closing defaults to
 * false.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.AdvertiseModel

interface AdvertiseCallback {
    fun onCallback(button: AdvertiseModel.Button?, shouldClose: Boolean = false)
}
