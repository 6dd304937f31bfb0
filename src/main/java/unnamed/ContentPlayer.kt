/*
 * Routes a chosen content item to the matching playback or detail action, and holds no state of
 * its own. Most entry points take an Android Context and go no further unless it also implements
 * PlaybackUrlLoader. They then switch on the item's type group (playContentV2 uses typeProcess)
 * and either ask the loader to fetch a URL or detail and play it, or commit a detail fragment
 * through BaseActivity. The goNext overloads first rebuild banner, channel-zero schedule,
 * channel-zero content and notification models into ContentModel.Data. The remaining functions
 * only forward their arguments to the loader.
 */
package unnamed

import android.content.Context
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.BannerModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ChannelZeroContentModel
import vn.brivinia.mytvb2c.model.ChannelZeroScheduleModel
import vn.brivinia.mytvb2c.model.LogNotificationModel
import vn.brivinia.mytvb2c.model.NotificationModel

object ContentPlayer {

    /**
     * isZeroChannel defaults to true here, so callers of this wrapper get zero-channel mode unless
     * they pass false.
     */
    fun getChannelUrl(
        context: Context,
        channelId: String,
        isZeroChannel: Boolean = true,
        isGetListChannel: Boolean = false,
        screenRefer: ScreenReferModel? = null
    ) {
        // A context that is not a PlaybackUrlLoader turns the call into a silent no-op; nothing is
        // logged or shown to the user.
        if (context !is PlaybackUrlLoader) return
        context.getChannelUrl(channelId, isZeroChannel, isGetListChannel, screenRefer = screenRefer)
    }

    /**
     * Unlike playContent, this takes the loader directly, so there is no type guard, and it
     * switches on typeProcess against ContentType2 values instead of typeGroup against
     * ContentType. The fragment branches cast the helper to BaseActivity, so a helper that is not
     * one throws ClassCastException.
     */
    fun playContentV2(
        helper: PlaybackUrlLoader,
        item: ContentModel.Data,
        screenRefer: ScreenReferModel? = null,
        needPassword: Boolean = false,
        isRefresh: Boolean = false,
    ) {
        when (item.typeProcess) {
            ContentType2.CHANNEL.value -> {
                // Only the id and screenRefer reach the loader; needPassword and isRefresh are
                // dropped for channels.
                helper.getChannelUrl(item.contentId, screenRefer = screenRefer)
            }
            ContentType2.CONTENT.value -> {
                // showDetail == 1 opens the clip detail screen instead of playing. A refresh
                // bypasses it, as in playContent.
                if (item.showDetail == 1 && !isRefresh) {
                    (helper as BaseActivity).commitFragment(ClipDetailFragment.newInstance(item,  screenRefer))
                } else {
                    helper.getClipDetailAndPlay(
                        item,
                        needPassword = needPassword,
                        isRefresh = isRefresh,
                        screenRefer = screenRefer
                    )
                }
            }
            // A typeId of "21" commits DetailFragment rather than fetching movie detail, the same
            // target the HBO branch below uses.
            ContentType2.MOVIE.value -> {
                // typeId "21" marks HBO movies
                if (item.typeId == "21") {
                    (helper as BaseActivity).commitFragment(DetailFragment.newInstance(item,  screenRefer))
                } else {
                    helper.getMovieDetailAndPlay(
                        item,
                        needPassword = needPassword,
                        isRefresh = isRefresh,
                        screenRefer = screenRefer
                    )
                }
            }
            // Music forwards only the item, so screenRefer, needPassword and isRefresh are
            // ignored.
            ContentType2.MUSIC.value                -> helper.getMusicUrl(item)
            ContentType2.HBO.value                  -> (helper as BaseActivity).commitFragment(DetailFragment.newInstance(item,  screenRefer))
            ContentType2.CEESHOW.value              ->helper.getLivestreamURL(item, screenRefer)
            else -> {
                // For any other typeProcess, only typeId "31" is acted on, through the same
                // getLivestreamURL path as CEESHOW; every other value does nothing.
                if (item.typeId == "31") {
                    helper.getLivestreamURL(item, screenRefer)
                }
            }
        }
    }

