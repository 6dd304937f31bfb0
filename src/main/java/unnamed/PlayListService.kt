/*
 * Declares the playlist endpoints: create, fetch by id and type, add content, delete, and rename.
 * Each returns an RxJava Observable of a raw Gson JsonObject.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface PlayListService : BaseApi {

    fun addPlayList(name: String, description: String): Observable<JsonObject>

    fun getPlayList(id: Int, type: String): Observable<JsonObject>

    fun addContentPlayList(typeId: String, playListId: String, contentId: String): Observable<JsonObject>

    fun deletePlayList(id:Int): Observable<JsonObject>

    fun editPlayList(id:Int,
                     name: String): Observable<JsonObject>
}
