/*
 * Turns search-screen requests into repository calls and routes each response back to the view.
 * Every method hands a repository request, a Gson type token and callbacks to the inherited
 * callAPI. The success callback checks the response code and data before calling the matching view
 * method. Most error paths pass a retry lambda that calls the same method again with the same
 * arguments. Suggestions, hashtag suggestions and auto suggestions all use one repository endpoint
 * and differ only in which view callback receives the list.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.SearchResultModel
import vn.brivinia.mytvb2c.model.HotKeyHistoryModel
import vn.brivinia.mytvb2c.model.SearchSuggestionModel
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonElement

class SearchPresenter constructor(view: SearchListener, repository: SearchApi, compositeDisposable: CompositeDisposable) :
    BasePresenter<SearchView, SearchListener, SearchApi>(view, repository, compositeDisposable),
    SearchView {
    /**
     * A spinner is shown only for BUTTON_SEARCH and CLICK_SUGGESTION, so other search types load
     * without one. The response code is not checked here: the data goes to the view as-is,
     * together with whether categoryId was empty.
     */
    override fun search(keyword: String, categoryId: String, posterLayout: Int, page: Int, searchType: SearchCallback) {
        callAPI(
            repository.search(keyword, categoryId, posterLayout, page),
            SearchResultType(),
            { _, _, data -> view.onSearch(data, categoryId.isEmpty(), searchType) },
            showLoading = searchType in arrayOf(SearchCallback.BUTTON_SEARCH, SearchCallback.CLICK_SUGGESTION),
            onError = { view.onErrorWithThrowable(it) { search(keyword, categoryId, posterLayout, page, searchType) } }
        )
    }

    /**
     * A non-success code still reaches the view as onSearchHome(null), so the view gets a call
     * either way.
     */
    override fun getSearchHome() {
        callAPI(
            repository.getHotKeyAndHistory(),
            HotKeyHistoryType(),
            { code, _, data -> if (isResponseCodeSuccess(code)) view.onSearchHome(data) else view.onSearchHome(null) },
            showLoading = false,
            onError = {
                view.onErrorWithThrowable(it) { getSearchHome() }
            }
        )
    }

    /**
     * A failure code and null data both become an empty ArrayList, so onSuggestion never receives
     * null.
     */
    override fun getSuggestion(keyword: String) {
        callAPI(
            repository.getSuggestion(keyword),
            SuggestionResultType(),
            { code, _, data -> if (isResponseCodeSuccess(code) && data != null) view.onSuggestion(data) else view.onSuggestion(ArrayList()) },
            showLoading = false,
            onError = {
                view.onErrorWithThrowable(it) { getSuggestion(keyword) }
            }
        )
    }

    /**
     * Uses the same endpoint and fallback as getSuggestion; only the view callback differs.
     */
    override fun getSuggestionOfHashTag(keyword: String) {
        callAPI(
            repository.getSuggestion(keyword),
            HashTagSuggestionResultType(),
            { code, _, data ->
                if (isResponseCodeSuccess(code) && data != null) view.onGetSuggestionOfHashTag(
                    data
                )
                else view.onGetSuggestionOfHashTag(ArrayList())
            },
            showLoading = false,
            onError = {
                view.onErrorWithThrowable(it) { getSuggestionOfHashTag(keyword) }
            }
        )
    }

    /**
     * Shows a spinner. onDeleteHistories fires only on a success code, and errors go to
     * IgnoreKeywordCallback, so no view method is called here when the delete fails.
     */
    override fun deleteHistory() {
        callAPI(
            repository.deleteHistory(),
            DeleteHistoryResultType(),
            { code, _, _ -> if (isResponseCodeSuccess(code)) view.onDeleteHistories() },
            showLoading = true,
            onFailure = IgnoreKeywordCallback
        )
    }

    override fun submitHistory(data: String) {
        // An empty string returns before any request is made.
        if (data.isEmpty()) return
        // Fire-and-forget: results and errors are ignored, with no error shown, no spinner and no
        // retry. It is sent as the screen goes, so it is kept out of the screen's disposables,
        // which are cleared with it.
        callAPI(
            repository.submitHistories(data),
            SubmitHistoryResultType(),
            IgnoreDeleteResultCallback,
            IgnoreSubmitErrorCallback,
            showLoading = false,
            addToDisposable = false
        )
    }

    /**
     * A third caller of getSuggestion, with the same empty-list fallback, delivered to
     * onAutoSuggestion.
     */
    override fun autoGetSuggestion(keyword: String) {
        callAPI(
            repository.getSuggestion(keyword),
            SuggestionListType(),
            { code, _, data -> if (isResponseCodeSuccess(code) && data != null) view.onAutoSuggestion(data) else view.onAutoSuggestion(ArrayList()) },
            showLoading = false,
            onError = {
                view.onErrorWithThrowable(it) { autoGetSuggestion(keyword) }
            }
        )
    }

    /**
     * TypeToken subclasses keep the full generic type, such as List<SearchSuggestionModel>?,
     * available at runtime despite erasure. One is created per call and passed to callAPI with its
     * request.
     */
    class SuggestionListType : TypeToken<List<SearchSuggestionModel>?>()
    class DeleteHistoryResultType : TypeToken<JsonElement?>()
    /**
     * No-op error handler used by deleteHistory.
     */
    object IgnoreKeywordCallback : Function1<String, Unit> {
        override fun invoke(it: String) {}
    }

    class HotKeyHistoryType : TypeToken<HotKeyHistoryModel?>()
    class SuggestionResultType : TypeToken<List<SearchSuggestionModel>?>()
    class HashTagSuggestionResultType : TypeToken<List<SearchSuggestionModel>?>()
    class SearchResultType : TypeToken<SearchResultModel?>()
    class SubmitHistoryResultType : TypeToken<JsonElement?>()
    /**
     * No-op success handler used by submitHistory. Its parameters follow the same (code, message,
     * data) order as the lambdas above.
     */
    object IgnoreDeleteResultCallback : Function3<Int, String, JsonElement?, Unit> {
        override fun invoke(p1: Int, p2: String, p3: JsonElement?) {}
    }

    /**
     * No-op error handler used by submitHistory, passed positionally as the fourth callAPI
     * argument.
     */
    object IgnoreSubmitErrorCallback : Function1<String, Unit> {
        override fun invoke(it: String) {}
    }
}
