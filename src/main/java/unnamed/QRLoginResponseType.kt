/*
 * A Gson TypeToken for JsonObject, which callAPI uses to leave the QR login response as raw JSON.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class QRLoginResponseType : TypeToken<JsonObject>()
