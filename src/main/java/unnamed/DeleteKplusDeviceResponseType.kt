/*
 * Type token for JsonElement, handed to callAPI for Kplus deletion.
 */
package unnamed

import com.google.gson.JsonElement

class DeleteKplusDeviceResponseType : TypeToken<JsonElement>()
