/*
 * TypeToken subclass that captures JsonObject? as the OTP-sending response type.
 */
package unnamed

class SendOtpCallback : TypeToken<JsonObject?>()
