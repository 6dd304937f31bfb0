/*
 * Declares the operations a presenter offers: playlist and my-list edits, gift codes, voting, DRM
 * actions, channel and time-shift lookups, tokens, likes and break points. It also carries the
 * Unsubscribable contract. Some calls take a callback or API argument through which their results
 * are handled, while others take only request data.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.DrmModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ChannelModel

interface PresenterContract : Unsubscribable {
    fun addContentPlayList(idPlayList: String, typeId: String, contentId: String, callback: PlayListService)
    fun addMyList(contentId: String, contentType: String, action: String, playUrl: String, mode: ItemMode, category: String)
    fun addPlayList(contentId: String, contentType: String, callback: PlayListService)
    fun checkGiftCode(msisdn: String, code: String)
    fun checkVotingSocket(eventId: String)
    fun doEndCCU()
    /**
     * fallbackAction, channelModel, urlModel and isRearchCrm have defaults, so a caller may pass
     * only action, drmModel and api.
     */
    fun drmTodayAction(
        action: DrmAction, drmModel: DrmModel, api: DrmTodayApi, fallbackAction: DrmAction? = null,
        channelModel: ChannelModel? = null, urlModel: ContentUrlModel? = null,
        isRearchCrm: Boolean = false
    )
    /**
     * Has the same shape as drmTodayAction, but takes a ContentModel.Data in place of a
     * ChannelModel.
     */
    fun drmTodayActionContent(
        action: DrmAction, drmModel: DrmModel, api: DrmTodayApi, fallbackAction: DrmAction? = null,
        data: ContentModel.Data? = null, urlModel: ContentUrlModel? = null,
        isRearchCrm: Boolean = false
    )
    fun getChannelCateList(callback: ResponseCallback)
    fun getChannelFavList(callback: ResponseCallback)
    fun getChannelTimeShift(requestParam: RequestParam, callback: ResponseCallback)
    fun getChannelTvod(eventId: String, callback: ResponseCallback)
    /**
     * Unlike getChannelTimeShift, the conference and event variants take no callback argument.
     */
    fun getConferenceTimeShift(requestParam: RequestParam)
    fun getEventTimeShift(requestParam: RequestParam)
    fun getGiftCode(msisdn: String, code: String)
    fun getPlayList(numberItemGet: Int, contentType: String, callback: PlayListService)
    fun getTokenPritatro()
    fun likeContent(contentId: String, contentType: String, contentName: String, action: String)
    fun refreshToken(refreshToken: String, deviceId: String)
    fun rollupTeleconference(rollupid: String)
    fun sendBreakPoint(breakPointRequest: RequestParam, api: BreakPointApi)
    fun submitVPoint(eventId: String, questionId: String, answerId: String, contentType: String)
    fun submitVoting(eventId: String, questionId: String, answerId: String, answer: String)
}
