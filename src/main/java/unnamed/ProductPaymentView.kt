/*
 * Contract through which a product payment screen receives data, cancel and payment-check results,
 * and chooses whether to cancel with or without a captcha.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ProductModel
import com.google.gson.JsonElement

interface ProductPaymentView : BaseView<ProductListView> {
    fun onData(code: Int, desc: String, result: JsonObject?)
    fun onCancelProduct(code: Int, desc: String, result: JsonElement?)
    fun cancelProductWithoutCaptcha(productCancel: ProductModel)
    fun cancelProductWithCaptcha(productCancel: ProductModel)
    fun onCheckShowPayment(code: Int, desc: String, result: JsonObject?)
}
