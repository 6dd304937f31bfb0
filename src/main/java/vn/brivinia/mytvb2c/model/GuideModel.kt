/*
 * Holds one guide category parsed by Gson from the CATE_ID, CATE_NAME and GUIDES JSON keys, and
 * exposes it through the ICateModel general accessors.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName
import vn.brivinia.mytvb2c.model.interf.ICateModel

data class GuideModel(
    @SerializedName("CATE_ID") val cateId: String,
    @SerializedName("CATE_NAME") val cateName: String,
    @SerializedName("GUIDES") val guides: MutableList<GuideData> = arrayListOf()

) : ICateModel {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString, and nothing
     * shown here sets it.
     */
    var isCheck = false

    override fun getGeneralCateId(): String {
        return cateId
    }

    override fun getGeneralCateName(): String {
        return cateName
    }

    override fun getGeneralCateLogo(): String? {
        return ""
    }

    data class GuideData(
        @SerializedName("GUIDE_ID") val guideId: String,
        @SerializedName("GUIDE_NAME") val guideName: String,
        @SerializedName("COMMON_CLIP_ID") val contentId: String
    )
}
