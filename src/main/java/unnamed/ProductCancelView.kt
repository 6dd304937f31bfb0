/*
 * Declares the view callbacks for cancelling a product, with or without a captcha, and for
 * delivering the cancel result and package data.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ProductModel
import com.google.gson.JsonObject
import com.google.gson.JsonElement

interface ProductCancelView : BaseView<ProductView> {

    fun cancelProductWithCaptcha(bean: ProductModel)

    fun cancelProductWithoutCaptcha(bean: ProductModel)

    fun onCancelProduct(status: Int, message: String, bean: JsonElement?)

    fun onPackage(status: Int, message: String, jsonObject: JsonObject?)
}
