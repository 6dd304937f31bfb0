package unnamed

import java.util.concurrent.Callable
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel

/**
 * The EMC main screen (EmcMainActivity) as ChannelPresenter2 sees it: the answers of the EMC
 * server's status check, channel categories, time-shift and channel addresses.
 */
interface EmcView : BaseView<EmcPresenter> {
    fun onCheckEMCStatus(messsage: String, status: Boolean)

    fun onChannelCateList(data: List<CateModel.Data>)

    fun onChannelTimeShift(data: ContentUrlModel)

    fun onChannelUrl(code: Int, message: String, item: ContentModel.Data, data: ContentUrlModel?)

    fun onErrorCommon(message: String)

    /**
     * A failed request reaches the screen as its message, as ChannelPresenter2 reports errors.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, callable: Callable<Z>) = onErrorCommon(getErrorMessage(throwable))
}

typealias ChannelViewContract = EmcView
