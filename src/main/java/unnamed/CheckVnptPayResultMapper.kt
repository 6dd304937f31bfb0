/*
 * Fixes JsonObject as the TypeToken argument for the hst/check-vnptpay-v2 reply.
 */
package unnamed

class CheckVnptPayResultMapper: TypeToken<JsonObject>()
