package unnamed

import vn.brivinia.mytvb2c.model.ProductExtraModel

/**
 * Passed to callAPI as the response data type. The list may be null.
 */
class ProductExtraListType : zg2<List<ProductExtraModel>?>()
