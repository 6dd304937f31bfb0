package unnamed

import android.content.Context
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

// Call forms of the content details (movie, HBO movie, clip) for members declared under other
// names or in another form.

/** The router the movie detail plays through. */
typealias PlayerHelper = ContentPlayer

/** The clip's episode grid: the detail's episode adapter in its plain (not series) form. */
typealias PartitionAdapter2 = ContentPartitionAdapter

fun PartitionAdapter2(
    context: Context,
    data: List<ContentPartitionModel>,
    clickListener: (ContentPartitionModel) -> Unit
) = ContentPartitionAdapter(context, data, false, clickListener)

/**
 * The movie detail presenter's call in the form it writes it: the request and its callbacks under
 * these names; a refresh shows the loading view.
 */
fun <T> BasePresenter<*, *, *>.callAPI(
    repositoryCall: Observable<JsonObject>,
    type: TypeToken<T>,
    successCallback: ((code: Int, message: String, data: T?) -> Unit)? = null,
    onErrorCallback: ((t: Throwable) -> Unit)? = null,
    failErrorCallback: ((message: String) -> Unit)? = null,
    isRefresh: Boolean = true,
    loadingType: LoadingType = LoadingType.Dialog
) = callAPI(repositoryCall, type, successCallback, failErrorCallback, onErrorCallback,
    showLoading = isRefresh, loadingType = loadingType)

/** The related row of the clip detail: the content row with its click and focus handlers named so. */
fun VodRowAdapter(
    context: Context,
    onClick: (rowInfo: HomeVodModelV2?, row: Int, position: Int, item: ContentModel.Data) -> Unit,
    onLoad: (view: View) -> Unit
) = ContentRowAdapter(context, listener = onClick, focusListener = onLoad)

/** How an item is played (ContentModel.Data.typeProcess). */
typealias ProcessType = ContentType2

/** A dialog's referring screen, from its arguments as ScreenTrackingFragment reads it. */
val AppDialogFragment.screenRefer: ScreenReferModel?
    get() = arguments?.getParcelable("data_screen_refer")

/** The trailer player the movie detail opens: the common player's trailer. */
fun BasePlayerFragment.Companion.playTrailer(trailerPath: String) = CommonPlayerFragment.playTrailer(trailerPath)

/** The like call in the form the movie detail's presenter writes it: the type as category, the parent as the HBO flag. */
fun ContentRepositoryImpl.likeContent(contentId: String, categoryId: String, parentId: String, action: String) =
    likeContent(contentId, categoryId, action, parentId)
