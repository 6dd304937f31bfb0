/*
 * Sends product cancellation and package requests through callAPI and forwards each parsed result
 * to the view. Every call pairs a repository request with a Gson type token. On error it hands the
 * throwable to the view together with a retry action.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ProductModel
import io.reactivex.disposables.CompositeDisposable

class ProductCancelPresenter constructor(
        view: ProductCancelView,
        repository: PaymentApi,
        compositeDisposable: CompositeDisposable) : BasePresenter<ProductView, ProductCancelView, PaymentApi>(view, repository, compositeDisposable), ProductView {

    override fun cancelProduct(productModel: ProductModel) {
        callAPI(repository.cancelDigiLifeProduct(productModel), CancelProductResponseType(), { code, message, homeData ->
            view.onCancelProduct(code, message, homeData)
        }, onErrorListener = {throwable ->
            view.onErrorWithThrowable(throwable) {
                // Retrying re-issues the same cancellation for the same product.
                cancelProduct(productModel)
            }
        })
    }

    override fun checkEnableCaptchaCancel(productModel: ProductModel) {
        callAPI(repository.checkEnableCaptchaCancel(productModel.productCode), CaptchaCheckResponseType(),
                { code, _, json ->
                    if (isResponseCodeSuccess(code)) {
                        val enable = json?.let {
                            getInt(it, "show_captcha", -1)
                        }

                        // Only an explicit show_captcha of 0 in a successful response skips the
                        // captcha; a non-success code, a missing body, or a missing field (read as
                        // -1) falls through to the captcha path.
                        if (enable != null && enable == 0) {
                            view.cancelProductWithoutCaptcha(productModel)
                            return@callAPI
                        }
                    }

                    view.cancelProductWithCaptcha(productModel)
                }, onErrorListener = {
            view.onErrorWithThrowable(it) {
                // The retry action here skips the check and goes straight to the captcha flow.
                view.cancelProductWithCaptcha(productModel)
            }
        })
    }

    override fun getPackage(refresh: Boolean) {
        callAPI(repository.getProductHST(), ProductHstResponseType(), { code, message, json ->
            view.onPackage(code, message, json)
        }, onErrorListener = {throwable ->
            view.onErrorWithThrowable(throwable) {
                getPackage(refresh)
            }
        }, refresh = refresh)
    }

}
