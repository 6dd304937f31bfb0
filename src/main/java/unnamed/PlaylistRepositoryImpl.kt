/*
 * Both methods post to the same DeleteContents endpoint and differ only in their parameters.
 * deleteContents sends the content ids with playlist_id "0", while deleteAll sends empty content
 * ids with the given playlist id.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import com.google.gson.JsonObject
import io.reactivex.Observable

class PlaylistRepositoryImpl : BaseRepository(), HistoryRepository {

    override fun deleteContents(idContents: String): Observable<JsonObject> {
        val path = ApiEndpoint.DeleteContents.path
        val param = RequestParam.build()
        param["playlist_content_ids"] = idContents
        param["playlist_id"] = "0"
        return createObservable(service, path, param)
    }

    override fun deleteAll(playlistId: Int): Observable<JsonObject> {
        val path = ApiEndpoint.DeleteContents.path
        val param = RequestParam.build()
        param["playlist_content_ids"] = ""
        param["playlist_id"] = "$playlistId"
        return createObservable(service, path, param)
    }
}
