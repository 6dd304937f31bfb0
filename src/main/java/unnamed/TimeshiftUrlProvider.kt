/*
 * Exposes one call that builds an Observable for the "ceeshow/tstv-play-v2" request from the given
 * parameters.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

class TimeshiftUrlProvider : BaseRepository(), BaseApi {
    fun getTimeshiftUrl(params: RequestParam): Observable<JsonObject> =
        createObservable(service, "ceeshow/tstv-play-v2", params)
}
