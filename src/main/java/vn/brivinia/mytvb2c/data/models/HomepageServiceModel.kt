/*
 * Holds one homepage service entry and moves it between three forms: JSON fields mapped through
 * SerializedName keys, an Android Parcel, and database rows read from ContentValues or a Cursor.
 * The companion object acts as the Parceler, so its write and create methods must list the fields
 * in the same order with matching read and write calls. fromContentValues and fromCursor ignore
 * the receiver and return a new object, while createSimple builds minimal instances that carry
 * only identifiers. Any field a given path does not read keeps the default declared here.
 */
package vn.brivinia.mytvb2c.data.models

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import unnamed.ItemType
import unnamed.SerializedName

@Parcelize
class HomepageServiceModel: Parcelable {
    var uid = 0
    @SerializedName("id")
    var id: String? = ""
    @SerializedName("url")
    var url: String? = ""
    @SerializedName("logo")
    var logo: String? = ""

    @SerializedName("type_id")
    var typeId: String? = ""
    @SerializedName("cate_id")
    var cateId: String? = ""
    @SerializedName("cate_note_type")
    var cateNoteType: String? = ""

    @SerializedName("logo_cate")
    var logoCate: String? = ""

    @SerializedName("poster_layout")
    var posterLayout:Int? = ItemType.UNDEFINE.value

    /**
     * The three module recommendation fields are non-nullable with -1 or empty defaults, and only
     * the parcel path carries them; fromContentValues and fromCursor leave them at these defaults.
     */
    @SerializedName("module_recommend_status")
    var moduleRecommendStatus: Int = -1
    @SerializedName("module_recommend_logo")
    var moduleRecommendLogo: String = ""
    @SerializedName("module_recommend_sort_order")
    var moduleRecommendSortOrder: Int = -1



    @SerializedName("type_cate")
    var typeCate: String? = ""
    @SerializedName("api_url")
    var apiUrl: String? = ""
    @SerializedName("template_id")
    var templateId: String? = ""
    @SerializedName("module_id")
    var moduleId: String? = ""
    @SerializedName("title")
    var title: String? = ""
    @SerializedName("param_api")
    var paramsApi: String? = ""
    @SerializedName("message_otp")
    var messageOTP: String? = ""
    @SerializedName("service_id_new")
    var serviceIdNew: Int? = 0

    /**
     * Serves as the Parcelize Parceler, so the generated Parcelable code calls write and create
     * here instead of producing its own field handling.
     */
    companion object : Parceler<HomepageServiceModel> {
        const val TABLE_NAME = "service"

        /**
         * Writes the fields in a fixed order that create reads back in the same sequence, so
         * adding, removing or reordering a field here needs the same change there, or later values
         * land in the wrong fields.
         */
        override fun HomepageServiceModel.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(uid)
            parcel.writeString(id)
            parcel.writeString(url)
            parcel.writeString(logo)
            parcel.writeString(typeId)
            parcel.writeString(cateId)
            parcel.writeString(cateNoteType)
            parcel.writeString(logoCate)
            // writeValue stores a type tag with the value, so a null posterLayout survives the
            // round trip when readValue undoes it in create.
            parcel.writeValue(posterLayout)
            parcel.writeInt(moduleRecommendStatus)
            parcel.writeString(moduleRecommendLogo)
            parcel.writeInt(moduleRecommendSortOrder)
            parcel.writeString(typeCate)
            parcel.writeString(apiUrl)
            parcel.writeString(templateId)
            parcel.writeString(moduleId)
            parcel.writeString(title)
            parcel.writeString(paramsApi)
            parcel.writeString(messageOTP)
            parcel.writeValue(serviceIdNew)
        }

