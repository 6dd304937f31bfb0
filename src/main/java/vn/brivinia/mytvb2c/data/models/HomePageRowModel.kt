package vn.brivinia.mytvb2c.data.models

import unnamed.eg2

/**
 * The eg2 strings are the keys the fields map to; viewMore is 1 unless given.
 */
data class HomePageRowModel<T>(
    @eg2("SHORTCUT_TYPE_ID")
    var shortcutTypeId: String,

    @eg2("SHORTCUT_TYPE_NAME")
    var shortcutTypeName: String,

    @eg2("TYPE_ID")
    var typeId: String,

    @eg2("POSTER_LAYOUT")
    var posterLayout: Int,

    @eg2("HOMEPAGE_TYPE")
    var homepageType: Int,

    @eg2("VIEW_MORE")
    var viewMore: Int = 1,

    @eg2("data")
    var data: List<T>)
