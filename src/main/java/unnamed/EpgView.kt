/*
 * View contract for EPG results, with a flag for whether to load video.
 */
package unnamed

import vn.brivinia.mytvb2c.model.EpgModel

interface EpgView : BaseView<TvodListView> {

    fun onData(code: Int, msg: String, data: EpgModel?, isLoadVideo: Boolean)
}
