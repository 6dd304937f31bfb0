/*
 * Callbacks for a channel screen. Four deliver channel lists or categories with a code, a message
 * and possibly null data; the favourite list arrives non-null and alone.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel

interface ChannelView2 : BaseView<ChannelView> {
    fun onReset(code: Int, message: String, data: List<ContentModel.Data>?)
    fun onUpdate(code: Int, message: String, data: List<ContentModel.Data>?)
    fun onChannelsConfig(code: Int, message: String, data: List<ContentModel.Data>?)
    fun onChannelFavList(data: List<ContentModel.Data>)
    fun onChannelCate(code: Int, message: String, data: List<CateModel.Data>?)
}
