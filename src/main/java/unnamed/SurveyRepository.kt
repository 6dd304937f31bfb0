/*
 * Survey fetch and submit requests returning Observable JsonObject.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface SurveyRepository : BaseApi {

    fun getSurvey(): Observable<JsonObject>

    fun submit(surveyId: String): Observable<JsonObject>
}
