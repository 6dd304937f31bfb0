/*
 * Callback receiving a checked QR code's type, message and optional log data.
 */
package unnamed

interface QrCodeListener : BaseView<QRCodeView> {
    fun onCheckQRCode(qrCodeType: Int, messageQRCode: String, logData: JsonObject?)
}
