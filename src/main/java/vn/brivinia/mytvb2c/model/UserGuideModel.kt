/*
 * Maps a JSON user-guide entry, a text label with image and sort-order items, to a category
 * through ICateModel, using the text as id and name.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

import vn.brivinia.mytvb2c.model.interf.ICateModel

data class UserGuideModel(
    @SerializedName("text")
    val text: String,
    @SerializedName("data")
    val data: List<DataUserGuide>
) : ICateModel {
    /**
     * Id and name both return text, so entries with equal text share an id.
     */
    override fun getGeneralCateId(): String {
        return text
    }

    override fun getGeneralCateName(): String {
        return text
    }

    override fun getGeneralCateLogo(): String {
        return ""
    }

    data class DataUserGuide(
        @SerializedName("img")
        val img: String,
        @SerializedName("sort_order")
        val sortOrder: Int
    )
}
