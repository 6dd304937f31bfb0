/*
 * Reactive calls that fetch the home payload or play an item by id, each emitting raw JSON.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface HomeApi : BaseApi {
    fun getHome(): Observable<JsonObject>
    fun play(id: String): Observable<JsonObject>
}
