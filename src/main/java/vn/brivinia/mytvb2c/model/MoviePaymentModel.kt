/*
 * Holds a Gson-parsed payment response whose prices arrive as strings; the first five properties
 * are var and can be reassigned after parsing, while serviceId and typeProcess are read-only.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

data class MoviePaymentModel(
    @SerializedName("result")
     var result: String,
    @SerializedName("breakpoint")
     var breakpoint: String,
    @SerializedName("charging")
     var charging: String,
    @SerializedName("max_price")
     var maxPrice: String,
    @SerializedName("payment_price")
     var paymentPrice: String,
    @SerializedName("service_id")
    val serviceId: String,
    @SerializedName("type_process")
    val typeProcess: Int) {
}
