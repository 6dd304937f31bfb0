/*
 * Fixes JsonObject as the TypeToken argument for the hst/qrcode-vnptpay-v3 reply.
 */
package unnamed

class QrCodeResultMapper: TypeToken<JsonObject>()
