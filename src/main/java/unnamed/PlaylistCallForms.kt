package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

// The playlists' names for classes and calls the tree holds under others.

typealias PlayListView = IPlayListView
typealias PlayListPresenterApi = IPlayListPresenter

/** The form the playlist presenter calls callAPI in: the request, its type, its result and error handlers under these names. */
fun <T> BasePresenter<*, *, *>.callAPI(
    service: Observable<JsonObject>,
    typeCallback: TypeToken<T>,
    callAPISuccess: (code: Int, message: String, data: T?) -> Unit,
    callAPIErrorWithThrowable: (t: Throwable) -> Unit
) = callAPI(service, typeCallback, callAPISuccess, onError = callAPIErrorWithThrowable)

/** The playlist answers' type tokens: a subclass keeps the answer's type. */
abstract class ResponseType<T> : TypeToken<T>()
