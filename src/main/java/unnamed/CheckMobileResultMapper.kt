/*
 * Fixes JsonObject as the TypeToken argument for the hst/check-mobile-v2 reply.
 */
package unnamed

class CheckMobileResultMapper: TypeToken<JsonObject>()
