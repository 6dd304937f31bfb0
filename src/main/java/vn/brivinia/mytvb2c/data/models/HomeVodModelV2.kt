/*
 * Holds one home-screen VOD row: a category or shortcut block with its API endpoints, layout
 * codes, an optional module link and an optional list of content items. Gson fills the fields from
 * JSON through the SerializedName keys. The Parcelable part lets Android carry a row between
 * components: writeToParcel writes every field in constructor order, and CREATOR reads them back
 * positionally in the same order. Any field added, removed or reordered must change both methods
 * together.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList


import vn.privavel.b2c.androidtv.common.model.ContentModel
import com.google.gson.annotations.SerializedName

/**
 * The fields the CREATOR reads with `!!` are the non-null ones, so a parcel holding a null string
 * in any of those slots makes unparceling throw.
 */
data class HomeVodModelV2(
    @SerializedName("CATE_ID")
    val cateId: String?,
    @SerializedName("TYPE_ID")
    val typeId: String,
    @SerializedName("CATE_NAME")
    var cateName: String,
    @SerializedName("CATE_NODE_TYPE")
    val cateNodeType: String,
    @SerializedName("POSTER_LAYOUT")
    var posterLayout:Int,
    @SerializedName("SERVICE_ID")
    val serviceId: String,
    @SerializedName("API_HOME_URL")
    val apiHomeUrl: String,
    @SerializedName("PARAMS_HOME")
    val paramsHome: String?,
    @SerializedName("API_CATE_URL")
    val apiCateUrl: String,
    @SerializedName("PARAMS_CATE")
    val paramsCate: String?,
    @SerializedName("API_LIST_URL")
    val apiListUrl: String,
    @SerializedName("PARAMS_LIST")
    val paramsList: String?,
    @SerializedName("IS_VIEW_MORE")
    val isViewMore: Int,
    @SerializedName("SHORTCUT_TYPE_KEY")
    val shortTypeKey: String,
    @SerializedName("HOMEPAGE_TYPE")
    var homepageType:Int,
    @SerializedName("SHORTCUT_TYPE_ID")
    var shortcutTypeId: String,
    @SerializedName("SHORTCUT_TYPE_NAME")
    var shortcutTypeName: String,
    @SerializedName("SHORTCUT_TYPE_CODE")
    var shortcutTypeCode: String?,
    @SerializedName("RULE_ID")
    var ruleId: String,
    @SerializedName("CATE_TYPE_LINK")
    val cateTypeLink: String?,
    @SerializedName("DATA_LINK")
    val dataLink: DataLink?,
    @SerializedName("DATA")
    val data: MutableList<ContentModel.Data>? = arrayListOf()
) : Parcelable {
    // The title is stored as the shortcut type name; the category name stays empty.
    constructor(title: String, typeId: String, posterLayout:Int, data: List<ContentModel.Data>) : this(
        cateId = null,
        typeId = typeId,
        cateName = "",
        cateNodeType = "0",
        posterLayout = posterLayout,
        serviceId = "",
        apiHomeUrl = "",
        paramsHome = "",
        apiCateUrl = "",
        paramsCate = "",
        apiListUrl = "",
        paramsList = "",
        isViewMore = 0,
        shortTypeKey = "",
        homepageType = 0,
        shortcutTypeId = "",
        shortcutTypeName = title,
        shortcutTypeCode = "",
        ruleId = "",
        cateTypeLink = "",
        dataLink = null,
        data = data.toMutableList()
    )

    /**
     * Each int and string is written in the same order as the primary constructor's parameters,
     * because createFromParcel passes the values it reads positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(cateId)
        writeString(typeId)
        writeString(cateName)
        writeString(cateNodeType)
        writeInt(posterLayout)
        writeString(serviceId)
        writeString(apiHomeUrl)
        writeString(paramsHome)
        writeString(apiCateUrl)
        writeString(paramsCate)
        writeString(apiListUrl)
        writeString(paramsList)
        writeInt(isViewMore)
        writeString(shortTypeKey)
        writeInt(homepageType)
        writeString(shortcutTypeId)
        writeString(shortcutTypeName)
        writeString(shortcutTypeCode)
        writeString(ruleId)
        writeString(cateTypeLink)
        // A 0/1 presence flag comes before the link. The link's three strings are then written
        // inline, not through writeParcelable, so the reader must call DataLink.CREATOR directly.
        if (dataLink == null) {
            writeInt(0)
        } else {
            writeInt(1)
            dataLink.writeToParcel(parcel, flags)
        }
        // A null list writes only 0, while an empty list writes 1 then 0. This lets the reader
        // restore null and empty as different values.
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count lets the reader loop a fixed number of times. For example, two items write
            // 1, 2, then two parcelable records.
            writeInt(data.size)
            for (value in data) {
                // writeParcelable also records each item's class name, which is why the reader
                // must supply a class loader.
                writeParcelable(value,flags)
            }
        }
    }


    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeVodModelV2> = object : Parcelable.Creator<HomeVodModelV2> {
            // The reads use the same types and order as writeToParcel. For example, the fifth
            // value read is posterLayout's int, then serviceId's string.
            override fun createFromParcel(parcel: Parcel) = HomeVodModelV2(
                parcel.readString(),
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!,
                parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readInt(),
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                parcel.readString(), parcel.readString()!!, parcel.readString(),
                if (parcel.readInt() == 0) null
                else DataLink.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else ArrayList<ContentModel.Data>().also { list ->
                    val count = parcel.readInt()
                    // When the flag is 1, the count read here decides how many items are read. The
                    // result is always an ArrayList, never the original list instance.
                    repeat(count) {
                        list.add(parcel.readParcelable(HomeVodModelV2::class.java.classLoader)!!)
                    }
                }
            )

            // Required by Parcelable.Creator for building typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<HomeVodModelV2?> = arrayOfNulls(size)
        }
    }

    /**
     * Module reference attached to a row and parceled inline by its parent. Its JSON TYPE_ID key
     * matches the parent's key but is kept in a separate field.
     */
    data class DataLink(
        @SerializedName("MODULE_ID")
        val moduleId: String,
        @SerializedName("MODULE_URL")
        val moduleUrl: String,
        @SerializedName("TYPE_ID")
        val typeId: String
    ) : Parcelable {
        /**
         * Writes exactly three strings, which the parent's reader consumes right after its flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(moduleId)
            writeString(moduleUrl)
            writeString(typeId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DataLink> {
                // Reads back in write order, and throws if any of the three strings was null.
                override fun createFromParcel(parcel: Parcel) = DataLink(
                    moduleId = parcel.readString()!!,
                    moduleUrl = parcel.readString()!!,
                    typeId = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<DataLink?> = arrayOfNulls(size)
            }
        }
    }
}
