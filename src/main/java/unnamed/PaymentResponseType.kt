package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * A concrete subclass keeps the JsonObject argument in its supertype, past erasure.
 */
class PaymentResponseType : TypeToken<JsonObject>()
