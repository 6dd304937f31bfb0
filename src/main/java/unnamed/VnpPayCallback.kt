package unnamed

/**
 * Subclass gives Gson the HomeData target type for payment results.
 */
class VnpPayCallback : TypeToken<HomeData?>()
