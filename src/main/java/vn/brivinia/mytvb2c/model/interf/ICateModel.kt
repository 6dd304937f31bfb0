package vn.brivinia.mytvb2c.model.interf

/**
 * A category as the category lists show it: an id, a name and an optional logo.
 */
interface ICateModel {
    fun getGeneralCateId(): String

    fun getGeneralCateName(): String

    fun getGeneralCateLogo(): String?
}