    /**
     * Same routing as playContentV2 but keyed on typeGroup, with an APPLICATION branch added. The
     * "31" case goes to getEventLink instead of getLivestreamURL.
     */
    fun playContent(
        context: Context,
        item: ContentModel.Data,
        screenRefer: ScreenReferModel? = null,
        needPassword: Boolean = false,
        isRefresh: Boolean = false
    ) {
        if (context !is PlaybackUrlLoader) return
        when (item.typeGroup) {
            ContentType.CHANNEL.value->{
                context.getChannelUrl(item.contentId, screenRefer = screenRefer)
            }
            ContentType.CONTENT.value -> {
                if (item.showDetail == 1 && !isRefresh) {
                    (context as BaseActivity).commitFragment(ClipDetailFragment.newInstance(item,  screenRefer))
                } else {
                    context.getClipDetailAndPlay(
                        item,
                        needPassword = needPassword,
                        isRefresh = isRefresh,
                        screenRefer = screenRefer
                    )
                }
            }
            ContentType.MOVIE.value -> {
                if (item.typeId == "21") {
                    (context as BaseActivity).commitFragment(DetailFragment.newInstance(item,  screenRefer))
                } else {
                    context.getMovieDetailAndPlay(
                        item,
                        needPassword = needPassword,
                        isRefresh = isRefresh,
                        screenRefer = screenRefer
                    )
                }
            }
            ContentType.MUSIC.value -> context.getMusicUrl(item)
            // Passes the item's shortcutUrl and the localized error_cannot_open_app text to
            // openApp.
            ContentType.APPLICATION.value->openApp(context,item.shortcutUrl,context.getString(R.string.error_cannot_open_app))
            else -> {
                // typeId "31" marks live events
                if (item.typeId == "31") {
                    // vodType comes from the item here, while getLinkLiveEvent always sends "1" in
                    // the same slot.
                    context.getEventLink(item.vodType, item.contentId, item.contentTitle, item.startTime, item.endTime, screenRefer)
                }
            }
        }
    }

    /**
     * Casts with "as" instead of checking first, so a context that is not a PlaybackUrlLoader
     * throws ClassCastException rather than returning. The first argument is fixed to "1", the
     * slot that playContent fills with item.vodType.
     */
    fun getLinkLiveEvent(
        context: Context,
        contentId: String,
        title: String,
        startTime: String,
        endTime: String,
        screenRefer: ScreenReferModel?
    ) {
        (context as PlaybackUrlLoader).getEventLink(
            "1",
            contentId,
            title,
            startTime,
            endTime,
            screenRefer
        )
    }

