/*
 * Represents one home-page recommendation row as a mutable record that can be built two ways: from
 * a ContentValues bundle keyed by column names, or from a HomeVodModelV2 whose item list is
 * serialized to JSON text. Both builders return a new instance and leave the receiver untouched,
 * so any throwaway instance can call them. The companion constant names the table these rows
 * belong to.
 */
package vn.brivinia.mytvb2c.data.models

import android.content.ContentValues

import com.google.gson.Gson

class Recommendation {

    var uid: Int = 0

    var shortcutTypeId: String? = ""

    var shortcutTypeName: String? = ""

    var typeId: String? = ""

    var posterLayout: Int = 0

    var homepageType: Int = 0

    /**
     * Defaults to 1 unless a source supplies VIEW_MORE.
     */
    var viewMore: Int = 1

    var data: String? = ""

    /**
     * Copies only the keys that are present, so missing keys keep their defaults, and a null
     * bundle yields a fresh default instance.
     */
    fun fromContentValues(values: ContentValues?): Recommendation {
        val recommendation = Recommendation()
        values?.let {
            if (it.containsKey("uid")) {
                recommendation.uid = it.getAsInteger("uid")
            }
            if (it.containsKey("SHORTCUT_TYPE_ID")) {
                recommendation.shortcutTypeId = it.getAsString("SHORTCUT_TYPE_ID")
            }
            if (it.containsKey("SHORTCUT_TYPE_NAME")) {
                recommendation.shortcutTypeName = it.getAsString("SHORTCUT_TYPE_NAME")
            }
            if (it.containsKey("TYPE_ID")) {
                recommendation.typeId = it.getAsString("TYPE_ID")
            }
            if (it.containsKey("POSTER_LAYOUT")) {
                recommendation.posterLayout = it.getAsInteger("POSTER_LAYOUT")
            }
            if (it.containsKey("HOMEPAGE_TYPE")) {
                recommendation.homepageType = it.getAsInteger("HOMEPAGE_TYPE")
            }
            if (it.containsKey("VIEW_MORE")) {
                recommendation.viewMore = it.getAsInteger("VIEW_MORE")
            }
            if (it.containsKey("data")) {
                recommendation.data = it.getAsString("data")
            }
        }
        return recommendation
    }

    fun fromHomePageRowModel(homePageRowModel: HomeVodModelV2): Recommendation {
        val recommendation = Recommendation()
        recommendation.apply {
            shortcutTypeId = homePageRowModel.shortcutTypeId
            shortcutTypeName = homePageRowModel.shortcutTypeName
            typeId = homePageRowModel.typeId
            posterLayout = homePageRowModel.posterLayout
            homepageType = homePageRowModel.homepageType
            viewMore = homePageRowModel.isViewMore
            // The item list is stored as Gson JSON text so that it fits the single string field.
            data = Gson().toJson(homePageRowModel.data).toString()
        }
        return recommendation
    }

    companion object {
        const val TABLE_NAME = "recommendation"
    }
}
