package vn.brivinia.mytvb2c.model.interf

import com.google.gson.annotations.SerializedName

/**
 * The answer of interactive/check-socket for the content that plays: whether the player joins the
 * socket's interactive events (votes, suggestions) for it, and whether the overlay-ads partner is
 * asked for a token. The interactive block goes back to the socket as it came.
 */
data class CheckSocketModel(
    @SerializedName("is_check_interactive")
    val isCheckInteractive: Boolean = false,
    @SerializedName("is_check_pritatro")
    val isCheckPritatro: Boolean = false,
    @SerializedName("interactive")
    val interactive: Interactive? = null,
) {
    data class Interactive(
        @SerializedName("interactive_id")
        val interactive_id: String? = null,
        @SerializedName("content_id")
        val content_id: String? = null,
    )
}
