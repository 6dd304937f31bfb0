/*
 * Presenter that fetches VOD categories, favourite and personal lists, paged lists and a left
 * menu, and reports each outcome to the view. Each method passes a repository call, a success
 * callback and an error callback to the inherited callAPI. Success callbacks choose between
 * delivering data, onDataNull or onErrorWithResult. Error callbacks hand the throwable to
 * onErrorWithThrowable along with a lambda that reissues the same request, so a retry re-enters
 * the method that failed.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.brivinia.mytvb2c.data.models.ListVodModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel

/**
 * uiContext defaults to AppDispatchers.main and is passed to the base presenter along with the
 * view.
 */
class VodListPresenter(
    view: CategoryView,
    private val repository: VodApi,
    uiContext: CoroutineContext = AppDispatchers.main
) : BasePresenterImpl<ChannelPresenter, CategoryView>(view, uiContext), ChannelPresenter {

    /**
     * A non-success code reports the server message. A success with a null list reports no data.
     * An empty but non-null list is still passed to onCategories.
     */
    override fun getCategories(cateId: String, typeId: String, apiPath: String, cacheKey: String) {
        callAPI(
            {
                repository.getCategories(cateId, typeId, apiPath, cacheKey)
            },
            success = { code: Int, msg: String, list: List<CateModel.Data>? ->
                if (isResponseCodeSuccess(code)) {
                    if (list != null) {
                        view.onCategories(list)
                    } else {
                        view.onDataNull()
                    }
                } else {
                    view.onErrorWithResult(code, msg)
                }
            },
            error = { e ->
                e?.run {
                    // A null throwable skips this block, so the view hears nothing. The retry
                    // lambda repeats the request with identical arguments.
                    view.onErrorWithThrowable(this) {
                        getCategories(cateId, typeId, apiPath, cacheKey)
                    }
                }
            })
    }

    /**
     * Both the response code and the message are ignored, so any non-null model reaches onSuccess
     * whatever the code. moduleId and needsCall are not used in the request.
     */
    override fun getChannelFavList(moduleId: String, needsCall: Boolean) {
        callAPI(
            {
                repository.getChannelFavList()
            },
            success = { _: Int, _: String, model: ListVodModel? ->
                if (model != null) {
                    view.onSuccess(model)
                } else {
                    view.onDataNull()
                }
            },
            error = { e ->
                e?.run {
                    view.onErrorWithThrowable(this) {
                        getChannelFavList()
                    }
                }
            })
    }

    override fun getChannelMyList(moduleId: String, isReload: Boolean) {
        callAPI(
            {
                // isReload is sent to the repository as isFull.
                repository.getChannelMyList(isFull = isReload)
            },
            success = { _: Int, _: String, model: ListVodModel? ->
                if (model != null) {
                    view.onSuccess(model)
                } else {
                    view.onDataNull()
                }
            },
            error = { e ->
                e?.run {
                    view.onErrorWithThrowable(this) {
                        getChannelMyList(moduleId, isReload)
                    }
                }
            })
    }

    override fun getList(
        cateId: String,
        typeId: String,
        cateCode: String,
        cateNodeType: String,
        parentId: String,
        page: Int,
        size: Int,
        apiPath: String,
        userId: String,
        moduleId: String,
        isReload: Boolean
    ) {
        callAPI(
            {
                repository.getList(
                    cateId,
                    typeId,
                    cateCode,
                    cateNodeType,
                    parentId,
                    page,
                    size,
                    apiPath,
                    userId,
                    moduleId,
                    isReload
                )
            },
            success = { code: Int, message: String, model: ListVodModel? ->
                if (isResponseCodeSuccess(code)) {
                    // Both a null model and an empty data list count as no data. For example, a
                    // success code with data = [] goes to onDataNull.
                    if (model != null && model.data?.isNotEmpty() == true) {
                        view.onSuccess(model)
                    } else {
                        view.onDataNull()
                    }
                } else {
                    view.onErrorWithResult(code, message)
                }
            },
            error = { e ->
                e?.run {
                    view.onErrorWithThrowable(this) {
                        // The retry fetches the same page and size again rather than moving on.
                        getList(
                            cateId,
                            typeId,
                            cateCode,
                            cateNodeType,
                            parentId,
                            page,
                            size,
                            apiPath,
                            userId,
                            moduleId,
                            isReload
                        )
                    }
                }
            })
    }

    /**
     * The response code is ignored here, and a null list becomes an empty ArrayList. onMenuLeft is
     * therefore called on every success, and this method never reaches onDataNull.
     */
    override fun getMenuLeft(moduleId: String) {
        callAPI(
            {
                repository.getMenuLeft(moduleId)
            },
            success = { _: Int, _: String, list: List<MenuSupportModel>? ->
                view.onMenuLeft(list ?: ArrayList())
            },
            error = { e ->
                e?.run {
                    view.onErrorWithThrowable(this) {
                        getMenuLeft(moduleId)
                    }
                }
            })
    }
}
