package unnamed

import com.google.gson.JsonElement

/**
 * Captures JsonElement for the status check, the one non-JsonObject status type.
 */
class CheckStatusResultMapper: TypeToken<JsonElement>()
