package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.data.models.MenuSupportModel

/**
 * Subclassing keeps List<MenuSupportModel> visible to Gson at runtime for parsing.
 */
class MenuSupportListType : TypeToken<List<MenuSupportModel>>()
