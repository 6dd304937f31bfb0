package unnamed

/**
 * Captures HomeData for the status check, the one non-JsonObject status type.
 */
class CheckStatusResultMapper: TypeToken<HomeData>()
