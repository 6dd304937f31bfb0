/*
 * Gson type token that parses the clip URL response for getZone2Url as ContentUrlModel.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import com.google.gson.reflect.TypeToken

class Zone2UrlTypeToken : TypeToken<ContentUrlModel>()
