package unnamed

import vn.brivinia.mytvb2c.model.PlayListModel

/**
 * What the playlists screen asks of its presenter: the profile's playlists of a type (with their
 * contents), and adding, renaming and deleting one.
 */
interface IPlayListPresenter : Unsubscribable {
    fun getPlayList(page: Int, typeId: String)

    fun addPlayList(namePlayList: String, typeId: String)

    fun editPlayList(id: Int, namePlayList: String)

    fun deletePlayList(id: Int)
}

/** What the playlists screen is told: each answer's code and message, and the list. */
interface IPlayListView : BaseView<IPlayListPresenter> {
    fun onGetPlayList(errCode: Int, message: String, data: MutableList<PlayListModel>?)

    fun onAddPlayList(errCode: Int, message: String)

    fun onEditPlayList(errCode: Int, message: String)

    fun onDeletePlayList(errCode: Int, message: String)
}

/** What a playlist's contents screen asks of its presenter: removing the chosen items, or all. */
interface PlayListDetailPresenter : Unsubscribable {
    fun deleteContents(idContents: String)

    fun deleteAll(id: Int)
}

/** What a playlist's contents screen is told after a removal. */
interface PlayListDetailView : BaseView<PlayListDetailPresenter> {
    fun onDeleteContents(code: Int, message: String)

    fun onDeleteAll(code: Int, message: String)
}
