/*
 * Wraps a single screen name, which is blank when built without one.
 */
package vn.brivinia.mytvb2c.model

import unnamed.SerializedName

data class OptionalResponseData(
    @SerializedName("screen_name") val screenName: String = "")
