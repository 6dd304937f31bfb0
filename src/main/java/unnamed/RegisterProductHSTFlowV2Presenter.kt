/*
 * Connects a product purchase view to PaymentRepository. Each override hands one repository
 * request to the inherited callAPI and sends what comes back to a matching callback on the view.
 * In every method, apiCall runs the repository method with the method's own arguments, and
 * onApiError forwards the three values callAPI supplies to the view. onThrowable passes any
 * non-null throwable to view.onErrorWithThrowable, together with a closure that calls the same
 * method again with the same arguments. The presenter keeps no state beyond the repository, so
 * values such as requestId must come from the caller.
 */
package unnamed

/**
 * The view and the main dispatcher from AppDispatchers go to BasePresenterImpl. The view used in
 * every callback is the one the base class exposes, because the constructor parameter here is not
 * declared as a property.
 */
class RegisterProductHSTFlowV2Presenter(view: PaymentView, val repository: PaymentRepository) :
    BasePresenterImpl<HstPaymentView, PaymentView>(view, AppDispatchers.main),
    HstPaymentView {

    /**
     * Requests an OTP for the chosen product, month count and price. isRetry is not sent to the
     * repository; it only comes back to view.onGetOTP alongside code, message and obj.
     */
    override fun getOTP(
        productId: String,
        numMonth: String,
        price: String,
        priceId: String,
        billNumber: String,
        isRetry: Boolean
    ) {
        // Every value is passed by name, so the repository call stays correct even if
        // getOtpTkcHST's String parameters are declared in a different order.
        callAPI(
            apiCall = {
                repository.getOtpTkcHST(
                    productId = productId,
                    numMonth = numMonth,
                    price = price,
                    priceId = priceId,
                    billNumber = billNumber
                )
            },
            onApiError = { code, message, obj ->
                view.onGetOTP(
                    code = code,
                    message = message,
                    obj = obj,
                    isRetry = isRetry
                )
            },
            onThrowable = { throwable ->
                throwable?.let {
                    // A null throwable matches neither branch, so the view gets no callback in
                    // that case. The trailing lambda repeats the whole request through callAPI
                    // with the captured arguments each time the view invokes it.
                    view.onErrorWithThrowable(throwable = it) {
                        // The retry keeps the original isRetry value rather than setting it to
                        // true. A request first made with false is still reported with false after
                        // a retry from this closure.
                        getOTP(
                            productId = productId, numMonth = numMonth, price = price,
                            priceId = priceId, billNumber = billNumber, isRetry = isRetry
                        )
                    }
                }
            }
        )
    }

    /**
     * Follows the same flow as getOTP, with an extra typePaymentId for the repository. isRetry
     * again goes only to view.onGetQRCodeHSTVNPTPay.
     */
    override fun getQRCodeHSTVNPTPay(
        productId: String,
        numMonth: String,
        price: String,
        priceId: String,
        typePaymentId: String,
        billNumber: String,
        isRetry: Boolean
    ) {
        callAPI(
            apiCall = {
                repository.getQRCodeHSTVNPTPay(
                    productId = productId,
                    numMonth = numMonth,
                    price = price,
                    priceId = priceId,
                    typePaymentId = typePaymentId,
                    billNumber = billNumber
                )
            },
            onApiError = { code, message, obj ->
                view.onGetQRCodeHSTVNPTPay(
                    code,
                    message,
                    obj,
                    isRetry
                )
            },
            onThrowable = { throwable: Throwable? ->
                throwable?.let {
                    // These positional arguments must stay in the declared order: productId,
                    // numMonth, price, priceId, typePaymentId, billNumber, isRetry. Every argument
                    // except isRetry is a String, so a swap would still compile.
                    view.onErrorWithThrowable(throwable = it) {
                        getQRCodeHSTVNPTPay(
                            productId, numMonth, price, priceId, typePaymentId, billNumber,
                            isRetry
                        )
                    }
                }
            }
        )
    }

    /**
     * Has no isRetry flag, and the view receives only code, message and the payChannels value.
     */
    override fun getPaymentChannels(
        productId: String,
        numMonth: String,
        price: String,
        priceId: String,
        billNumber: String
    ) {
        callAPI(
            apiCall = {
                repository.getPaymentChannels(
                    productId = productId,
                    numMonth = numMonth,
                    price = price,
                    priceId = priceId,
                    billNumber = billNumber
                )
            },
            onApiError = { code, message, payChannels ->
                view.onPaymentChannels(
                    code,
                    message,
                    payChannels
                )
            },
            onThrowable = { throwable ->
                throwable?.let {
                    view.onErrorWithThrowable(throwable = it) {
                        getPaymentChannels(
                            productId = productId, numMonth = numMonth, price = price,
                            priceId = priceId, billNumber = billNumber
                        )
                    }
                }
            }
        )
    }

    /**
     * Takes the same inputs as getPaymentChannels plus cardType, which goes straight to
     * repository.paymentByCard and to the retry.
     */
    override fun paymentByCard(
        productId: String,
        numMonth: String,
        price: String,
        priceId: String,
        cardType: String,
        billNumber: String
    ) {
        callAPI(
            apiCall = {
                repository.paymentByCard(
                    productId = productId,
                    numMonth = numMonth,
                    price = price,
                    priceId = priceId,
                    cardType = cardType,
                    billNumber = billNumber
                )
            },
            onApiError = { code, message, error ->
                view.onPaymentByCard(
                    code,
                    message,
                    error
                )
            },
            onThrowable = { throwable ->
                throwable?.let {
                    view.onErrorWithThrowable(throwable = it) {
                        paymentByCard(
                            productId = productId, numMonth = numMonth, price = price,
                            priceId = priceId, cardType = cardType, billNumber = billNumber
                        )
                    }
                }
            }
        )
    }

    /**
     * Forwards the callback values in the order error, message, result. The first value is named
     * error here but fills the same slot that other methods call code.
     */
    override fun checkMobileHSTVNP(
        productId: String,
        numMonth: String,
        price: String,
        priceId: String,
        billNumber: String
    ) {
        callAPI(
            apiCall = {
                repository.checkMobileHSTVNP(
                    productId = productId,
                    numMonth = numMonth,
                    price = price,
                    priceId = priceId,
                    billNumber = billNumber
                )
            },
            onApiError = { error, message, result ->
                view.onCheckMobileHSTVNP(error, message, result)
            },
            onThrowable = { throwable ->
                throwable?.let {
                    view.onErrorWithThrowable(throwable = it) {
                        checkMobileHSTVNP(
                            productId = productId,
                            numMonth = numMonth,
                            price = price,
                            priceId = priceId,
                            billNumber = billNumber
                        )
                    }
                }
            }
        )
    }

    override fun checkPaymentByVNPTPay(
        productId: String,
        numMonth: String,
        price: String,
        priceId: String,
        billNumber: String
    ) {
        // repository.checkPaymentByVNPTPay receives five Strings by position, so the order
        // productId, numMonth, price, priceId, billNumber must match the repository's declaration.
        callAPI(
            apiCall = {
                repository.checkPaymentByVNPTPay(productId, numMonth, price, priceId, billNumber)
            },
            onApiError = { error, message, result ->
                view.onCheckPaymentByVNPTPay(error, message, result)
            },
            onThrowable = { throwable ->
                throwable?.let {
                    view.onErrorWithThrowable(throwable = it) {
                        checkPaymentByVNPTPay(
                            productId, numMonth, price, priceId, billNumber
                        )
                    }
                }
            }
        )
    }

    /**
     * Takes a requestId that no method in this presenter produces, so the caller must already hold
     * one. billNumber is passed along unchanged, and the retry reuses both values.
     */
    override fun checkPaymentStatusByVNPTPay(requestId: String, billNumber: String) {
        callAPI(
            apiCall = {
                repository.checkPaymentStatusByVNPTPay(requestId, billNumber)
            },
            onApiError = { code, message, statusTypePay ->
                view.onCheckPaymentStatusByVNPTPay(code, message, statusTypePay)
            },
            onThrowable = { throwable ->
                throwable?.let {
                    view.onErrorWithThrowable(throwable = it) {
                        checkPaymentStatusByVNPTPay(requestId, billNumber)
                    }
                }
            }
        )
    }

    /**
     * otpFromUser goes to the repository exactly as given. A retry after a throwable resends the
     * same OTP with the same requestId and billNumber.
     */
    override fun buyProductHSTByTkc(requestId: String, otpFromUser: String, billNumber: String) {
        callAPI(
            apiCall = {
                repository.buyProductHSTByTkc(requestId, otpFromUser, billNumber)
            },
            onApiError = { error, message, obj ->
                view.onBuyProductHSTByTkc(code = error, message = message, obj = obj)
            },
            onThrowable = { throwable ->
                throwable?.let {
                    view.onErrorWithThrowable(throwable = it) {
                        buyProductHSTByTkc(
                            requestId = requestId,
                            otpFromUser = otpFromUser, billNumber = billNumber
                        )
                    }
                }
            }
        )
    }

    /**
     * Needs only productId and billNumber, fewer inputs than the other requests. The data value
     * from the callback goes to view.onProductPrices without change.
     */
    override fun getProductPrices(productId: String, billNumber: String) {
        callAPI(
            apiCall = {
                repository.getProductPrices(productId = productId, billNumber = billNumber)
            },
            onApiError = { code, message, data ->
                view.onProductPrices(code, message, data)
            },
            onThrowable = { throwable ->
                throwable?.let {
                    view.onErrorWithThrowable(throwable = it) {
                        getProductPrices(
                            productId,
                            billNumber
                        )
                    }
                }
            }
        )
    }
}
