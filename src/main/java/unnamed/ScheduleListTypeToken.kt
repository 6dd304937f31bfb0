package unnamed

import vn.brivinia.mytvb2c.model.ChannelZeroScheduleModel

/**
 * The concrete subclass keeps MutableList<ChannelZeroScheduleModel> in its generic superclass
 * despite erasure.
 */
class ScheduleListTypeToken : zg2<MutableList<ChannelZeroScheduleModel>>()
