/*
 * Response type carrying a mutable list of PlayListModel, used by PlayListPresenter.getPlayList.
 */
package unnamed

import vn.brivinia.mytvb2c.model.PlayListModel

class GetPlayListCallback : ResponseType<MutableList<PlayListModel>>()
