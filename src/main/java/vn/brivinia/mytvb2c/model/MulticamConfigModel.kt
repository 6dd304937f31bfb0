/*
 * Gson builds this through its no-arg constructor, so absent keys keep these defaults.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

class MulticamConfigModel {
    @SerializedName("logo")
    var logo = ""

    @SerializedName("interval")
    var interval = 60
}
