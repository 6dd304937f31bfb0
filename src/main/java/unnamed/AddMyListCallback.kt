package unnamed

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonElement

/**
 * Gson type token: parse the add-to-list response as JsonElement.
 */
class AddMyListCallback: TypeToken<JsonElement>()
