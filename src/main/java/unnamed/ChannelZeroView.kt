/*
 * Callback contract through which channel schedules with their zone id, content lists, live and
 * zone playback URLs, looked-up content ids and link errors reach a view built on BaseView of
 * ChannelContentApi.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.ChannelZeroContentModel
import vn.brivinia.mytvb2c.model.ChannelZeroScheduleModel

interface ChannelZeroView : BaseView<ChannelContentApi> {

    fun onSchedule(list: List<ChannelZeroScheduleModel>, zoneId: String)

    fun onList(list: List<ChannelZeroContentModel>)

    fun onLiveUrl(url: ContentUrlModel?)

    fun onGetContentId(position: Int, zoneId: String, channel: ChannelZeroScheduleModel?)

    fun onZone2Url(item: ChannelZeroContentModel, url: ContentUrlModel)

    fun onGetLinkError(message: String)

}
