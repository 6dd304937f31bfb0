/*
 * Wraps a content list that may be null together with a left-menu list that defaults to empty.
 */
package vn.brivinia.mytvb2c.data.models

import unnamed.SerializedName
import vn.privavel.b2c.androidtv.common.model.ContentModel

data class ListVodModel(
    @SerializedName("data") val data: List<ContentModel.Data>?,
    @SerializedName("menu_left") val menuLeft: List<MenuSupportModel> = ArrayList<MenuSupportModel>()
)
