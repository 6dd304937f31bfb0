/*
 * Subclassing Gson's TypeToken keeps the List<HomeVodModelV2> element type for deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2

class HomeVodListType: TypeToken<List<HomeVodModelV2>>() {

}
