/*
 * Gson type token for a list of ChildExtraProductModel, kept past erasure.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ChildExtraProductModel
import com.google.gson.reflect.TypeToken

class ExtraProductListType : TypeToken<List<ChildExtraProductModel>>()
