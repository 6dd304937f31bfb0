package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.privavel.b2c.androidtv.common.model.ContentModel

/**
 * The EMC main screen's presenter (ChannelPresenter2): the EMC status, the channel categories, a
 * channel's time-shift and its address.
 */
interface EmcPresenter : Unsubscribable {
    fun checkEMCStatus()

    fun getChannelCateList()

    fun getChannelTimeShift(params: RequestParam)

    fun getChannelUrl(item: ContentModel.Data, useCache: Boolean)
}

typealias ChannelPresenterContract = EmcPresenter
