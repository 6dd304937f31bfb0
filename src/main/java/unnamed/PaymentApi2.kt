package unnamed

import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.data.models.RequestParam

interface PaymentApi2 : BaseApi {

	/**
	 * source is an Int here, while getOTP takes it as a String.
	 */
	fun paymentContent(param:RequestParam,source:Int): ApiCall<JsonObject>

	fun getOTP(contentId:String,contentType:String,source:String,accountType:String,platform:String): ApiCall<JsonObject>
}
