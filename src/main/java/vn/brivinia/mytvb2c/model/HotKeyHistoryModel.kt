/*
 * Carries hotkey entries, history strings and optional install message, image and hashtag text,
 * with empty defaults when built in Kotlin.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

data class HotKeyHistoryModel(
    @SerializedName("hotkeys") val dataHotKeys: List<HotKeyData> = arrayListOf(),
    @SerializedName("histories") val dataHistories: List<String> = arrayListOf(),
    @SerializedName("install_app_message") val installAppMessage: String? = "",
    @SerializedName("image") val image: String? = "",
    @SerializedName("hashtag") val hashTag: String? = ""
) {

    /**
     * One hotkey entry, read from uppercase ID and NAME keys.
     */
    data class HotKeyData(
        @SerializedName("ID") val id: Int,
        @SerializedName("NAME") val name: String
    )

}
