/*
 * Extends PromotionRepository with an extra-product check for a content item and promotion code,
 * emitting raw JSON.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface TvodApi : PromotionRepository {

    fun checkExtraProduct(
        userId: String,
        token: String,
        contentId: String,
        promotionCode: String
    ): Observable<JsonObject>
}
