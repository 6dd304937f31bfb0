package unnamed

import vn.brivinia.mytvb2c.model.ChildExtraProductModel

/**
 * A concrete subclass keeps List<ChildExtraProductModel> in its supertype, past erasure.
 */
class ExtraProductListType : zg2<List<ChildExtraProductModel>>()
