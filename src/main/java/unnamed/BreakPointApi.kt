/*
 * Sends request parameters as a breakpoint and emits the JSON response as an Observable.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

interface BreakPointApi {
    fun sendBreakPoint(
        param: RequestParam
    ): Observable<JsonObject>
}
