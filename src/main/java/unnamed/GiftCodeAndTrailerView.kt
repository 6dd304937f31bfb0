/*
 * Declares the callbacks a view gets for fetching and checking gift codes, looking up trailers and
 * loading videos; most report a status code and message, and the trailer video URL may be omitted.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV3
import com.google.gson.JsonObject

interface GiftCodeAndTrailerView: BaseView<ContentApi2> {

    fun onGetGiftCode(statusCode: Int, message: String, data: JsonObject?)

    fun onCheckGiftCode(statusCode: Int, message: String, data: JsonObject?)

    fun onErrorWithResult(statusCode: Int, message: String)

    fun onGetTrailer(
        statusCode: Int, message: String,
        response: ContentUrlModel?, videoUrl: String = ""
    )

    fun onDataNull()

    fun onSuccess(videos: HomeVodModelV3)
}
