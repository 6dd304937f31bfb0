/*
 * A Gson type token for a nullable list of TopupModel.Data.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.model.TopupModel

class TopupDataType : TypeToken<List<TopupModel.Data>?>()
