package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel

/**
 * The same type argument as LiveUrlTypeToken, kept as a separate class.
 */
class Zone2UrlTypeToken : zg2<ContentUrlModel>()
