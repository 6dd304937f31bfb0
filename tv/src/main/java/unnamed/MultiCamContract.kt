/*
 * The presenter is asked for home data or one channel's playback; the view receives the home
 * model, an empty-result signal, an error code with message, or a content URL.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.MultiCamHomeModel

/** The multicam screen (MultiCamFragment) and its presenter (MultiCamHomePresenter). */
interface MultiCamPresenter : Unsubscribable {
    fun getHome()

    fun play(channelId: String)
}

interface MultiCamView : BaseView<MultiCamPresenter> {
    fun onData(data: MultiCamHomeModel)

    fun onDataNull()

    fun onErrorWithResult(code: Int, message: String)

    fun onUrl(contentUrlModel: ContentUrlModel)
}
