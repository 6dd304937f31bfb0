/*
 * View contract typed as BaseView over ContentDetailView, receiving clip details with an optional
 * screen reference, like and my-list results, empty data and errors.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.model.ClipDetailModel

interface ClipDetailView : BaseView<ContentDetailView> {
    fun onErrorWithResult(code: Int, message: String)
    fun onErrorCommon(mssg: String)
    fun onData(value: ClipDetailModel, screenReferModel: ScreenReferModel?)
    fun onLikeContent(id: String)
    fun onDataNull()
    fun onAddMyList()
}
