/*
 * Holds a titled banner carousel, parsed from JSON under Gson field names, and passes it between
 * Android components as a Parcelable. The outer model writes its title, the item count, each Data
 * item, the change type and the change time. The parcel constructor reads these back in the same
 * order and hands each item to Data's creator. Data items flatten their own fields the same way
 * and put a 0 or 1 before the optional ad info, so the read and write sides must always change
 * together.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import vn.brivinia.mytvb2c.model.AdInfo

data class BannerModel(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("data")
    val data: List<Data> = arrayListOf(),
    @SerializedName("type_change")
    val typeChange: String = TYPE_CHANGE_REPEAT,
    @SerializedName("time_change")
    var timeChange: Int
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; the count read first sizes the list, so
     * a count of 3 builds exactly three Data items in turn from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<Data>(size).apply {
                // Each Data item consumes its own fields from the shared parcel position, so items
                // must be read one after another with none skipped.
                repeat(size) { add(Data.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Item count followed by each item, without per-item null markers
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        // Written after all items, so the reader reaches it only once every item has been
        // consumed.
        parcel.writeString(typeChange)
        parcel.writeInt(timeChange)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion serves as the CREATOR the Parcelable mechanism needs and also holds the
     * default used for typeChange in the primary constructor.
     */
    companion object CREATOR : Parcelable.Creator<BannerModel> {
        const val TYPE_CHANGE_REPEAT = "repeat"

        override fun createFromParcel(parcel: Parcel): BannerModel {
            return BannerModel(parcel)
        }

        override fun newArray(size: Int): Array<BannerModel?> {
            return arrayOfNulls(size)
        }
    }

    data class Data(
        @SerializedName("TITLE")
        val title: String,
        @SerializedName("DESCRIPTION")
        val desc: String?,
        @SerializedName("IMAGE_BANNER")
        val imageBanner: String,
        @SerializedName("CONTENT_ID")
        val contentId: String,
        @SerializedName("TYPE_ID")
        val typeId: String,
        @SerializedName("PARTITION")
        val partition: String,
        @SerializedName("TYPE_GROUP")
        val typeGroup: Int,
        @SerializedName("SHOW_DETAIL")
        val showDetail: Int,
        @SerializedName("CONTENT_SINGLE")
        val contentSingle: Int,
        @SerializedName("VOD_TYPE")
        val vodType: String,
        @SerializedName("START_TIME")
        val startTime: String,
        @SerializedName("END_TIME")
        val endTime: String,
        @SerializedName("AD_INFO")
        val adInfo: AdInfo? = null
    ) : Parcelable {
        /**
         * desc is the only string read without a non-null assertion, matching its nullable type;
         * the last int is the ad-info presence flag written by writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) AdInfo.CREATOR.createFromParcel(parcel) else null,
        ) {
        }

        /**
         * True only when adInfo exists and its own adInfo content is non-empty; a null at either
         * level gives false.
         */
        fun isAdsItem() = adInfo?.adInfo?.isNotEmpty()==true

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(desc)
            parcel.writeString(imageBanner)
            parcel.writeString(contentId)
            parcel.writeString(typeId)
            parcel.writeString(partition)
            parcel.writeInt(typeGroup)
            parcel.writeInt(showDetail)
            parcel.writeInt(contentSingle)
            parcel.writeString(vodType)
            parcel.writeString(startTime)
            parcel.writeString(endTime)
            // The 0 or 1 flag tells the reader whether to call AdInfo's creator or use null.
            if (adInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                adInfo.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
             * looks it up.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Builds a placeholder item with empty text fields, zero ints and contentId "-1" that
             * carries only the given ad info; isAdsItem on the result is true only if that ad info
             * has non-empty content.
             */
            fun createAdsItem(adInfo: AdInfo): Data {
                return Data(
                    title = "",
                    desc = "",
                    imageBanner = "",
                    contentId = "-1",
                    typeId = "",
                    partition = "",
                    typeGroup = 0,
                    showDetail = 0,
                    contentSingle = 0,
                    vodType = "",
                    startTime = "",
                    endTime = "",
                    adInfo = adInfo,
                )
            }
        }
    }
}
