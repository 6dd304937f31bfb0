package unnamed

import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

interface PaymentApi2 : BaseApi {

	/**
	 * method is an Int here (1 a movie, 2 a clip), while getOTP takes strings only.
	 */
	fun paymentContent(param:RequestParam,method:Int): Observable<JsonObject>

	fun getOTP(contentId:String,contentType:String,source:String,accountType:String,platform:String): Observable<JsonObject>
}
