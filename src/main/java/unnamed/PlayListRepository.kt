/*
 * Builds playlist requests. Each method fills a RequestParam with snake_case keys and turns
 * numeric ids and flags into strings. It passes that, the endpoint path and the inherited service
 * to createObservable, and returns the result.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam

class PlayListRepository : RepositoryImpl(), PlayListService {

    /**
     * isIncludeContent is sent as its decimal text, for example 1 becomes "1".
     */
    override fun getPlayList(isIncludeContent: Int, typeId: String) = createObservable(
        service,
        ApiEndpoint.GetPlayList.path,
        RequestParam.build().apply {
            put("is_include_content", isIncludeContent.toString())
            put("type_id", typeId)
        }
    )

    /**
     * Keys are named, so the order of the put calls does not matter; the three ids are sent as
     * given.
     */
    override fun addContentPlayList(
        typeId: String,
        playListId: String,
        contentId: String
    ) = createObservable(
        service,
        ApiEndpoint.AddContentPlayList.path,
        RequestParam.build().apply {
            put("content_id", contentId)
            put("type_id", typeId)
            put("playlist_id", playListId)
        }
    )

    override fun addPlayList(namePlayList: String, typeId: String) = createObservable(
        service,
        ApiEndpoint.AddPlayList.path,
        RequestParam.build().apply {
            put("name", namePlayList)
            put("type_id", typeId)
        }
    )

    /**
     * Delete and edit both identify the playlist by the "id" key, not "playlist_id" as
     * addContentPlayList does.
     */
    override fun deletePlayList(id: Int) = createObservable(
        service,
        ApiEndpoint.DeletePlayList.path,
        RequestParam.build().apply {
            put("id", id.toString())
        }
    )

    override fun editPlayList(id: Int, namePlayList: String) = createObservable(
        service,
        ApiEndpoint.EditPlayList.path,
        RequestParam.build().apply {
            put("id", id.toString())
            put("name", namePlayList)
        }
    )
}
