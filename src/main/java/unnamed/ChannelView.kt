/*
 * Defines the channel-screen actions that can also be unsubscribed through Unsubscribable.
 */
package unnamed

interface ChannelView : Unsubscribable {
    fun getChannelCate()
    fun getChannelsConfig()
    fun getChannelFav()
    fun updateChannelSortOrder(channelId: String, offset: String)
    fun resetChannelSortOrder()
}
