/*
 * Holds one menu entry parsed with Gson, each property bound to a snake_case JSON key through
 * @SerializedName; serviceId is the only nullable property, and isSelected is the only var and
 * defaults to false.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

data class MenuLeftKidModel(
    @SerializedName("menu_id")
    val id: Int,

    @SerializedName("menu_name")
    val title: String,

    @SerializedName("menu_color")
    val colorBackground: String,

    @SerializedName("cate_id")
    val cateId: String,

    @SerializedName("type_id")
    val typeId: String,

    @SerializedName("service_id")
    val serviceId: String?,

    @SerializedName("api_list_url")
    val apiListUrl: String,

    @SerializedName("params_list")
    val paramsList: String,

    @SerializedName("poster_layout")
    val posterLayout: Int,

    var isSelected: Boolean = false
)
