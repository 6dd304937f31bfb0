/*
 * Describes remote-control settings with their JSON keys, including a list of hot keys that each
 * pair a key with a title, id and type id.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults; only the two URLs may be null.
 */
data class RemoteControllerConfig(
    @SerializedName("REMOTE_URL")
    val remoteUrl: String? = "",
    @SerializedName("REMOTE_URL_V2")
    val remoteUrlV2: String? = "",
    @SerializedName("REMOTE_AUTO_CONNECT")
    val remoteAutoConnect: Int = 0,
    @SerializedName("REMOTE_MESSAGE")
    val remoteMessage: String = "",
    @SerializedName("TV_HOT_KEY")
    val tvHotKey: List<RemoteHotKey> = arrayListOf()
) {
    data class RemoteHotKey(
        @SerializedName("KEY")
        val key: String,
        @SerializedName("TITLE")
        val title: String,
        @SerializedName("ID")
        val id: String,
        @SerializedName("TYPE_ID")
        val typeId: String
    )
}
