package vn.privavel.b2c.androidtv.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A content item (channel, movie, clip, music, live event, trailer…) as the API server lists it;
 * Data holds one item. The first eight values are the ones callers pass in order (id, title, type
 * id, partition, type group, single or series, recommendation flag, movie); the rest are named.
 * Parcelled field by field, in the order of the constructor. A ContentModel is a titled list of
 * items (a service home's content row).
 */
class ContentModel(
    @SerializedName("title") val title: String = "",
    @SerializedName("data") val data: MutableList<Data> = ArrayList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentModel> {
        override fun createFromParcel(parcel: Parcel): ContentModel =
            ContentModel(parcel.readString() ?: "", ArrayList<Data>().also { parcel.readTypedList(it, Data.CREATOR) })

        override fun newArray(size: Int): Array<ContentModel?> = arrayOfNulls(size)
    }

    data class Data(
        @SerializedName("CONTENT_ID") var contentId: String = "",
        @SerializedName("CONTENT_TITLE") var contentTitle: String = "",
        @SerializedName("TYPE_ID") var typeId: String = "",
        @SerializedName("PARTITION") var partition: String = "",
        @SerializedName("TYPE_GROUP") var typeGroup: Int = 0,
        @SerializedName("CONTENT_SINGLE") var contentSingle: Int = 0,
        @SerializedName("IS_RECOMMENDATION") var recommendation: String = "",
        @SerializedName("CONTENT_MOVIE") var contentMovie: String? = null,
        @SerializedName("CONTENT_DESC") var contentDesc: String = "",
        @SerializedName("CONTENT_IMAGE") var contentImage: String = "",
        @SerializedName("CONTENT_IMAGE_HOR") var contentImageHor: String = "",
        @SerializedName("CONTENT_VER_POSTER") var contentVerPoster: String = "",
        @SerializedName("CONTENT_HOR_POSTER") var contentHorPoster: String = "",
        @SerializedName("CONTENT_AGE") var contentAge: String? = null,
        @SerializedName("TYPE_PROCESS") var typeProcess: Int = 0,
        @SerializedName("SHOW_DETAIL") var showDetail: Int = 0,
        @SerializedName("SORT_ORDER") var sortOrder: String = "0",
        @SerializedName("ENABLE_REMOTE_NUMBER") var enableRemoteNumber: String = "1",
        @SerializedName("LIST_ID") var listId: String? = null,
        @SerializedName("POSTER_LAYOUT") var posterLayout: Int = 0,
        @SerializedName("START_TIME") var startTime: String = "",
        @SerializedName("END_TIME") var endTime: String = "",
        @SerializedName("VOD_TYPE") var vodType: String = "",
        @SerializedName("SHORTCUT_URL") var shortcutUrl: String = "",
        @SerializedName("TRAILER_TYPE") var trailerType: Int = 0,
        @SerializedName("TRAILER_PATH") var trailerPath: String = "",
        @SerializedName("AD_TAG") var adTag: String = "",
        @SerializedName("IS_PLAYED") var isPlayed: Int = 0,
        @SerializedName("MODULE_SERVICE_ID") var moduleServiceId: String? = null,
        /**
         * Play from the partition the viewer last watched rather than this item's; set by the
         * screens, never in the server's data.
         */
        var getLastWatchPartition: Boolean = false,
        /**
         * The "view more" tile a row gets at its end; never in the server's data.
         */
        var isViewMore: Boolean = false,
        @SerializedName("CONTENT_IMAGE_SMALL") var contentImageSmall: String = "",
        @SerializedName("SORT_ORDER_IN_LIST") var sortOrderInList: String? = null
    ) : Parcelable {
        /** Whether focusing the item previews its trailer on a service home. */
        @SerializedName("IS_PLAY_TRAILER_V2") var isPlayTrailerV2: Int = 0

        /** A drawable shown in place of the poster (a service home's support tile); never in the server's data. */
        var imageRes: Int = 0

        /** The item's entry in a playlist (what removing it names); only in a playlist's answer. */
        @SerializedName("PLAYLIST_CONTENT_ID") var playListContentId: String = ""

        /** Played already while its playlist plays; set by the screens. */
        var played: Boolean = false

        /** Chosen on its playlist's items screen; set by the screens. */
        var isSelected: Boolean? = false

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contentId)
            parcel.writeString(contentTitle)
            parcel.writeString(typeId)
            parcel.writeString(partition)
            parcel.writeInt(typeGroup)
            parcel.writeInt(contentSingle)
            parcel.writeString(recommendation)
            parcel.writeString(contentMovie)
            parcel.writeString(contentDesc)
            parcel.writeString(contentImage)
            parcel.writeString(contentImageHor)
            parcel.writeString(contentVerPoster)
            parcel.writeString(contentHorPoster)
            parcel.writeString(contentAge)
            parcel.writeInt(typeProcess)
            parcel.writeInt(showDetail)
            parcel.writeString(sortOrder)
            parcel.writeString(enableRemoteNumber)
            parcel.writeString(listId)
            parcel.writeInt(posterLayout)
            parcel.writeString(startTime)
            parcel.writeString(endTime)
            parcel.writeString(vodType)
            parcel.writeString(shortcutUrl)
            parcel.writeInt(trailerType)
            parcel.writeString(trailerPath)
            parcel.writeString(adTag)
            parcel.writeInt(isPlayed)
            parcel.writeString(moduleServiceId)
            parcel.writeInt(if (getLastWatchPartition) 1 else 0)
            parcel.writeInt(if (isViewMore) 1 else 0)
            parcel.writeString(contentImageSmall)
            parcel.writeString(sortOrderInList)
            parcel.writeString(playListContentId)
            parcel.writeInt(isPlayTrailerV2)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data = Data(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "0",
                parcel.readString() ?: "1",
                parcel.readString(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                parcel.readString() ?: "",
                parcel.readString()
            ).apply {
                playListContentId = parcel.readString() ?: ""
                isPlayTrailerV2 = parcel.readInt()
            }

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
