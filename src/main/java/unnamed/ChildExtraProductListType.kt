package unnamed

import vn.brivinia.mytvb2c.model.ChildExtraProductModel

/**
 * Passed to callAPI as the response data type. The list may be null.
 */
class ChildExtraProductListType : zg2<List<ChildExtraProductModel>?>()
