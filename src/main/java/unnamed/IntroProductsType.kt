/*
 * Type token that makes intro product responses parse as a plain JsonObject.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class IntroProductsType : TypeToken<JsonObject>()
