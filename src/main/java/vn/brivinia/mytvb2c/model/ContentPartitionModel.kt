/*
 * Holds one partition of a series, filled from JSON by Gson through the upper-case keys, and made
 * Parcelable so it can be passed inside a Parcel or Bundle. writeToParcel and CREATOR must walk
 * the constructor fields in the same order, so adding, removing or reordering a field means
 * changing both. Because isCurrentPartition is declared in the body, it is always false in a copy
 * rebuilt from a parcel.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentPartitionModel(
    @SerializedName("SERIES_ID") val seriesId: String,
    @SerializedName("SERIES_QUALITY") val seriesQuality: String,
    @SerializedName("SERIES_PARTITION") val seriesPartition: String,
    @SerializedName("SERIES_DURATION") val seriesDuration: String,
    @SerializedName("MOVIE_RECENT") val movieRecent: String,
    @SerializedName("STRING_PARTITION") val strPartition: String,
    @SerializedName("LAST_WATCHED") val lastWatch: Int,
    @SerializedName("BREAK_POINT") val breakPoint: String,
    @SerializedName("SERIES_TITLE") val seriesTitle: String,
    @SerializedName("PUBLISH_DATE") val publishDate: String?,
    @SerializedName("SERIES_STATUS") val seriesStatus: Int
) : Parcelable {
    // Kept out of equals, hashCode, toString and the parcel
    var isCurrentPartition = false

    /**
     * Writes the fields in constructor order, with lastWatch and seriesStatus as ints. publishDate
     * may be null here, since writeString accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(seriesId)
        out.writeString(seriesQuality)
        out.writeString(seriesPartition)
        out.writeString(seriesDuration)
        out.writeString(movieRecent)
        out.writeString(strPartition)
        out.writeInt(lastWatch)
        out.writeString(breakPoint)
        out.writeString(seriesTitle)
        out.writeString(publishDate)
        out.writeInt(seriesStatus)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentPartitionModel> =
            object : Parcelable.Creator<ContentPartitionModel> {
                // Reads back in the exact order that writeToParcel wrote. publishDate is the only
                // string read without !!, so a null in any other string slot throws here.
                override fun createFromParcel(parcel: Parcel) = ContentPartitionModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<ContentPartitionModel?>(size)
            }
    }
}
