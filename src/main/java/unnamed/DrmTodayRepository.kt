/*
 * Sends DRM ping, end and refresh requests to the server named by the model's pingServer, each as
 * a RequestParam through the same drmTodayRequest call subscribed on the io scheduler. When ping
 * or end fails with the token-expired HTTP code, refreshDrmToday posts the operator id and
 * session, writes the returned token into the model, and re-runs the original call with that same
 * model. Every other error is passed on unchanged. The model is mutated in place, so callers
 * holding it also see the refreshed token.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.functions.Function
import unnamed.Schedulers
import retrofit2.HttpException
import unnamed.ApiService as Service

import vn.privavel.b2c.androidtv.common.model.DrmModel
import vn.brivinia.mytvb2c.data.models.RequestParam

class DrmTodayRepository : BaseRepository(), DrmTodayApi {
    override fun pingDrmToday(
        action: ActionType,
        drmModel: DrmModel
    ): Observable<String> {
        val param = RequestParam()
        param.put("operatorId", drmModel.pingOperatorId.toString())
        // Only the first ping authenticates with the session, and every other action sends the
        // token instead.
        if (action.action == ActionType.PING_FIRST.action) param.put("session", drmModel.drmTodaySession)
        else param.put("token", drmModel.drmTodayToken)
        // For the second ping, apply adds time and server to the same param object before it is
        // stored, so those two fields are also sent in the request below.
        if (action.action == ActionType.PING_SECOND.action) {
            AppStorage.saveInfoDrmToday(
                param.apply {
                    put("time", AppConfig.getCurrentTime().toString())
                    put("server", drmModel.pingServer)
                }
            )
        }
        return RetrofitFactory.createV2(Service::class.java, drmModel.pingServer)
            .drmTodayRequest(DrmTodayEndPoint.PING.value, param)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(Function { error ->
                if (error is HttpException) {
                    // On token expiry the ping is retried through pingDrmToday itself, so the
                    // retried request carries this same error handling.
                    if (error.code() == DrmTodayStatusCode.TOKEN_EXPIRE.code) {
                        refreshDrmToday(drmModel) {
                            pingDrmToday(action, it)
                        }
                    }
                    else Observable.error(error)
                }
                else Observable.error(error)
            })
    }

    /**
     * Ending a session sends only the token, with no operator id.
     */
    override fun endDrmToday(drmModel: DrmModel): Observable<String> {
        val param = RequestParam()
        param.put("token", drmModel.drmTodayToken)
        return RetrofitFactory.createV2(Service::class.java, drmModel.pingServer)
            .drmTodayRequest(DrmTodayEndPoint.END.value, param)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(Function { error ->
                if (error is HttpException) {
                    if (error.code() == DrmTodayStatusCode.TOKEN_EXPIRE.code) {
                        refreshDrmToday(drmModel) {
                            endDrmToday(it)
                        }
                    }
                    else Observable.error(error)
                }
                else Observable.error(error)
            })
    }

    override fun refreshDrmToday(drmModel: DrmModel, func: ((DrmModel) -> Observable<String>)?): Observable<String> {
        val param = RequestParam()
        param.put("operatorId", drmModel.pingOperatorId.toString())
        param.put("session", drmModel.drmTodaySession)
        return RetrofitFactory.createV2(Service::class.java, drmModel.pingServer)
            .drmTodayRequest(DrmTodayEndPoint.REFRESH.value, param)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A response that does not parse falls back to an empty JsonObject before the
                // token is read.
                val json = it.toJsonObj() ?: JsonObject()
                drmModel.drmTodayToken = json.getString("token")
                // Without a callback, the raw refresh response is emitted as the result.
                func?.invoke(drmModel) ?: Observable.just(it)
            }
    }
}
