package unnamed

import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.model.Resource
import vn.brivinia.mytvb2c.model.SportScheduleModel
import vn.brivinia.mytvb2c.views.home.MainActivity

// The sport schedule's call forms: LiveScoreRepositoryImpl names the request's path `apiName`,
// the base's calls name it `apiPath`.

suspend fun <T : Any> RepositoryImpl.safeApiResultWithoutReAuthenticateOld(
    block: suspend () -> JsonObject, typeToken: TypeToken<T>, apiName: String
): Resource<T> = safeApiResultWithoutReAuthenticateOld(block, typeToken, apiPath = apiName)

suspend fun <T : Any> RepositoryImpl.safeApiResult(
    block: suspend () -> JsonObject, typeToken: TypeToken<T>, apiName: String
): Resource<T> = safeApiResult(block, typeToken, apiPath = apiName)

// The sport schedule screen's names for classes and members the tree holds under others.
typealias ItemAdapter<V, T> = BaseListAdapter<V, T>
typealias ScheduleHolder = SportScheduleItemBinding
typealias ListAdapter<T, VH> = androidx.recyclerview.widget.ListAdapter<T, VH>
typealias MenuLeftManager = MenuLeftController

val BaseListFragment<*, *, *>.columns: Int get() = getColumns()

fun MainActivity.setVisibleIconScroll(visible: Int, animate: Boolean) = setVisibleIconScroll(visible)

fun <Z> ScreenTrackingFragment.showErrorWithQRCode(throwable: Throwable, func: java.util.concurrent.Callable<Z>) =
    showErrorWithQRCode(activity(), throwable) { func.call() }

/** A match is the same by its id. */
class SportScheduleDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<SportScheduleModel>() {
    override fun areItemsTheSame(oldItem: SportScheduleModel, newItem: SportScheduleModel) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: SportScheduleModel, newItem: SportScheduleModel) = oldItem == newItem
}
