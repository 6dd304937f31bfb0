/*
 * Drives a movie purchase in two requests: getOTP asks the repository to send an OTP and reports
 * it through onGetOTP with the isResend flag, then paymentMovie sends the code with payment
 * details and reports status and message through onPayment. On error, each shows the throwable
 * with a retry lambda that repeats the call.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.MoviePaymentModel
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

class MoviePaymentPresenter(view: PaymentListener, repository: PaymentApi2, compositeDisposable: CompositeDisposable) :
    BasePresenter<PaymentView5, PaymentListener, PaymentApi2>(view, repository, compositeDisposable),
    PaymentView5 {
    override fun getOTP(
        contentId: String,
        typeId: String,
        paymentPrice: String,
        phone: String,
        isResend: Boolean,
        billNumber: String
    ) {
        // The retry passes no isResend, so it uses the parameter's declared default.
        callAPI(repository.getOTP(contentId, typeId, paymentPrice, phone,
            billNumber), OtpResponseType(),
            { result, status, data: JsonObject? ->
                view.onGetOTP(result, status, data, isResend)
            },
            onError = { error -> view.onErrorWithThrowable(error) { getOTP(contentId, typeId, paymentPrice, phone,
                billNumber = billNumber) } })
    }

    override fun paymentMovie(
        requestId: String,
        otpFromUser: String,
        movieId: String,
        typeId: String,
        partition: String,
        paymentModel: MoviePaymentModel
    ) {
        // Sends a fixed discount of "0", an empty quality, and the price, return value and service
        // id from paymentModel.
        val param = RequestParam.build()

        param.put("request_id", requestId)
        param.put("otp_code", otpFromUser)
        param.put("type_id", typeId)
        param.put("movie_id", movieId)
        param.put("partition", partition)
        param.put("payment_price", paymentModel.paymentPrice)
        param.put("payment_return", paymentModel.result)
        param.put("discount", "0")
        param.put("service_id", paymentModel.serviceId)
        param.put("quality", "")

        // Only the first two callback values reach onPayment; the retry reuses the same request id
        // and OTP.
        callAPI(repository.paymentContent(param = param, method = 1),
            PaymentResponseType(),
            { status, message, _ ->
                view.onPayment(status, message)
            },
            onError = { error -> view.onErrorWithThrowable(error) { paymentMovie(
                requestId,
                otpFromUser,
                movieId,
                typeId,
                partition,
                paymentModel
            ) } })
    }
}
