/*
 * Declares the actions and mutable selection state a payment screen must provide, and extends
 * Unsubscribable. Only getOTP has a default argument, so callers may omit isRetry, which is then
 * false.
 */
package unnamed

import vn.brivinia.mytvb2c.model.PaymentChannelModelV2
import vn.brivinia.mytvb2c.model.ProductTimeModel

interface PaymentView4 : Unsubscribable {
    fun getTimeOfProductDigiLife()
    fun getPaymentChannelList()
    fun getInfo()

    fun getOTP(isRetry: Boolean = false)
    fun payByTKCDigiLife(tkc: String)

    fun getQRCodeDigiLifeVNPTPay(hasWaitRequest: Boolean)
    fun checkPaymentDigiLifeVNPTPay()

    var timeSelected: ProductTimeModel.Data?

    var paymentChannel: PaymentChannelModelV2.Data?

    fun setProductDigiLifeId(id: String)
    fun setRequestId(id: String)

    var dataCheckVNPTPay: JsonObject?
    fun checkMobileVNP()
}
