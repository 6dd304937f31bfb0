package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.TeleConferenceHomeModel

/**
 * View of the conference room page (TeleConferenceHomeFragment): the room, and the live or recorded
 * stream of a conference with the fields the player needs.
 */
interface TeleConferenceHomeView : BaseView<StreamUrlView> {
    fun onData(data: TeleConferenceHomeModel)

    fun onDataNull()

    fun onErrorWithResult(code: Int, message: String)

    fun onLiveUrl(code: Int, message: String, model: ContentUrlModel?, contentId: String, mfCode: String,
                  startTime: String, title: String, rollCall: Boolean)

    fun onTvodUrl(code: Int, message: String, model: ContentUrlModel?, contentId: String, mfCode: String,
                  startTime: String, title: String)
}
