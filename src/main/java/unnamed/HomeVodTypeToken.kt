package unnamed

import vn.brivinia.mytvb2c.data.models.HomeVodModel

/**
 * The concrete subclass keeps HomeVodModel in its generic superclass signature at runtime.
 */
class HomeVodTypeToken : zg2<HomeVodModel>()
