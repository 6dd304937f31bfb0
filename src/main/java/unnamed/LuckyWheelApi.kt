package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource

/**
 * Lucky wheel calls; both suspend and return a wrapped response.
 */
interface LuckyWheelApi : BaseApi {
    // Kiểm tra quyền quay vòng quay may mắn
    suspend fun checkLuckyWheel(body: RequestParam): Resource<tf2>

    // Submit số điện thoại nhập
    suspend fun submitPhoneNumber(body: RequestParam): Resource<tf2>
}
