/*
 * Describes a content item with trailer data. Its Gson keys are upper-case names such as
 * CONTENT_ID and TRAILER_PATH. An instance is built either from a ContentValues map that uses
 * those same upper-case keys plus uid, or by copying from a ContentModel.Data. Neither builder
 * touches the instance it is called on, and each returns a new object. TABLE_NAME holds the
 * constant "contenttrailer".
 */
package vn.brivinia.mytvb2c.data.models

import android.content.ContentValues
import com.google.gson.annotations.SerializedName
import vn.privavel.b2c.androidtv.common.model.ContentModel

class ContentTrailer {

    @SerializedName("CONTENT_ID")
    var id: String? = ""

    /**
     * uid has no SerializedName, so Gson maps it by its field name. Only fromContentValues sets
     * it, and fromTrailer leaves it at 0.
     */
    var uid: Int = 0

    @SerializedName("TYPE_ID")
    var typeId: String? = ""

    @SerializedName("TYPE_GROUP")
    var typeGroup: Int = 0

    @SerializedName("SHOW_DETAIL")
    var showDetail: Int = 0

    @SerializedName("CONTENT_SINGLE")
    var contentSingle: Int = 0

    @SerializedName("CONTENT_DESC")
    var contentDesc: String? = ""

    @SerializedName("CONTENT_TITLE")
    var title: String? = ""

    @SerializedName("CONTENT_AGE")
    var contentAge: String? = ""

    @SerializedName("CONTENT_IMAGE_HOR")
    var contentImageHor: String? = ""

    /**
     * Unlike the other text fields, recommendation is a non-null String, so it cannot hold a null
     * value.
     */
    @SerializedName("RECOMMENDATION")
    var recommendation: String = ""

    @SerializedName("CONTENT_IMAGE_URL")
    var url: String? = ""

    @SerializedName("TRAILER_PATH")
    var trailerPath: String? = ""

    /**
     * Starts from a new ContentTrailer's defaults and copies only the keys present in values. A
     * null values returns an object with every field at its default. For example, values with
     * CONTENT_ID "a1" and TYPE_GROUP 2 give id "a1", typeGroup 2, and 0 or "" everywhere else.
     */
    fun fromContentValues(values: ContentValues?): ContentTrailer {
        val trailer = ContentTrailer()
        if (values != null) {
            if (values.containsKey("uid")) {
                trailer.uid = values.getAsInteger("uid")
            }
            if (values.containsKey("CONTENT_ID")) {
                trailer.id = values.getAsString("CONTENT_ID")
            }
            if (values.containsKey("CONTENT_IMAGE_URL")) {
                trailer.url = values.getAsString("CONTENT_IMAGE_URL")
            }
            if (values.containsKey("TYPE_ID")) {
                trailer.typeId = values.getAsString("TYPE_ID")
            }
            if (values.containsKey("RECOMMENDATION")) {
                trailer.recommendation = values.getAsString("RECOMMENDATION")
            }
            if (values.containsKey("SHOW_DETAIL")) {
                trailer.showDetail = values.getAsInteger("SHOW_DETAIL")
            }
            if (values.containsKey("CONTENT_SINGLE")) {
                trailer.contentSingle = values.getAsInteger("CONTENT_SINGLE")
            }
            if (values.containsKey("CONTENT_DESC")) {
                trailer.contentDesc = values.getAsString("CONTENT_DESC")
            }
            if (values.containsKey("TRAILER_PATH")) {
                trailer.trailerPath = values.getAsString("TRAILER_PATH")
            }
            if (values.containsKey("TYPE_GROUP")) {
                trailer.typeGroup = values.getAsInteger("TYPE_GROUP")
            }
            if (values.containsKey("CONTENT_AGE")) {
                trailer.contentAge = values.getAsString("CONTENT_AGE")
            }
            if (values.containsKey("CONTENT_IMAGE_HOR")) {
                trailer.contentImageHor = values.getAsString("CONTENT_IMAGE_HOR")
            }
            if (values.containsKey("CONTENT_TITLE")) {
                trailer.title = values.getAsString("CONTENT_TITLE")
            }
        }
        return trailer
    }

    /**
     * Copies the matching fields from ContentModel.Data one by one, mapping contentId to id,
     * contentImage to url and contentTitle to title. uid is not copied, so it stays 0.
     */
    fun fromTrailer(values: ContentModel.Data): ContentTrailer {
        val trailer = ContentTrailer()
        trailer.id = values.contentId
        trailer.url = values.contentImage
        trailer.typeId = values.typeId
        trailer.recommendation = values.recommendation
        trailer.showDetail = values.showDetail
        trailer.contentSingle = values.contentSingle
        trailer.contentDesc = values.contentDesc
        trailer.trailerPath = values.trailerPath
        trailer.typeGroup = values.typeGroup
        trailer.contentAge = values.contentAge
        trailer.contentImageHor = values.contentImageHor
        trailer.title = values.contentTitle
        return trailer
    }

    companion object {
        const val TABLE_NAME = "contenttrailer"
    }
}
