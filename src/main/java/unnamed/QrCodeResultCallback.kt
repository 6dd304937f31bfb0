/*
 * Type token capturing the nullable JsonObject type of a QR check result.
 */
package unnamed

class QrCodeResultCallback : TypeToken<JsonObject?>() {

}
