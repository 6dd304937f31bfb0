/*
 * View callback receiving a response code, message and nullable top-up data list.
 */
package unnamed

import vn.brivinia.mytvb2c.model.TopupModel

interface TopupDataView : ErrorView<RequestDataView> {
    fun onData(code: Int, message: String, data: List<TopupModel.Data>?)
}
