package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource
import com.google.gson.JsonObject

/**
 * Lucky wheel calls; both suspend and return a wrapped response.
 */
interface LuckyWheelApi : BaseApi {
    // Kiểm tra quyền quay vòng quay may mắn
    suspend fun checkLuckyWheel(body: RequestParam): Resource<JsonObject>

    // Submit số điện thoại nhập
    suspend fun submitPhoneNumber(body: RequestParam): Resource<JsonObject>
}
