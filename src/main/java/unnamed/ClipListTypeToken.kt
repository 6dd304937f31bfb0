/*
 * Gson type token that keeps the generic type of a mutable ChannelZeroContentModel list.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ChannelZeroContentModel
import com.google.gson.reflect.TypeToken

class ClipListTypeToken : TypeToken<MutableList<ChannelZeroContentModel>>()
