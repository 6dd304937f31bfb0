/*
 * Fixes JsonObject as the TypeToken argument for the hst/tkc-send-otp-v2 reply.
 */
package unnamed

class OtpTkcResultMapper: TypeToken<JsonObject>()
