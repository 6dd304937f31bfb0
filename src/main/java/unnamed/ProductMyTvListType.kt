/*
 * Captures nullable List<ProductMyTvModel> for Gson despite type erasure; used by getPackageMain.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ProductMyTvModel
import com.google.gson.reflect.TypeToken

class ProductMyTvListType : TypeToken<List<ProductMyTvModel>?>()
