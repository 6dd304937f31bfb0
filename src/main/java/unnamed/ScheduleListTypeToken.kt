/*
 * Gson type token for the mutable ChannelZeroScheduleModel list that getSchedule parses.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ChannelZeroScheduleModel
import com.google.gson.reflect.TypeToken

class ScheduleListTypeToken : TypeToken<MutableList<ChannelZeroScheduleModel>>()
