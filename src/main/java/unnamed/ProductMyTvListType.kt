package unnamed

import vn.brivinia.mytvb2c.model.ProductMyTvModel

/**
 * Passed to callAPI as the response data type. The list may be null.
 */
class ProductMyTvListType : zg2<List<ProductMyTvModel>?>()
