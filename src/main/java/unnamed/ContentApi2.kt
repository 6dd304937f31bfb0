/*
 * Declares four content and gift-code requests, each returning nothing, on top of Unsubscribable.
 */
package unnamed

interface ContentApi2 : Unsubscribable {

    fun getHome(profileId: String, os: String, imei: String, type: String, abs: String)

    fun getTrailer(contentId:String, cateId: String, categoryId: String)

    fun getGiftCode(email: String, code: String)

    fun checkGiftCode(email: String, code: String)

}
