/*
 * Pairs a behaviour URL, empty by default, with a numeric limit.
 */
package vn.brivinia.mytvb2c.model

import unnamed.SerializedName

data class BehaviourConfigModel(
    @SerializedName("url_behavior")
    val behaviourUrl: String = "",

    @SerializedName("limit")
    val limitLocal: Int
)
