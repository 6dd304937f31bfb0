package unnamed

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonElement

/**
 * Response type that cancelProduct hands to callAPI, typed with JsonElement.
 */
class CancelProductResponseType : TypeToken<JsonElement>()
