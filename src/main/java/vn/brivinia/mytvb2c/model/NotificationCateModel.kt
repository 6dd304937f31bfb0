/*
 * Exposes a notification category's id and name through the shared ICateModel view.
 */
package vn.brivinia.mytvb2c.model

import unnamed.SerializedName
import vn.brivinia.mytvb2c.model.interf.ICateModel

data class NotificationCateModel(
    @SerializedName("category_id") val cateId: String,
    @SerializedName("category_name") val cateName: String
): ICateModel {
    override fun getGeneralCateId(): String {
        return cateId
    }

    override fun getGeneralCateName(): String {
        return cateName
    }

    /**
     * Categories of this kind have no logo, so this always returns an empty string.
     */
    override fun getGeneralCateLogo(): String {
        return ""
    }
}
