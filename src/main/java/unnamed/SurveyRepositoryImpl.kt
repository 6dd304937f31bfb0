/*
 * Loads the survey list and submits answers against the interactive server, creating a fresh
 * ApiService for that host on each call. When no interactive server is set, both methods skip the
 * network and emit a single JsonObject whose result is -1.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.JsonObject
import io.reactivex.Observable
import vn.brivinia.mytvb2c.data.models.RequestParam

class SurveyRepositoryImpl : BaseRepository(),
    SurveyRepository {
    override fun getSurvey(): Observable<JsonObject> {
        // Failure is reported as data, not as an error signal, so subscribers must check the
        // result field for -1.
        if (TextUtils.isEmpty(PluginServer.interactiveServer)) {
            val errorObject = JsonObject()
            errorObject.addProperty("result", -1)
            return Observable.just(errorObject)
        }
        // Built per call so it always targets the current interactive server value.
        val apiService =
            RetrofitFactory.create(ApiService::class.java, PluginServer.interactiveServer)
        return createObservableWithoutReAuthenticate(
            apiService,
            appendApiVersion("interactive/survey-support-list"),
            RequestParam.build()
        )
    }

    override fun submit(answer: String): Observable<JsonObject> {
        if (TextUtils.isEmpty(PluginServer.interactiveServer)) {
            val errorObject = JsonObject()
            errorObject.addProperty("result", -1)
            return Observable.just(errorObject)
        }
        val apiService =
            RetrofitFactory.create(ApiService::class.java, PluginServer.interactiveServer)
        val params = RequestParam.build()
        // The answer string is sent exactly as given, tagged with the ANDROID_TV platform.
        params.put("interactive_platform", "ANDROID_TV")
        params.put("answer_data", answer)
        return createObservableWithoutReAuthenticate(
            apiService,
            appendApiVersion("interactive/survey-response"), params
        )
    }
}
