/*
 * Loads the main and extra package lists and checks an extra product through PaymentApi for the
 * package view. Each call hands its observable to callAPI with a Gson type token for parsing and
 * forwards the result to the view as a mutable copy. On failure it passes the throwable to the
 * view with a lambda that re-issues the same call.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ProductExtraModel
import io.reactivex.disposables.CompositeDisposable

class PackagePresenter(
    view: PackageContractView,
    repository: PaymentApi,
    compositeDisposable: CompositeDisposable
) : BasePresenter<PackageContractPresenter, PackageContractView, PaymentApi>(
    view,
    repository,
    compositeDisposable
), PackageContractPresenter {

    /**
     * The repository result is taken with !!, so a null observable throws before callAPI runs; the
     * checked item is returned to the view alongside the result list.
     */
    override fun checkExtraProduct(item: ProductExtraModel) {
        val checkExtraProduct = repository.checkExtraProduct(item.id, item.productCode, item.serviceCode, item.contentType)!!
        callAPI(
            observable = checkExtraProduct,
            returnType = ChildExtraProductListType(),
            onResult = { errorCode, message, data ->
                view.onCheck(errorCode, message, data?.toMutableList(), item)
            },
            onError = { throwable ->
                view.onErrorWithThrowable(throwable) { checkExtraProduct(item) }
            })
    }

    /**
     * refresh is kept for the retry.
     */
    override fun getPackageExtra(refresh: Boolean) {
        val packageExtra = repository.getProductExtra()
        callAPI(
            observable = packageExtra,
            returnType = ProductExtraListType(),
            onResult = { errorCode, message, data ->
                view.onPackageExtra(errorCode, message, data?.toMutableList())
            },
            onError = { throwable ->
                view.onErrorWithThrowable(throwable) { getPackageExtra(refresh) }
            }
        )
    }

    /**
     * refresh plays no part in the request and is only carried into the retry.
     */
    override fun getPackageMain(refresh: Boolean) {
        val packageMain = repository.getProductMyTv()
        callAPI(
            observable = packageMain,
            returnType = ProductMyTvListType(),
            onResult = { errorCode, message, data ->
                view.onPackageMain(errorCode, message, data?.toMutableList())
            },
            onError = { throwable ->
                view.onErrorWithThrowable(throwable) { getPackageMain(refresh) }
            }
        )
    }
}
