/*
 * TypeToken subclass that captures JsonObject? as the QR response type.
 */
package unnamed

class QrCallback : TypeToken<JsonObject?>()
