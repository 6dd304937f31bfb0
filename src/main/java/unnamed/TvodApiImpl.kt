/*
 * Fetches one day's TVOD list by sending the date as day_get to channel/tvod-v3 through the
 * inherited createObservable.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

class TvodApiImpl : RepositoryImpl(), TvodListApi {

    override fun getTvodList(date: String): Observable<JsonObject> {
        val service = getService()
        val param = RequestParam.build()
        param.put("day_get", date)
        return createObservable(service, "channel/tvod-v3", param)
    }
}
