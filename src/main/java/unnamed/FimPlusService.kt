package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

/**
 * The partner movie service's API (FimPlusRepository): the add-on calls, plus changing the
 * partner account's phone and the partner's introduction.
 */
interface FimPlusService : PromotionRepository {
    fun changeFimPlusMobile(password: String, mobile: String): Observable<JsonObject>

    fun getFimPlusInfo(): Observable<JsonObject>
}
