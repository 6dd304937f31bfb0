package unnamed

/**
 * Response type that cancelProduct hands to callAPI, typed with HomeData.
 */
class CancelProductResponseType : zg2<HomeData>()
