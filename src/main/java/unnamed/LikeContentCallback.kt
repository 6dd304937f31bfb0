package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Gson type token: parse the like-content response as HomeData.
 */
class LikeContentCallback: TypeToken<HomeData>()
