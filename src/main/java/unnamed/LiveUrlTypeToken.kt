/*
 * Gson type token that parses a live URL response as ContentUrlModel.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import com.google.gson.reflect.TypeToken

class LiveUrlTypeToken : TypeToken<ContentUrlModel>()
