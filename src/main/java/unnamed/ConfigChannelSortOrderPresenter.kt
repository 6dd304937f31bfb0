/*
 * Presenter that loads channel categories, favourites and the sort-order configuration, and resets
 * or updates a channel's sort order, forwarding each result to the view. Each method hands callAPI
 * the same four things: a repository call, the dialog loading style, a success callback and an
 * error callback. The success callback passes the code, a non-null message and the data to a
 * matching view method. The error callback gives the view the throwable plus a retry action that
 * repeats the same request.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import vn.privavel.b2c.androidtv.common.model.ContentModel

class ConfigChannelSortOrderPresenter(
    view: ChannelView2,
    private val repository: ChannelRepository,
    uiContext: CoroutineContext = Dispatchers.Main
) : BasePresenterImpl<ChannelView, ChannelView2>(view, uiContext), ChannelView {

    override fun getChannelCate() {
        callAPI(
            func = { repository.getChannelCateListV2()!! },
            loadingType = LoadingStyle.Dialog,
            onSuccess = { code, message, data -> view.onChannelCate(code, message.orEmpty(), data) },
            onError = { th -> th?.let { view.onErrorWithThrowable(it, ::getChannelCate) } }
        )
    }

    override fun getChannelFav() {
        callAPI(
            func = { repository.getChannelFavoriteListV2()!! },
            loadingType = LoadingStyle.Dialog,
            onSuccess = { _, _, data: List<ContentModel.Data>? ->
                view.onChannelFavList(data ?: arrayListOf())
            },
            onError = { th -> th?.let { view.onErrorWithThrowable(it, ::getChannelFav) } }
        )
    }

    override fun getChannelsConfig() {
        callAPI(
            func = { repository.getChannelsConfigSortOrder()!! },
            loadingType = LoadingStyle.Dialog,
            onSuccess = { code, message, data -> view.onChannelsConfig(code, message.orEmpty(), data) },
            onError = { th -> th?.let { view.onErrorWithThrowable(it, ::getChannelsConfig) } }
        )
    }

    override fun resetChannelSortOrder() {
        callAPI(
            func = { repository.resetChannelSortOrder()!! },
            loadingType = LoadingStyle.Dialog,
            onSuccess = { code, message, data -> view.onReset(code, message.orEmpty(), data) },
            onError = { it?.let { th -> view.onErrorWithThrowable(th, ::resetChannelSortOrder) } }
        )
    }

    override fun updateChannelSortOrder(channelId: String, newSortOrder: String) {
        callAPI(
            func = { repository.updateChannelSortOrder(channelId, newSortOrder)!! },
            loadingType = LoadingStyle.Dialog,
            onSuccess = { code, message, data -> view.onUpdate(code, message.orEmpty(), data) },
            onError = { th -> th?.let { view.onErrorWithThrowable(it) { updateChannelSortOrder(channelId, newSortOrder) } } }
        )
    }
}
