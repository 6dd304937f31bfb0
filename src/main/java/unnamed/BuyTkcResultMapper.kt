/*
 * Fixes JsonObject as the TypeToken argument for the hst/tkc-pay reply.
 */
package unnamed

class BuyTkcResultMapper: TypeToken<JsonObject>()
