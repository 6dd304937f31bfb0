/*
 * View callback that receives a response code, a message and a nullable HomeVodModel.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.HomeVodModel

interface HomeVodView : BaseView<HomeNavigation> {

    fun onData(code: Int, message: String, model: HomeVodModel?)
}
