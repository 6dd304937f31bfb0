package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import unnamed.eg2

import vn.privavel.b2c.androidtv.common.model.ContentModel

data class HomeVodModelV2(
    @eg2("CATE_ID")
    val cateId: String?,
    @eg2("TYPE_ID")
    val typeId: String,
    @eg2("CATE_NAME")
    var cateName: String,
    @eg2("CATE_NODE_TYPE")
    val cateNodeType: String,
    @eg2("POSTER_LAYOUT")
    var posterLayout:Int,
    @eg2("SERVICE_ID")
    val serviceId: String,
    @eg2("API_HOME_URL")
    val apiHomeUrl: String,
    @eg2("PARAMS_HOME")
    val paramsHome: String?,
    @eg2("API_CATE_URL")
    val apiCateUrl: String,
    @eg2("PARAMS_CATE")
    val paramsCate: String?,
    @eg2("API_LIST_URL")
    val apiListUrl: String,
    @eg2("PARAMS_LIST")
    val paramsList: String?,
    @eg2("IS_VIEW_MORE")
    val isViewMore: Int,
    @eg2("SHORTCUT_TYPE_KEY")
    val shortTypeKey: String,
    @eg2("HOMEPAGE_TYPE")
    var homepageType:Int,
    @eg2("SHORTCUT_TYPE_ID")
    var shortcutTypeId: String,
    @eg2("SHORTCUT_TYPE_NAME")
    var shortcutTypeName: String,
    @eg2("SHORTCUT_TYPE_CODE")
    var shortcutTypeCode: String?,
    @eg2("RULE_ID")
    var ruleId: String,
    @eg2("CATE_TYPE_LINK")
    val cateTypeLink: String?,
    @eg2("DATA_LINK")
    val dataLink: DataLink?,
    @eg2("DATA")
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
     * Every change to fields or their order here needs the same change in CREATOR, or later fields
     * are read from the wrong offsets.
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
        // The 0/1 marker tells the reader whether DataLink fields follow, since a null object
        // cannot be written inline.
        if (dataLink == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // DataLink is written inline without its class name, so the reader must call
            // DataLink.CREATOR directly rather than readParcelable.
            dataLink.writeToParcel(parcel, flags)
        }
        // A null list writes only the marker 0, while an empty list writes 1 and then a count of
        // 0, so null and empty stay distinct after the round trip.
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(data.size)
            for (value in data) {
                writeParcelable(value,flags)
            }
        }
    }


    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeVodModelV2> = object : Parcelable.Creator<HomeVodModelV2> {
            // Fields are read back by position, so this order must match writeToParcel exactly;
            // the !! reads assume those strings were written non-null, which their non-null types
            // guarantee.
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
                    repeat(count) {
                        // Each element was written with writeParcelable, so it is read back the
                        // same way, loading classes with this class's loader.
                        list.add(parcel.readParcelable(HomeVodModelV2::class.java.classLoader)!!)
                    }
                }
            )

            override fun newArray(size: Int): Array<HomeVodModelV2?> = arrayOfNulls(size)
        }
    }

    data class DataLink(
        @eg2("MODULE_ID")
        val moduleId: String,
        @eg2("MODULE_URL")
        val moduleUrl: String,
        @eg2("TYPE_ID")
        val typeId: String
    ) : Parcelable {
        /**
         * The three strings are read back in this same order by DataLink.CREATOR.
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
