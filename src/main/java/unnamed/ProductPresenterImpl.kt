/*
 * Sends product and payment requests through callAPI and passes each response's code, message and
 * data on to the view. Every call gives callAPI the repository request, a TypeToken subclass
 * naming the expected JSON shape, a success handler and a retry handler. For three of the four
 * calls, the retry handler gives the view the error plus a lambda that repeats the same call. The
 * captcha check is the exception: on failure it falls back to the captcha path.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ProductModel
import com.google.gson.JsonObject
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class ProductPresenterImpl(

    view: ProductPaymentView,
    repository: PaymentApi,
    compositeDisposable: CompositeDisposable,

    ) : BasePresenter<ProductListView, ProductPaymentView, PaymentApi>(view, repository, compositeDisposable),
    ProductListView {


    override fun getProductList(data: Boolean) {


        // Here data is the showLoading flag, not a payload; the success lambda's own data
        // parameter shadows it. A retry calls again with the same flag, so loading shows the same
        // way.
        callAPI(
            repository.getCurrentProducts(),
            ProductListCallback(),
            onSuccess = { code, msg, data ->
                view.onData(code, msg, data)


            },
            onRetry = { view.onErrorWithThrowable(it) { getProductList(data) } },
            showLoading = data
        )


    }

    override fun checkShowPayment(newProductId: String) {
        callAPI(
            repository.checkShowPayment(newProductId), PaymentCallback(),
            onSuccess = { code, msg, data ->
                view.onCheckShowPayment(code, msg, data)
            },
            onRetry = { view.onErrorWithThrowable(it) { checkShowPayment(newProductId) } }
        )
    }

    override fun cancelProduct(productModel: ProductModel) {
        callAPI(
            repository.cancelDigiLifeProduct(productModel), CancelCallback(),
            onSuccess = { code, msg, data ->
                view.onCancelProduct(code, msg, data)
            },
            onRetry = { view.onErrorWithThrowable(it) { cancelProduct(productModel) } }
        )
    }

    override fun checkEnableCaptchaCancel(productModel: ProductModel) {
        // Only a success code together with show_captcha equal to 0 skips the captcha. Null data,
        // a missing key (read as -1) or an error code all go to cancelProductWithCaptcha. A failed
        // request also ends on the captcha path instead of repeating this check.
        callAPI(
            repository.checkEnableCaptchaCancel(productModel.productCode), CaptchaCallback(),
            onSuccess = { code, msg, data ->
                if (isResponseCodeSuccess(code) && data?.getInt(
                        "show_captcha",
                        -1
                    ) == 0
                ) {
                    view.cancelProductWithoutCaptcha(productModel)
                } else {
                    view.cancelProductWithCaptcha(productModel)
                }
            },
            onRetry = { view.onErrorWithThrowable(it) { view.cancelProductWithCaptcha(productModel) } }
        )
    }

    /**
     * A TypeToken subclass keeps its generic argument at runtime, which is how each call names its
     * response type: JsonObject here, or any JsonElement for cancel.
     */
    class CaptchaCallback : TypeToken<JsonObject?>()
    class ProductListCallback : TypeToken<JsonObject?>()
    class PaymentCallback : TypeToken<JsonObject?>()
    class CancelCallback : TypeToken<JsonElement?>()

}
