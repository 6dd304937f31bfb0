/*
 * View callbacks for QR login results and the login description text.
 */
package unnamed

import com.google.gson.JsonObject

interface QRCodeLoginView : BaseView<QrLoginView> {
    fun onQRCodeLogin(code: Int, message: String, data: JsonObject?)

    fun onQRCodeLoginDesc(code: Int, message: String, description: String?)
}
