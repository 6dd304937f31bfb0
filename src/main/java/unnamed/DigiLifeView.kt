package unnamed

import vn.brivinia.mytvb2c.model.PaymentChannelModelV2
import vn.brivinia.mytvb2c.model.ProductTimeModel

interface DigiLifeView : BaseView<PaymentView4> {

    fun onGetPaymentChannel(code: Int, message: String, data: PaymentChannelModelV2?)

    fun onGetQRCodeDigiLife(
        code: Int,
        message: String,
        data: tf2?,
        isRefresh: Boolean
    )

    fun onPayByTKCDigiLife(code: Int, message: String, data: tf2?)

    fun onProductDigiLifeInfo(code: Int, message: String, data: ProductTimeModel?)

    fun onCheckMobile(code: Int, message: String, data: tf2?)

    fun onGetOTP(code: Int, message: String, data: tf2?, isForgotPin: Boolean)

    fun onTimeOfProductDigiLife(code: Int, message: String, data: ProductTimeModel?)

    fun onCheckPaymentDigiLifeVNPTPay(code: Int, message: String, data: tf2?)
}
