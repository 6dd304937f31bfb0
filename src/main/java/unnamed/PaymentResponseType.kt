package unnamed

/**
 * A concrete subclass keeps the tf2 argument in its supertype, past erasure.
 */
class PaymentResponseType : zg2<tf2>()
