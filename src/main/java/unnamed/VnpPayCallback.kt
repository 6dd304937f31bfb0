package unnamed

import com.google.gson.JsonElement

/**
 * Subclass gives Gson the JsonElement target type for payment results.
 */
class VnpPayCallback : TypeToken<JsonElement?>()
