/*
 * Declares the requests the HST payment screen can make: product prices, QR codes, OTPs, card
 * payments, payment channels and several status checks. Six calls share the leading amount, type,
 * phone, tkc and hstRenew arguments, so the same values travel through most steps. It also
 * inherits the Unsubscribable contract.
 */
package unnamed

/**
 * The HST flow's presenter: each call sends the flow's bill number.
 */
interface HstPaymentView : Unsubscribable {

    fun getProductPrices(hstId: String, tkc: String)

    /**
     * The only call that also takes a channel id and an availability flag.
     */
    fun getQRCodeHSTVNPTPay(
        amount: String,
        type: String,
        phone: String,
        tkc: String,
        hstRenew: String,
        channelId: String,
        isAvailable: Boolean
    )

    /**
     * Checks by phone and a reference rather than by amount and bill details.
     */
    fun checkPaymentStatusByVNPTPay(phone: String, ref: String)

    fun checkPaymentByVNPTPay(amount: String, type: String, phone: String, tkc: String, hstRenew: String)

    fun checkMobileHSTVNP(amount: String, type: String, phone: String, tkc: String, hstRenew: String)

    fun buyProductHSTByTkc(hstId: String, hstProductCode: String, hstOtp: String)

    /**
     * Unlike the other calls with the shared arguments, this one ends with a Boolean flag.
     */
    fun getOTP(amount: String, type: String, phone: String, tkc: String, hstRenew: String, paymentMchId: Boolean)

    fun paymentByCard(amount: String, type: String, phone: String, tkc: String, hstRenew: String, serviceId: String)

    fun getPaymentChannels(amount: String, type: String, phone: String, tkc: String, hstRenew: String)
}
