/*
 * Declares reactive calls that refresh, ping with an action, or end a DRM session described by a
 * DrmModel, each emitting a string.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.DrmModel
import io.reactivex.Observable

interface DrmTodayApi : BaseApi {
    fun refreshDrmToday(
        model: DrmModel,
        callback: ((DrmModel) -> Observable<String>)? = null,
    ): Observable<String>

    fun pingDrmToday(action: DrmAction, model: DrmModel): Observable<String>
    fun endDrmToday(model: DrmModel): Observable<String>

}
