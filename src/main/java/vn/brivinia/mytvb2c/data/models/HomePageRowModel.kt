package vn.brivinia.mytvb2c.data.models

import com.google.gson.annotations.SerializedName


/**
 * The SerializedName strings are the keys the fields map to; viewMore is 1 unless given.
 */
data class HomePageRowModel<T>(
    @SerializedName("SHORTCUT_TYPE_ID")
    var shortcutTypeId: String,

    @SerializedName("SHORTCUT_TYPE_NAME")
    var shortcutTypeName: String,

    @SerializedName("TYPE_ID")
    var typeId: String,

    @SerializedName("POSTER_LAYOUT")
    var posterLayout: Int,

    @SerializedName("HOMEPAGE_TYPE")
    var homepageType: Int,

    @SerializedName("VIEW_MORE")
    var viewMore: Int = 1,

    @SerializedName("data")
    var data: List<T>)
