/*
 * Fixes the TypeToken type argument to List<ChannelBlockScheduleModel>; the subclass keeps this
 * generic type readable at runtime.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ChannelBlockScheduleModel

class ChannelBlockScheduleListType : TypeToken<List<ChannelBlockScheduleModel>>()
