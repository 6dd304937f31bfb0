/*
 * Pairs an optional HomeKidModel with a mutable left menu list; unlike its parts, it is not
 * Parcelable.
 */
package vn.brivinia.mytvb2c.data.models

import com.google.gson.annotations.SerializedName
import vn.brivinia.mytvb2c.model.MenuLeftKidModel

data class HomeKidModelV2(
    @SerializedName("data")
    val data: HomeKidModel?,
    @SerializedName("menu_left")
    val menuLeft: MutableList<MenuLeftKidModel> = mutableListOf()
)
