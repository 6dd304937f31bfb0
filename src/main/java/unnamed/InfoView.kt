/*
 * Receives the info result code, optional message and JSON.
 */
package unnamed

import com.google.gson.JsonObject

interface InfoView : BaseView<InfoProvider> {
    fun onGetInfo(code: Int, message: String?, data: JsonObject?)
}
