package unnamed

import vn.brivinia.mytvb2c.model.ExtraProductModel

/**
 * Presenter contract: list extra products and check one given product.
 */
interface ExtraProductPresenter : Unsubscribable {
    fun getListExtra()
    fun checkExtraProduct(extraProductModel: ExtraProductModel)
}
