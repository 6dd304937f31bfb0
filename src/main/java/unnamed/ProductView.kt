/*
 * Contract a product screen implements for loading packages and cancelling products, while also
 * being unsubscribable.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ProductModel

interface ProductView : Unsubscribable {

    fun getPackage(inactive: Boolean)

    fun checkEnableCaptchaCancel(item: ProductModel)

    fun cancelProduct(item: ProductModel)
}
