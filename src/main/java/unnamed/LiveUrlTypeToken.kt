package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel

/**
 * The concrete subclass keeps ContentUrlModel in its generic superclass signature at runtime.
 */
class LiveUrlTypeToken : zg2<ContentUrlModel>()
