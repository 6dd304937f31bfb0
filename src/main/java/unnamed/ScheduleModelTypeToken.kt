package unnamed

import vn.brivinia.mytvb2c.model.ChannelZeroScheduleModel

/**
 * The concrete subclass keeps ChannelZeroScheduleModel in its generic superclass signature at
 * runtime.
 */
class ScheduleModelTypeToken : zg2<ChannelZeroScheduleModel>()
