/*
 * Presenter that loads the extra-product list and checks a single product through TvodApi, using
 * BasePresenter.callAPI with Gson type tokens to parse each reply. Success results go to the
 * ExtraProductListener. On failure the listener gets the throwable plus a lambda that re-issues
 * the same request.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.model.ChildExtraProductModel
import vn.brivinia.mytvb2c.model.ExtraProductModel

interface ExtraProductView : Unsubscribable {
    fun getListExtra()
    fun checkExtraProduct(extraProductModel: ExtraProductModel)
}

class ExtraProductPresenter(
    view: ExtraProductListener,
    repository: TvodApi,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ExtraProductView, ExtraProductListener, TvodApi>(
    view,
    repository,
    compositeDisposable
), ExtraProductView {

    /**
     * Subclassing TypeToken keeps the generic List element type at runtime, so Gson can parse a
     * typed list despite erasure.
     */
    private class ExtraProductListType : TypeToken<List<ExtraProductModel>>()
    private class ChildExtraProductListType : TypeToken<List<ChildExtraProductModel>>()

    override fun getListExtra() {
        callAPI(
            repository.getListExtraProduct(),
            ExtraProductListType(),
            onResult = { code, message, data ->
                view.onList(code, message, data)
            },
            onError = {
                view.onErrorWithThrowable(it) {
                    // The retry lambda calls the same method again, so each retry is a fresh
                    // request with its own handlers.
                    getListExtra()
                }
            }
        )
    }

    /**
     * Sends the product's id, productCode, serviceCode and contentType. The original item is
     * passed back to onCheck with the result, so the listener knows which product the reply
     * belongs to.
     */
    override fun checkExtraProduct(item: ExtraProductModel) {
        callAPI(
            repository.checkExtraProduct(
                item.id,
                item.productCode,
                item.serviceCode,
                item.contentType
            ),
            ChildExtraProductListType(),
            onResult = { code, message, data ->
                view.onCheck(code, message, data, item)
            },
            onError = {
                view.onErrorWithThrowable(it) {
                    checkExtraProduct(item)
                }
            }
        )
    }
}