    /**
     * Banner version of playContent without password or refresh options. Each branch rebuilds a
     * ContentModel.Data from the banner's id, title, typeId, partition, typeGroup and
     * contentSingle, with "-0" as the last argument.
     */
    fun goNext(context: Context, item: BannerModel.Data, screenRefer: ScreenReferModel?) {
        if (context !is PlaybackUrlLoader) return
        when (item.typeGroup) {
            ContentType.CHANNEL.value->{
                context.getChannelUrl(item.contentId, screenRefer = screenRefer)
            }
            ContentType.CONTENT.value -> {
                // There is no isRefresh here, so showDetail == 1 always opens the clip detail
                // screen.
                if (item.showDetail == 1) {
                    (context as BaseActivity).commitFragment(
                        ClipDetailFragment.newInstance(
                            ContentModel.Data(
                                item.contentId ,
                                item.title,
                                item.typeId,
                                item.partition,
                                item.typeGroup,
                                item.contentSingle,
                                "-0"
                            ),
                            screenRefer
                        )
                    )
                } else {
                    context.getClipDetailAndPlay(
                        ContentModel.Data(
                            item.contentId,
                            item.title,
                            item.typeId,
                            item.partition,
                            item.typeGroup,
                            item.contentSingle,
                            "-0"
                        ),
                        screenRefer = screenRefer
                    )
                }
            }
            ContentType.MOVIE.value -> {
                // Unlike playContent, typeId "21" does not commit DetailFragment; it asks the
                // loader for HBO movie detail using only the id, typeId and partition.
                if (item.typeId == "21"){
                    (context as PlaybackUrlLoader).getHBOMovieDetailAndPlay(
                        item.contentId,
                        item.typeId,
                        item.partition,
                        screenRefer =  screenRefer
                    )
                }else {
                    context.getMovieDetailAndPlay(
                        ContentModel.Data(
                            item.contentId,
                            item.title,
                            item.typeId,
                            item.partition,
                            item.typeGroup,
                            item.contentSingle,
                            "-0"
                        ),
                        screenRefer = screenRefer
                    )
                }
            }
            // screenRefer is not forwarded for music.
            ContentType.MUSIC.value -> context.getMusicUrl(
                ContentModel.Data(
                    item.contentId,
                    item.title,
                    item.typeId,
                    item.partition,
                    item.typeGroup,
                    item.contentSingle,
                    "-0"
                )
            )

            else -> {
                // Any other typeGroup is handled only for typeId "31", with the banner's own
                // vodType and times; anything else does nothing.
                if (item.typeId == "31") {
                    context.getEventLink(item.vodType, item.contentId, item.title, item.startTime, item.endTime, screenRefer)
                }
            }
        }
    }

    /**
     * The screenRefer parameter is never read. Content and movie branches always send
     * ScreenReferModel(refer = "channel_zero"), and the channel and music branches send none.
     */
    fun goNext(
        context: Context,
        data: ChannelZeroScheduleModel,
        screenRefer: ScreenReferModel? = null
    ) {
        if (context !is PlaybackUrlLoader) return
        // There is no else branch, so APPLICATION, event or unknown type groups do nothing.
        when (data.typeGroup) {
            ContentType.CHANNEL.value -> context.getChannelUrl(data.contentId)
            ContentType.CONTENT.value -> {
                // The schedule model has no typeId or partition of its own. The Data is built with
                // contentType turned into a string (empty when null) as typeId, "1" as partition,
                // 0 in the sixth slot and "-0" last.
                if (data.showDetail == 1) {
                    (context as BaseActivity).commitFragment(
                        ClipDetailFragment.newInstance(
                            ContentModel.Data(
                                data.contentId,
                                data.title,
                                data.contentType?.toString() ?: "",
                                "1",
                                data.typeGroup,
                                0,
                                "-0"
                            ), ScreenReferModel(refer = "channel_zero"))
                    )
                } else {
                    context.getClipDetailAndPlay(
                        ContentModel.Data(
                            data.contentId,
                            data.title,
                            data.contentType?.toString() ?: "",
                            "1",
                            data.typeGroup,
                            0,
                            "-0"
                        ), screenRefer = ScreenReferModel(refer = "channel_zero")
                    )
                }
            }
            ContentType.MOVIE.value -> {
                // The elvis operator binds tighter than ==, so the null fallback is applied before
                // the comparison. For example, contentType 21 gives "21" and takes the HBO path,
                // while a null contentType gives "" and falls to getMovieDetailAndPlay.
                if (data.contentType?.toString() ?: "" == "21") {
                    context.getHBOMovieDetailAndPlay(
                        data.contentId,
                        data.contentType?.toString() ?: "",
                        "1",
                        partner = "0",
                        screenRefer = ScreenReferModel(refer = "channel_zero")
                    )
                } else {
                    context.getMovieDetailAndPlay(
                        ContentModel.Data(
                            data.contentId,
                            data.title,
                            data.contentType?.toString() ?: "",
                            "1",
                            data.typeGroup,
                            0,
                            "-0"
                        ), screenRefer = ScreenReferModel(refer = "channel_zero")
                    )
                }
            }
            ContentType.MUSIC.value -> context.getMusicUrl(
                ContentModel.Data(
                    data.contentId,
                    data.title,
                    data.contentType?.toString() ?: "",
                    "1",
                    data.typeGroup,
                    0,
                    "-0"
                )
            )
        }
    }


