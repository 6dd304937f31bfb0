/*
 * Type token that parses a schedule response as a list of SportScheduleModel.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.model.SportScheduleModel

class ScheduleListType : TypeToken<List<SportScheduleModel>>()
