/*
 * Contract for requesting a login QR code and its description text.
 */
package unnamed

interface QrLoginView : Unsubscribable {
    fun genQRCodeLogin(agent: String, deviceId: String, deviceName: String)
    fun getQRCodeLoginDesc()
}
