/*
 * Callbacks for a channel-presenter screen: category and left-menu lists, a VOD list on success,
 * an empty-data signal and a coded error.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.brivinia.mytvb2c.data.models.ListVodModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel

interface CategoryView : BaseView<ChannelPresenter> {

    fun onDataNull()

    fun onCategories(categories: List<CateModel.Data>)

    fun onMenuLeft(menus: List<MenuSupportModel>?)

    fun onSuccess(data: ListVodModel)

    fun onErrorWithResult(code: Int, message: String)

}
