/*
 * Gson type token that tells callAPI to parse the response as HomeVodModel.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.HomeVodModel
import com.google.gson.reflect.TypeToken

class HomeVodTypeToken : TypeToken<HomeVodModel>()
