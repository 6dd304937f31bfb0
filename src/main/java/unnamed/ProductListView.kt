/*
 * Operations a product list screen supports: loading, cancelling, cancel-captcha checks and
 * payment display.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ProductModel

interface ProductListView : Unsubscribable {
   fun cancelProduct(product: ProductModel)

   fun checkEnableCaptchaCancel(product: ProductModel)

   fun checkShowPayment(value: String)

   fun getProductList(refresh: Boolean)
}
