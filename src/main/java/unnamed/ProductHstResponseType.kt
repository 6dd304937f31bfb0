package unnamed

/**
 * Response type that getPackage hands to callAPI for the product list.
 */
class ProductHstResponseType: zg2<tf2>()