    /**
     * Same dispatch as the schedule overload but driven by ChannelZeroContentModel. Every branch
     * identifies the item by contentIdLink except the HBO-movie call, which passes contentId.
     * screenRefer is again unused, in favour of the fixed "channel_zero" refer.
     */
    fun goNext(
        ctx: Context,
        data: ChannelZeroContentModel,
        screenRefer: ScreenReferModel? = null
    ) {
        if (ctx !is PlaybackUrlLoader) return
        when (data.typeGroup) {
            ContentType.CHANNEL.value -> ctx.getChannelUrl(data.contentIdLink)

            ContentType.CONTENT.value -> {
                if (data.showDetail == 1) {
                    (ctx as BaseActivity).commitFragment(
                        ClipDetailFragment.newInstance(
                            ContentModel.Data(
                                data.contentIdLink,
                                data.contentTitle,
                                data.typeId,
                                "1",
                                data.typeGroup,
                                0,
                                "-0"
                            ), ScreenReferModel(refer = "channel_zero")
                        )
                    )
                } else {
                    ctx.getClipDetailAndPlay(
                        ContentModel.Data(
                            data.contentIdLink,
                            data.contentTitle,
                            data.typeId,
                            "1",
                            data.typeGroup,
                            0,
                            "-0"
                        ), screenRefer = ScreenReferModel(refer = "channel_zero")
                    )
                }
            }
            ContentType.MOVIE.value       -> {
                // typeId is used as-is, so only the exact string "21" selects the HBO path.
                if (data.typeId == "21") {
                    ctx.getHBOMovieDetailAndPlay(
                        data.contentId,
                        data.typeId,
                        "1",
                        partner = "0",
                        screenRefer = ScreenReferModel(refer = "channel_zero")
                    )
                } else {
                    ctx.getMovieDetailAndPlay(
                        ContentModel.Data(
                            data.contentIdLink,
                            data.contentTitle,
                            data.typeId,
                            "1",
                            data.typeGroup,
                            0,
                            "-0"
                        ), screenRefer = ScreenReferModel(refer = "channel_zero")
                    )
                }
            }
            ContentType.MUSIC.value       -> ctx.getMusicUrl(
                ContentModel.Data(
                    data.contentIdLink,
                    data.contentTitle,
                    data.typeId,
                    "1",
                    data.typeGroup,
                    0,
                    "-0"
                )
            )
        }
    }

    /**
     * Notification clicks skip the detail screen entirely, because showDetail is not consulted.
     * The optional log model is forwarded to every loader call.
     */
    fun goNext(
        ctx: Context,
        item: NotificationModel,
        logCrmNotificationClickedModel: LogNotificationModel? = null,
        screenReferModel: ScreenReferModel? = null
    ) {
        if (ctx !is PlaybackUrlLoader) return
        // Without both ids nothing happens. The check also lets contentId and typeId be passed
        // where non-null Strings are required; contentName falls back to "" and partition to "1".
        if (item.contentId != null && item.typeId != null)
            when (item.typeGroup) {
                ContentType.CHANNEL.value -> ctx.getChannelUrl(
                    item.contentId,
                    logNotification = logCrmNotificationClickedModel,
                    screenRefer = screenReferModel
                )
                ContentType.CONTENT.value -> ctx.getClipDetailAndPlay(
                    ContentModel.Data(
                        item.contentId, item.contentName ?: "", item.typeId, item.partition
                            ?: "1", item.typeGroup!!, 0, "-0"
                    ),
                    logNotification = logCrmNotificationClickedModel,
                    screenRefer = screenReferModel
                )
                ContentType.MOVIE.value   -> {
                    if (item.typeId == "21") {
                        ctx.getHBOMovieDetailAndPlay(
                            item.contentId,
                            item.typeId,
                            item.partition ?: "1",
                            logNotification = logCrmNotificationClickedModel,
                            screenRefer = screenReferModel
                        )
                    } else {
                        ctx.getMovieDetailAndPlay(
                            ContentModel.Data(
                                item.contentId, item.contentName ?: "", item.typeId, item.partition
                                    ?: "1", item.typeGroup!!, 0, "-0"
                            ),
                            logNotification = logCrmNotificationClickedModel,
                            screenRefer = screenReferModel
                        )
                    }
                }
                ContentType.MUSIC.value   -> ctx.getMusicUrl(
                    ContentModel.Data(
                        item.contentId, item.contentName ?: "", item.typeId, item.partition
                            ?: "1", item.typeGroup!!, 0, "-0"
                    ),
                    logCrmNotificationClickedModel
                )
            }
    }

