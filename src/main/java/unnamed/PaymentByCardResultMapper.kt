/*
 * Fixes String as the TypeToken argument for the payment/init reply.
 */
package unnamed

class PaymentByCardResultMapper: TypeToken<String>()
