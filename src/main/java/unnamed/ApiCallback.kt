/*
 * Defines the callbacks a presenter uses to hand results back to its view; it extends
 * BaseView<PresenterContract>. Most methods have empty default bodies, so an implementer overrides
 * only the results it cares about. onCommonError and the three DRM callbacks have no body and must
 * be implemented.
 */
package unnamed

import java.util.ArrayList
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.ChannelModel
import vn.brivinia.mytvb2c.model.PlayListModel
import vn.brivinia.mytvb2c.model.TvodModel
import vn.brivinia.mytvb2c.model.interf.CheckSocketModel
import com.google.gson.JsonObject

interface ApiCallback : BaseView<PresenterContract> {
    /**
     * Required in every implementer, unlike the defaulted callbacks below.
     */
    fun onCommonError(mess: String)
    fun onGetTokenPritatro(token: String){}
    fun onChannelTvod(it: TvodModel?){}
    fun onRefreshToken(token: String){}
    fun onAddContentPlayList(statusCode: Int, mess: String){}
    fun onAddPlayList(statusCode: Int, mess: String){}
    fun onAddMyList(){}
    fun onGetPlayList(statusCode: Int, mess: String, data: ArrayList<PlayListModel>){}
    fun onChannelTimeShift(it: ContentUrlModel){}
    fun onLikeContent(contentId: String){}
    fun onChannelCateList(it: List<CateModel.Data>){}
    fun onChannelFavList(it: List<ContentModel.Data>){}
    fun onCheckVotingSocket(code: Int, mess: String, data: CheckSocketModel){}
    fun onSubmitVoting(statusCode: Int, mess: String, votingId: String, questionId: String, answerId: String){}

    /**
     * These pass the raw JsonObject, which may be null, together with a status code and message,
     * and leave parsing to the implementer.
     */
    fun onRollupConference(statusCode: Int, mess: String, data: JsonObject?){}
    fun onCheckGiftCode(statusCode: Int, mess: String, data: JsonObject?){}
    fun onGetGiftCode(statusCode: Int, mess: String, data: JsonObject?){}

    /**
     * Two variants carry the same DRM result: this one for a ChannelModel, onDrmTodayActionContent
     * for a ContentModel.Data; both forward canShowAds as given.
     */
    fun onDrmTodayAction(drmInfo : ActionType, data: JsonObject?, type : ActionType?, currentChannel: ChannelModel?, urlM3u8 : ContentUrlModel?, canShowAds : Boolean)
    fun onDrmTodayError(drmInfo : ActionType, e : Throwable)
    fun onDrmTodayActionContent(drmInfo : ActionType, data: JsonObject?, type : ActionType?, currentContent: ContentModel.Data?, urlM3u8 : ContentUrlModel?, canShowAds : Boolean)
}
