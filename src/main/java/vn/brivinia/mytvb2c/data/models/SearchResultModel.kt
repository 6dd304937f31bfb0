/*
 * Shape of a search response: an optional category block with its categories, a flat content list
 * that defaults to empty, and a required poster layout.
 */
package vn.brivinia.mytvb2c.data.models

import unnamed.SerializedName

import vn.privavel.b2c.androidtv.common.model.ContentModel

data class SearchResultModel(
    @SerializedName("data_cate")
    val cateCommonModel: SearchCateCommonModel? = null,
    @SerializedName("data_list")
    val dataList: MutableList<ContentModel.Data> = mutableListOf(),
    @SerializedName("poster_layout")
    val posterLayout: Int
) {
    data class SearchCateCommonModel(
        @SerializedName("is_value")
        val isValue: Boolean,
        @SerializedName("categories")
        val categories: MutableList<SearchCategoryModel> = mutableListOf()
    )
}
