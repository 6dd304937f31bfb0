package unnamed

import vn.brivinia.mytvb2c.model.ChildExtraProductModel
import vn.brivinia.mytvb2c.model.ProductExtraModel
import vn.brivinia.mytvb2c.model.ProductMyTvModel

/** What PackageFragment asks of its presenter (PackagePresenter): the main and add-on packages, and an add-on's choices. */
interface PackageContractPresenter : Unsubscribable {
    fun getPackageMain(refresh: Boolean)
    fun getPackageExtra(refresh: Boolean)
    fun checkExtraProduct(item: ProductExtraModel)
}

/** What PackagePresenter hands back to PackageFragment. */
interface PackageContractView : ErrorView<PackageContractPresenter> {
    fun onPackageMain(responseCode: Int, message: String, data: MutableList<ProductMyTvModel>?)
    fun onPackageExtra(responseCode: Int, message: String, data: MutableList<ProductExtraModel>?)
    fun onCheck(responseCode: Int, message: String, product: MutableList<ChildExtraProductModel>?, parent: ProductExtraModel)
}

/** The parent that opens an add-on's choices (ChildExtraProductFragment) in its own frame: AccountHostFragment. */
interface ChildProductHost {
    fun commitChildFragment(childFragment: BaseFragment)
}
