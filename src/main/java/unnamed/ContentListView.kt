/*
 * View callbacks for a content list: they take the list, a coded error, or empty data.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.ContentModel

interface ContentListView :
    BaseView<ListPresenter> {
    fun onList(list: List<ContentModel.Data>)
    fun onErrorWithResult(code: Int, message: String)
    fun onDataNull()
}