        /**
         * Rebuilds an instance by reading each field in the order write produced them.
         */
        override fun create(parcel: Parcel): HomepageServiceModel {
            val item = HomepageServiceModel()
            item.uid = parcel.readInt()
            item.id = parcel.readString()
            item.url = parcel.readString()
            item.logo = parcel.readString()
            item.typeId = parcel.readString()
            item.cateId = parcel.readString()
            item.cateNoteType = parcel.readString()
            item.logoCate = parcel.readString()
            item.posterLayout = parcel.readValue(Int::class.java.classLoader) as Int?
            item.moduleRecommendStatus = parcel.readInt()
            // readString can return null, but moduleRecommendLogo is non-nullable, so a null
            // becomes the empty string.
            item.moduleRecommendLogo = parcel.readString() ?: ""
            item.moduleRecommendSortOrder = parcel.readInt()
            item.typeCate = parcel.readString()
            item.apiUrl = parcel.readString()
            item.templateId = parcel.readString()
            item.moduleId = parcel.readString()
            item.title = parcel.readString()
            item.paramsApi = parcel.readString()
            item.messageOTP = parcel.readString()
            item.serviceIdNew = parcel.readValue(Int::class.java.classLoader) as Int?
            return item
        }
        /**
         * Builds a model whose only set field is id; every other field keeps its declared default.
         */
        fun createSimple(id: String): HomepageServiceModel {
            val service = HomepageServiceModel()
            service.id = id
            return service
        }
        /**
         * Works like the single-argument overload but also sets cateId, so createSimple("5", "2")
         * gives id "5" and cateId "2".
         */
        fun createSimple(id: String, cateId: String): HomepageServiceModel {
            val service = HomepageServiceModel()
            service.id = id
            service.cateId = cateId

            return service
        }
    }

    /**
     * Copies only the keys present in values into a new instance, so absent keys keep their
     * defaults and a null map yields an all-default model; the receiver is left unchanged.
     */
    fun fromContentValues(values: ContentValues?): HomepageServiceModel {
        val item = HomepageServiceModel()
        if (values != null) {
            // Keys are the same snake_case names used as SerializedName keys, so for example
            // "type_id" fills typeId.
            if (values.containsKey("uid")) {
                item.uid = values.getAsInteger("uid")
            }

            if (values.containsKey("id"))
                item.id = values.getAsString("id")

            if (values.containsKey("url"))
                item.url = values.getAsString("url")

            if (values.containsKey("logo"))
                item.logo = values.getAsString("logo")


            if (values.containsKey("type_id"))
                item.typeId = values.getAsString("type_id")

            if (values.containsKey("cate_id"))
                item.cateId = values.getAsString("cate_id")

            if (values.containsKey("cate_note_type"))
                item.cateNoteType = values.getAsString("cate_note_type")

            if (values.containsKey("logo_cate"))
                item.logoCate = values.getAsString("logo_cate")

            if (values.containsKey("poster_layout"))
            item.posterLayout = values.getAsInteger("poster_layout")

            if (values.containsKey("type_cate"))
                item.typeCate = values.getAsString("type_cate")

            if (values.containsKey("api_url"))
                item.apiUrl = values.getAsString("api_url")

            if (values.containsKey("template_id"))
                item.templateId = values.getAsString("template_id")

            if (values.containsKey("module_id"))
                item.moduleId = values.getAsString("module_id")

            if (values.containsKey("title"))
                item.title = values.getAsString("title")

            if (values.containsKey("param_api"))
                item.paramsApi = values.getAsString("param_api")
            
            if (values.containsKey("message_otp"))
                item.messageOTP = values.getAsString("message_otp")

            if (values.containsKey("service_id_new"))
                item.serviceIdNew = values.getAsInteger("service_id_new")

        }
        return item
    }

    /**
     * Reads the cursor's current row into a new instance, so the cursor must already sit on a row,
     * and it finds each column by name rather than by position. uid, title, paramsApi and the
     * recommendation fields are not read here and keep their defaults.
     */
    @SuppressLint("Range")
    fun fromCursor(data: Cursor): HomepageServiceModel {
        val item = HomepageServiceModel();
        item.moduleId = data.getString(data.getColumnIndex("module_id"))
        item.id = data.getString(data.getColumnIndex("id"))
        item.url = data.getString(data.getColumnIndex("url"))
        item.logo = data.getString(data.getColumnIndex("logo"))
        item.typeId = data.getString(data.getColumnIndex("type_id"))
        item.cateId = data.getString(data.getColumnIndex("cate_id"))
        item.cateNoteType = data.getString(data.getColumnIndex("cate_note_type"))
        item.logoCate = data.getString(data.getColumnIndex("logo_cate"))

        item.posterLayout = data.getInt(data.getColumnIndex("poster_layout"))

        item.typeCate = data.getString(data.getColumnIndex("type_cate"))
        item.apiUrl = data.getString(data.getColumnIndex("api_url"))
        item.templateId = data.getString(data.getColumnIndex("template_id"))
        item.messageOTP = data.getString(data.getColumnIndex("message_otp"))
        item.serviceIdNew = data.getInt(data.getColumnIndex("service_id_new"))

        return item
    }
}
