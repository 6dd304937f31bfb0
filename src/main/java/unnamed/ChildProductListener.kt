/*
 * Callback contract that delivers a status code, a message and an optional child product list.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ChildExtraProductModel

interface ChildProductListener : BaseView<ContentDataView> {
    fun onData(code: Int, message: String, data: List<ChildExtraProductModel>?)
}
