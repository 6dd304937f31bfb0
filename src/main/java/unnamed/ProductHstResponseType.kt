/*
 * Gson type token that has the product package response parsed as a JsonObject.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class ProductHstResponseType: TypeToken<JsonObject>()
