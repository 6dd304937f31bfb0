/*
 * Wraps an API outcome: the companion's success builds a SUCCESS value with result code, message
 * and optional data, and error builds an ERROR value from a throwable.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.JsonObject


data class Resource<out T>(
        val status: ApiStatus,
        val data: T? = null,
        val result: Int = -1,
        val message: String = "",
        val dataOptional: JsonObject? = null,
        val throwable: Throwable? = null
) {
    enum class ApiStatus {
        SUCCESS, ERROR
    }

    companion object {
        fun <T> success(result: Int, message: String, data: T? = null, dataOptional: JsonObject? = null): Resource<T> {
            return Resource(ApiStatus.SUCCESS, data, result, message, dataOptional)
        }

        /**
         * Other fields keep their defaults: result -1, empty message, null data.
         */
        fun <T> error(throwable: Throwable): Resource<T> {
            return Resource(ApiStatus.ERROR, throwable = throwable)
        }
    }
}
