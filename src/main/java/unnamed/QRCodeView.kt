/*
 * Declares the QR code check operation, plus unsubscription inherited from Unsubscribable.
 */
package unnamed

interface QRCodeView : Unsubscribable {
    fun checkQRCode(qrcode: String)
}
