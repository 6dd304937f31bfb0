/*
 * Calls the teleconference backend by posting RequestParam bodies through the inherited service.
 * The suspend methods go through safeApiResult with a TypeToken subclass that tells it which model
 * to parse, and return that model wrapped in a Resource. The two Observable methods hand the path
 * and params to createObservable and yield the raw JsonObject. Each method builds a fresh
 * parameter set and passes the same path and params both to the call and to safeApiResult.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.data.models.TeleConferenceHomeModel
import vn.brivinia.mytvb2c.model.Resource

class ConferenceTvRepository : BaseRepository(), TeleConferenceService {

    override suspend fun getHome(
        teleconferenceId: String,
        timeLimit: String
    ): Resource<TeleConferenceHomeModel> {
        val params = RequestParam.build()
        params.put("teleconference_id", teleconferenceId)
        // The request path here is timeLimit itself, so the endpoint called is whatever the caller
        // passes.
        return safeApiResult(
            { service.postAsync(timeLimit, params) },
            ConferenceHomeType(),
            path = timeLimit,
            params = params
        )
    }

    override suspend fun checkOTPConferenceTV(otp: String): Resource<JsonObject> {
        val params = RequestParam.build()
        params.put("otp", otp)
        return safeApiResult(
            { service.postAsync("teleconference/check-otp", params)},
            CheckOtpResultType(),
            path = "teleconference/check-otp",
            params = params
        )
    }

    override suspend fun getLiveUrl(teleconferenceId: String): Resource<ContentUrlModel> {
        val params = RequestParam.build()
        params.put("teleconference_id", teleconferenceId)
        return safeApiResult(
            { service.postAsync("teleconference/live-play", params) },
            LiveUrlType(),
            path = "teleconference/live-play",
            params = params
        )
    }

    override suspend fun getTvodUrl(teleconferenceId: String): Resource<ContentUrlModel> {
        val params = RequestParam.build()
        params.put("teleconference_id", teleconferenceId)
        return safeApiResult(
            { service.postAsync("teleconference/tvod-play", params) },
            TvodUrlType(),
            path = "teleconference/tvod-play",
            params = params
        )
    }

    /**
     * Takes params built by the caller, unlike the other methods, which add only teleconference_id
     * or otp themselves.
     */
    fun getConferenceTimeShift(params: RequestParam): Observable<JsonObject> {
        return createObservable(
            service,
            "teleconference/tstv-play",
            params
        )
    }

    fun rollupConference(teleconferenceId: String): Observable<JsonObject> {
        val param = RequestParam.build()
        param.put("teleconference_id", teleconferenceId)
        return createObservable(
            service,
            "teleconference/roll-call",
            param
        )
    }

    /**
     * Subclassing TypeToken keeps the generic model type available at runtime for Gson parsing.
     */
    class ConferenceHomeType : TypeToken<TeleConferenceHomeModel>()

    class CheckOtpResultType : TypeToken<JsonObject>()

    /**
     * Live and TVOD results both parse into ContentUrlModel but use separate token classes.
     */
    class LiveUrlType : TypeToken<ContentUrlModel>()

    class TvodUrlType : TypeToken<ContentUrlModel>()

}
