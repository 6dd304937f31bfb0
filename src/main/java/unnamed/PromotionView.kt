package unnamed

/**
 * Receives status, message and optional JSON for info, OTP and renewal results.
 */
interface PromotionView : BaseView<ProductRegisterPresenter> {
    fun onGetInfo(status: Int, message: String, data: JsonObject?)

    fun onGetOTP(status: Int, message: String, data: JsonObject?)

    fun onRenew(status: Int, message: String, data: JsonObject?)
}
