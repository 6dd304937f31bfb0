package unnamed

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonElement

/**
 * Gson type token: parse the like-content response as JsonElement.
 */
class LikeContentCallback: TypeToken<JsonElement>()
