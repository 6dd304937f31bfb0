/*
 * Holds a server reply envelope: result (-1 until parsed), message, a typed data payload, an
 * optional JSON object and server metadata strings, each mapped from its JSON name by
 * SerializedName.
 */
package vn.brivinia.mytvb2c.data.models

import unnamed.JsonObject
import unnamed.SerializedName

/**
 *(BO) Class dùng để lưu data từ server response
 */
data class ResponseModel<T>(
    @SerializedName("result")
    var result: Int = -1,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("optional")
    var optionalObj: JsonObject? = null,
    @SerializedName("IP_SERVER")
    val ipServer: String? = null,
    @SerializedName("time_exec")
    val timeExec: String? = null,
    @SerializedName("ser_time")
    val serTime: String? = null,
    @SerializedName("ip_client")
    val ipClient: String? = null
)

/**
 * Creates a model with default values and applies block to it as receiver, so only the var fields
 * can be set, e.g. create<String> { result = 0 }.
 */
fun <T> create(block: ResponseModel<T>.() -> Unit): ResponseModel<T> {
    val model = ResponseModel<T>()
    model.block()
    return model
}
