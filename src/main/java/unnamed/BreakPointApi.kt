package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam

/**
 * The caller builds the whole parameter set sent for the break point.
 */
interface BreakPointApi {
    fun sendBreakPoint(
        param: RequestParam
    ): ApiCall<JsonObject>
}
