/*
 * Category model that Gson fills from JSON keys and that Android passes between components as a
 * Parcelable. CateModel writes its title, logo and item count, then each Data item in turn. The
 * Parcel constructor reads them back in that same order, so the write and read sequences must stay
 * aligned field by field. Data does the same for its fifteen fields and offers two short
 * constructors that fill unused fields with empty strings.
 */
package vn.privavel.b2c.androidtv.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CateModel(
    @SerializedName("title") val title: String = "",
    @SerializedName("image") val logo: String = "",
    @SerializedName("data") val data: List<Data> = arrayListOf()
): Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; the !! throws if title or logo was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            val list = ArrayList<Data>(size)
            // Reads exactly size Data items one after another from the same parcel; a count of 0
            // yields an empty list.
            for (i in 0 until size) {
                list.add(Data.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(logo)
        // The count goes first so the reader knows how many items to read back.
        parcel.writeInt(data.size)
        for (item in data) {
            // Items are written inline without a type marker, so the reader rebuilds them with
            // Data.CREATOR directly.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR to rebuild the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CateModel> {
        override fun createFromParcel(parcel: Parcel): CateModel {
            return CateModel(parcel)
        }

        override fun newArray(size: Int): Array<CateModel?> {
            return arrayOfNulls(size)
        }
    }

    data class Data(
        @SerializedName("CATE_ID") val cateId: String,
        @SerializedName("CATE_CODE") val cateCode: String?,
        @SerializedName("CATE_NAME") val cateName: String,
        @SerializedName("TYPE_ID") val typeId: String?,
        @SerializedName("CATE_NODE_TYPE") val cateNodeType: String?,
        @SerializedName("CATE_LINK") val cateLink: String?,
        @SerializedName("PARENT_ID") val parentId: String?,
        @SerializedName("CATE_LOGO_SMALL") val logo: String?,
        @SerializedName("POSTER_LAYOUT") val posterLayout: Int,
        @SerializedName("API_URL") val apiUrl: String?,
        @SerializedName("API_CATE_URL") val apiCateUrl: String?,
        @SerializedName("PARAMS_CATE") val paramsCate: String?,
        @SerializedName("API_LIST_URL") val apiListUrl: String?,
        @SerializedName("PARAMS_LIST") val paramsList: String?,
        @SerializedName("PARAMS") val paramsApi: String?,
    ) : Parcelable {
        /**
         * UI selection flag declared outside the primary constructor, so equals, hashCode and copy
         * ignore it. It is not parceled either, so it comes back false after a round trip.
         */
        var isChecked = false

        /**
         * The order must match writeToParcel below: posterLayout is the ninth value, read as an
         * int, and cateId and cateName throw through !! if null was written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Every other String field becomes an empty string and posterLayout becomes -1.
         */
        constructor(cateId: String, cateName: String) : this(
            cateId,
            "",
            cateName,
            "",
            "",
            "",
            "",
            "",
            -1,
            "",
            "",
            "",
            "",
            "",
            ""
        )

        /**
         * Sets only the id, name, type id, list URL, list params and layout; every other String
         * field becomes an empty string.
         */
        constructor(
            cateId: String,
            cateName: String,
            typeId: String,
            apiListUrl: String?,
            paramsList: String?,
            posterLayout: Int
        ) : this(
            cateId,
            "",
            cateName,
            typeId,
            "",
            "",
            "",
            "",
            posterLayout,
            "",
            "",
            "",
            apiListUrl,
            paramsList,
            ""
        ) {
        }

        /**
         * Writes the fifteen fields in primary constructor order, with posterLayout written as an
         * int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cateId)
            parcel.writeString(cateCode)
            parcel.writeString(cateName)
            parcel.writeString(typeId)
            parcel.writeString(cateNodeType)
            parcel.writeString(cateLink)
            parcel.writeString(parentId)
            parcel.writeString(logo)
            parcel.writeInt(posterLayout)
            parcel.writeString(apiUrl)
            parcel.writeString(apiCateUrl)
            parcel.writeString(paramsCate)
            parcel.writeString(apiListUrl)
            parcel.writeString(paramsList)
            parcel.writeString(paramsApi)
        }

        /**
         * Returns 0, as no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
