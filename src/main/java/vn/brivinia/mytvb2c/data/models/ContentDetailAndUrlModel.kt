/*
 * Gson target for a response that holds the content URL data and the detail data as raw
 * JsonObjects, a recommendation list, a last partition string and an auto-play flag. The setters
 * are private, so outside code can only read these fields, and Gson's reflection fills them.
 */
package vn.brivinia.mytvb2c.data.models

import com.google.gson.annotations.SerializedName
import vn.privavel.b2c.androidtv.common.model.ContentModel
import com.google.gson.JsonObject

class ContentDetailAndUrlModel {

    @SerializedName("data_url")
    var contentUrlModel: JsonObject? = null
        private set

    @SerializedName("data_detail")
    var contentDetail: JsonObject? = null
        private set

    @SerializedName("recommendations")
    var recommendationList: List<ContentModel.Data>? = null
        private set

    @SerializedName("last_partition")
    val lastPartition: String = ""

    @SerializedName("is_auto_play")
    var isAutoPlay: Boolean = false
        private set
}
