package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Gson type token: parse the add-to-list response as HomeData.
 */
class AddMyListCallback: TypeToken<HomeData>()
