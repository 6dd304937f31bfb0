package unnamed

/**
 * A concrete subclass keeps the tf2 argument in its supertype, past erasure.
 */
class OtpResponseType : zg2<tf2>()
