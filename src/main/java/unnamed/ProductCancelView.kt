package unnamed

import vn.brivinia.mytvb2c.model.ProductModel

interface ProductCancelView : BaseView<ProductView> {

    fun cancelProductWithCaptcha(bean: ProductModel)

    fun cancelProductWithoutCaptcha(bean: ProductModel)

    /**
     * bean may be null.
     */
    fun onCancelProduct(status: Int, message: String, bean: HomeData?)

    fun onPackage(status: Int, message: String, jsonObject: tf2?)
}