    /**
     * Forwards the series partition request for movies; it is a no-op when the context is not a
     * loader.
     */
    fun getMovieSeriesPartitions(ctx: Context, movieId: String) {
        if (ctx !is PlaybackUrlLoader) return
        ctx.getMovieSeriesPartitions(movieId)
    }

    /**
     * Forwards the series partition request for clips; same guard as above.
     */
    fun getClipSeriesPartitions(ctx: Context, contentId: String) {
        if (ctx !is PlaybackUrlLoader) return
        ctx.getClipSeriesPartitions(contentId)
    }

    /**
     * screenRefer has no default value, so every caller must pass it, even if only as null.
     */
    fun getClipURL(
        helper: PlaybackUrlLoader,
        item: ContentModel.Data,
        isFree: Boolean = false,
        isTimeShift: Boolean = false,
        log: LogNotificationModel? = null,
        screenRefer: ScreenReferModel?
    ) {
        helper.getClipURL(item, isFree, isTimeShift, log, screenRefer)
    }

    /**
     * Guarded forward to the loader's HBO movie URL request; isLoadMulti and isFilm default to
     * false.
     */
    fun getHBOMovieUrl(
        ctx: Context,
        movieId: String,
        movieName: String,
        typeId: String,
        partition: String,
        poster: String,
        isUseSubTitle: Boolean,
        isRecommendation: String,
        isLoadMulti: Boolean = false,
        isFilm: Boolean = false,
        screenRefer: ScreenReferModel?
    ) {
        if (ctx !is PlaybackUrlLoader) return
        ctx.getHBOMovieUrl(
            movieId,
            movieName,
            typeId,
            partition,
            isUseSubTitle,
            isRecommendation,
            isLoadMulti,
            isFilm,
            screenRefer
        )
    }

    /**
     * Guarded forward of the HBO channel id and optional screenRefer.
     */
    fun getHBOChannelUrl(
        ctx: Context,
        channelId: String,
        screenRefer: ScreenReferModel? = null
    ) {
        if (ctx !is PlaybackUrlLoader) return
        ctx.getHBOChannelUrl(channelId, screenRefer = screenRefer)
    }

    /**
     * checkLogin defaults to true and autoPlay to false; both go to the loader unchanged.
     */
    fun getTvodUrl(
        ctx: Context,
        params: RequestParam,
        autoPlay: Boolean = false,
        checkLogin: Boolean = true
    ) {
        if (ctx !is PlaybackUrlLoader) return
        ctx.getTvodUrl(params, autoPlay, checkLogin)
    }

    /**
     * Passes the selected track together with its recommendations list, so the loader can build a
     * music playlist.
     */
    fun getPlayListMusicUrl(
        helper: PlaybackUrlLoader,
        item: ContentModel.Data,
        recommendations: List<ContentModel.Data>,
        autoPlay: Boolean
    ) {
        helper.getPlayListMusicUrl(item, recommendations, autoPlay)
    }

    /**
     * Clip counterpart of getPlayListMusicUrl, with the same argument order.
     */
    fun getPlayListClipUrl(
        helper: PlaybackUrlLoader,
        item: ContentModel.Data,
        recommendations: List<ContentModel.Data>,
        autoPlay: Boolean
    ) {
        helper.getPlayListClipUrl(item, recommendations, autoPlay)
    }
}
