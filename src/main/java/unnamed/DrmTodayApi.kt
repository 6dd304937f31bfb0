package unnamed

import vn.privavel.b2c.androidtv.common.model.DrmModel

interface DrmTodayApi : BaseApi {
    /**
     * callback defaults to null, so callers may leave it out.
     */
    fun refreshDrmToday(
        model: DrmModel,
        callback: ((DrmModel) -> bu2<String>)? = null,
    ): bu2<String>

    fun pingDrmToday(action: DrmAction, model: DrmModel): bu2<String>
    fun endDrmToday(model: DrmModel): bu2<String>

}
