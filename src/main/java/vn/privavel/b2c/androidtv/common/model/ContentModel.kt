package vn.privavel.b2c.androidtv.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A content item (channel, movie, clip…) as the API server lists it; Data holds one item.
 */
class ContentModel {
    @Parcelize
    data class Data(
        @SerializedName("CONTENT_ID") var contentId: String = "",
        @SerializedName("CONTENT_TITLE") var contentTitle: String = "",
        @SerializedName("SORT_ORDER") var sortOrder: String = "0",
        @SerializedName("ENABLE_REMOTE_NUMBER") var enableRemoteNumber: String = "1",
        @SerializedName("LIST_ID") var listId: String? = null
    ) : Parcelable
}
