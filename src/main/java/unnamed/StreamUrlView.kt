/*
 * Requests home data and playback URLs for live channels or TVOD content; the view can also be
 * unsubscribed.
 */
package unnamed

interface StreamUrlView : Unsubscribable {
    fun getHome(cachePath: String, from: String)

    fun getLiveUrl(
        channelId: String,
        autoPlay: String,
        from: String,
        host: String,
        epgId: String,
        cate: Boolean
    )

    fun getTvodUrl(contentId: String, autoPlay: String, from: String, host: String, progress: String)
}
