/*
 * Holds one menu entry that Gson builds from upper-case JSON keys such as MENU_ID, and lets it be
 * passed between Android components as a Parcelable. writeToParcel flattens the constructor
 * properties in declaration order, and the CREATOR companion rebuilds an instance by reading them
 * back in that same order, so the two lists must change together. The iconRes property lives
 * outside the constructor and is not parcelled.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only menuId, menuTitle and menuHeader have no default, so code that constructs an instance
 * directly must supply them; menuTitle is the only var among the constructor properties.
 */
data class MenuSupportModel(
    @SerializedName("MENU_ID") val menuId: String,
    @SerializedName("MENU_TITLE")var menuTitle: String,
    @SerializedName("MENU_HEADER") val menuHeader: String,
    @SerializedName("MENU_IMAGE_ACTIVE") val menuImageActive: String? = "",
    @SerializedName("MENU_IMAGE_INACTIVE") val menuImageInActive: String? = "",
    @SerializedName("HEADER_IMAGE") val headerImage: String? = "",
    @SerializedName("MENU_TYPE") val menuType: String? = "",
    @SerializedName("API_URL") val apiUrl: String? = "",
    @SerializedName("API_PARAM") val apiParams: String? = "",
    @SerializedName("CATE_ID") val cateId: String? = "",
    @SerializedName("CATE_CODE") val cateCode: String? = "",
    @SerializedName("CATE_NODE_TYPE") val cateNodeType: String? = "",
    @SerializedName("POSTER_LAYOUT") val posterLayout: String? = "",
    @SerializedName("TYPE_ID") val typeId: String? = "",
    @SerializedName("API_CATE_URL") val apiCateUrl: String? = "",
    @SerializedName("PARAMS_CATE") val paramsCate: String? = "",
    @SerializedName("API_LIST_URL") val apiListUrl: String? = "",
    @SerializedName("PARAMS_LIST") val paramsList: String? = "",
    @SerializedName("TYPE_PROCESS") val typeProcess: Int = 0,
    @SerializedName("ID") val id: String = "",
    @SerializedName("MODULE_SERVICE_ID") val moduleServiceId: String? = "",
    @SerializedName("SERVICE_ID") val serviceId: String? = "",
    @SerializedName("MENU_ANDROID") val menuAndroid: String? = "",
    @SerializedName("CATE_LOGO") val cateLogo: String? = "",
    @SerializedName("CATE_ID_ACTIVE") val cateIdActive: String? = "",
    @SerializedName("PARENT_CATE_ID") val parentCateId: String? = ""
) : Parcelable {

    // Declared in the body, so it is left out of equals, hashCode, toString and copy, and a parcel
    // round trip resets it to 0.
    var iconRes: Int = 0

    // 0 means the parcel carries no file descriptors, since every field written is a string or an
    // int.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable strings are written as they are, because Parcel.writeString accepts null.
    // typeProcess is the one int and sits between paramsList and id, so createFromParcel must call
    // readInt at that same position.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.menuId)
        out.writeString(this.menuTitle)
        out.writeString(this.menuHeader)
        out.writeString(this.menuImageActive)
        out.writeString(this.menuImageInActive)
        out.writeString(this.headerImage)
        out.writeString(this.menuType)
        out.writeString(this.apiUrl)
        out.writeString(this.apiParams)
        out.writeString(this.cateId)
        out.writeString(this.cateCode)
        out.writeString(this.cateNodeType)
        out.writeString(this.posterLayout)
        out.writeString(this.typeId)
        out.writeString(this.apiCateUrl)
        out.writeString(this.paramsCate)
        out.writeString(this.apiListUrl)
        out.writeString(this.paramsList)
        out.writeInt(this.typeProcess)
        out.writeString(this.id)
        out.writeString(this.moduleServiceId)
        out.writeString(this.serviceId)
        out.writeString(this.menuAndroid)
        out.writeString(this.cateLogo)
        out.writeString(this.cateIdActive)
        out.writeString(this.parentCateId)
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Android
    // Parcelable mechanism looks up.
    companion object CREATOR : Parcelable.Creator<MenuSupportModel> {
        // Reads the fields in the same order as writeToParcel writes them
        override fun createFromParcel(`in`: Parcel): MenuSupportModel {
            // The four non-null properties menuId, menuTitle, menuHeader and id are read with !!,
            // so a parcel holding null in those positions throws a NullPointerException here.
            return MenuSupportModel(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )
        }

        /**
         * Returns an array of size nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<MenuSupportModel?> {
            return arrayOfNulls(size)
        }
    }
}
