/*
 * Gson type token that parses a single ChannelZeroScheduleModel when the content id is fetched.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ChannelZeroScheduleModel
import com.google.gson.reflect.TypeToken

class ScheduleModelTypeToken : TypeToken<ChannelZeroScheduleModel>()
