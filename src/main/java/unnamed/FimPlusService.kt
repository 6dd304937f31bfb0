package unnamed

import com.google.gson.JsonObject

/**
 * The partner movie service's API (FimPlusRepository): the add-on calls, plus changing the
 * partner account's phone and the partner's introduction.
 */
interface FimPlusService : PromotionRepository {
    fun changeFimPlusMobile(password: String, mobile: String): ApiCall<JsonObject>

    fun getFimPlusInfo(): ApiCall<JsonObject>
}
