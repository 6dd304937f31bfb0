/*
 * Contract for a view that requests data with a RequestParam and is also Unsubscribable.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam

interface RequestDataView : Unsubscribable {
    fun getData(param: RequestParam)
}
