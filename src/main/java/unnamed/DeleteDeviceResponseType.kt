/*
 * Type token for JsonElement, handed to callAPI for device deletion.
 */
package unnamed

import com.google.gson.JsonElement

class DeleteDeviceResponseType : TypeToken<JsonElement>()
