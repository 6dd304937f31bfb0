package unnamed

import com.google.gson.JsonObject

/**
 * View of the lucky wheel (LuckyWheelFragment): the answer of a spin and of the prize's phone
 * number.
 */
interface LuckyWheelView : BaseView<LuckyWheelPresenterContract> {
    fun onCheckLucky(status: Int, message: String, data: JsonObject?)

    fun onSubmitPhone(status: Int, message: String, data: JsonObject?)
}

/**
 * Presenter contract of the lucky wheel: a spin, and the phone number a prize is sent to.
 */
interface LuckyWheelPresenterContract : Unsubscribable {
    fun check()

    fun submitPhoneNumber(phoneNumber: String, prizeLogId: String)
}
