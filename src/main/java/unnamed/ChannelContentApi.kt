/*
 * Declares the channel content operations and inherits the Unsubscribable contract.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ChannelZeroContentModel

interface ChannelContentApi: Unsubscribable {
    fun getSchedule()
    fun getContentId()
    fun getClipList()
    fun getLiveUrl(id:String, type:String)
    fun getZone2Url(model: ChannelZeroContentModel)
}
