/*
 * Callbacks the home screen implements to receive loaded home data, an empty result, a trailer
 * lookup with its code and message, errors, notification groups and hashtag selections.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomeKidModelV2
import vn.brivinia.mytvb2c.model.NotificationGroupModel

interface HomeKidView : BaseView<HomeKidContract> {
    fun onSuccess(data: HomeKidModelV2)

    fun onDataNull()

    fun onGetTrailer(code: Int, message: String, data: ContentUrlModel?, contentUid: String = "")
    fun onErrorWithResult(code: Int, message: String)
    fun onCheckNotification(data: NotificationGroupModel)
    fun onHashTag(uid: String)
}
