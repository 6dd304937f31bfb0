/*
 * Fixes the response type to PlayListModel; PlayListPresenter uses it when adding a playlist.
 */
package unnamed

import vn.brivinia.mytvb2c.model.PlayListModel

class AddPlayListCallback : ResponseType<PlayListModel>()
