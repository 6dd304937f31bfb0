/*
 * Callbacks a view receives for a guide list and for a content URL, each paired with an error
 * callback that carries a message.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.GuideModel

interface GuideListView : ErrorView<ContentListContract> {
    fun onList(position: Int, title: String, list: List<GuideModel>?)
    fun onListError(message: String)
    fun onUrl(position: Int, title: String, urlModel: ContentUrlModel?)
    fun onUrlError(message: String)
}
