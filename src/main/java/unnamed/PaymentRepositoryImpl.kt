/*
 * Sends payment requests through the inherited createObservable helper, each returning an
 * Observable of the JSON reply. getOTP builds its own RequestParam from five values, while
 * paymentContent forwards a caller-built RequestParam.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import com.google.gson.JsonObject
import io.reactivex.Observable

class PaymentRepositoryImpl : BaseRepository(), PaymentApi2 {
    override fun getOTP(
        contentId: String,
        typeId: String,
        paymentPrice: String,
        phone: String,
        billNumber: String
    ): Observable<JsonObject> {
        return createObservable(service, "movie/send-otp",
            RequestParam.build {
                put("content_id", contentId)
                put("type_id", typeId)
                put("payment_price", paymentPrice)
                put("mobile_otp", phone)
                put("bill_number", billNumber)
            })
    }

    override fun paymentContent(requestParam: RequestParam, type: Int): Observable<JsonObject> {
        var endpoint = ""
        // Type 1 picks the movie path and 2 the clip path; any other value leaves the endpoint
        // empty, and createObservable is still called with it.
        when (type) {
            1 -> endpoint = "movie/paytv-v2"
            2 -> endpoint = "clip/payment-v2"
            else -> endpoint = ""
        }

        return createObservable(service, endpoint, requestParam)
    }
}
