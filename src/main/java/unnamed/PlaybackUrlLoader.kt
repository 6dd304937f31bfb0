/*
 * Declares operations that fetch playback URLs or detail data for channels, clips, movies, series
 * partitions, events, TVOD, music, playlists, livestreams and HBO content. Every method returns
 * Unit, so an implementation delivers results by side effect rather than a return value.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.LogNotificationModel

interface PlaybackUrlLoader {
    /**
     * With the defaults, callers can pass only an id: playback then starts automatically, not as a
     * preview, with no notification log or screen referrer.
     */
    fun getChannelUrl(id: String, autoPLay: Boolean = true, isPreview: Boolean = false, logNotification: LogNotificationModel? = null, screenRefer: ScreenReferModel? = null)

    fun getClipURL(content: ContentModel.Data, autoPLay: Boolean, isPreview: Boolean, logNotification: LogNotificationModel?, screenRefer: ScreenReferModel?)

    fun getMovieSeriesPartitions(seriesId: String)

    fun getClipSeriesPartitions(seriesId: String)

    fun getEventLink(id: String, productId: String, productName: String, source: String, link: String, screenRefer: ScreenReferModel?)

    fun getTvodUrl(model: RequestParam, isClip: Boolean, isPreview: Boolean)

    fun getMovieDetailAndPlay(movie: ContentModel.Data, needPassword: Boolean = false, isRefresh: Boolean = false, logNotification: LogNotificationModel? = null, screenRefer: ScreenReferModel?)

    fun getClipDetailAndPlay(movie: ContentModel.Data, needPassword: Boolean = false, isRefresh: Boolean = false, logNotification: LogNotificationModel? = null, screenRefer: ScreenReferModel?)

    /**
     * partner defaults to the string "0" and autoPLay to false, unlike getChannelUrl, where
     * autoplay defaults to true.
     */
    fun getHBOMovieDetailAndPlay(movieId: String, movieSlug: String, productId: String, partner: String = "0", autoPLay: Boolean = false, isPreview: Boolean = false, logNotification: LogNotificationModel? = null, screenRefer: ScreenReferModel?)

    fun getMusicUrl(data: ContentModel.Data, logNotification: LogNotificationModel? = null)

    fun getPlayListClipUrl(data: ContentModel.Data, playList: List<ContentModel.Data>, autoPlay: Boolean)

    fun getPlayListMusicUrl(data: ContentModel.Data, playList: List<ContentModel.Data>, autoPlay: Boolean)

    fun getHBOChannelUrl(id: String, screenRefer: ScreenReferModel?)

    fun getLivestreamURL(content: ContentModel.Data, screenRefer: ScreenReferModel?)

    /**
     * Unlike the other HBO methods, every argument here is required, including sourceId, the
     * trailer flag and a playback time passed as a string.
     */
    fun getHBOMovieUrl(movieId: String, movieSlug: String, productId: String, sourceId: String, isTrailer: Boolean, playBackTime: String, autoPLay: Boolean, isPreview: Boolean, screenRefer: ScreenReferModel?)

}
