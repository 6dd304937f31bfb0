/*
 * Runs the TV search screen: letters from the on-screen keyboard or remote keys build a query in
 * the search view. Each edit cancels pending work and rebuilds a suggestion list from matching
 * local history plus presenter results. Any query of two or more characters then triggers a
 * search, either at once or after a 400 ms handler delay. Presenter callbacks fill the hot-key and
 * history home list, the category row and the result grid. Mutable fields such as keyword, page,
 * cateId, posterLayout, searchType, hasLoadmore and lastPage carry state between input handlers,
 * delayed Runnables and callbacks, so searchType must be set before search2 or scheduleSearch
 * runs.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.privavel.b2c.androidtv.common.widget.KeyBoardSearch
import vn.brivinia.mytvb2c.data.models.SearchResultModel
import vn.brivinia.mytvb2c.model.GeneralSearchSuggestionModel
import vn.brivinia.mytvb2c.model.HotKeyHistoryModel
import vn.brivinia.mytvb2c.model.SearchSuggestionModel
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction
import vn.brivinia.mytvb2c.views.home.MainActivity

/**
 * Acts as the SearchListener for the presenter built in onCreate. History is kept in historyStore
 * and handed to the presenter from onDestroyView.
 */
class SearchFragment : BaseMvpFragment<SearchView>(), SearchListener {

    /**
     * Created on first access, which is normally the first history push or syncHistory from the
     * home response.
     */
    private val historyStore by lazy { HistoryStore() }
    /**
     * Sent with every presenter.search call and read again when results arrive.
     * SEARCH_HASHTAG_HOMEPAGE also makes the next typed letter replace the whole text in
     * appendLetter.
     */
    private var searchType = SearchCallback.SEARCH_AUTO
    /**
     * Last query sent or scheduled; load-more, category clicks and searchTask reuse it.
     */
    private var keyword = ""
    /**
     * Read from arguments once, used by the first onSearchHome, then cleared so later home reloads
     * show hot keys instead.
     */
    private var defKeyword = ""
    private var cateId = ""
    /**
     * Set only when a response held one item more than the page size; cleared as soon as the next
     * page is requested.
     */
    private var hasLoadmore = false
    /**
     * Set true when a response arrives and false when a load-more is sent, so the grid listener
     * requests at most one page at a time.
     */
    private var lastPage = false
    /**
     * Working suggestion list, rebuilt on each edit; capped at 5 entries while typing and at 10
     * for hashtag and home lists.
     */
    private val suggestions = mutableListOf<GeneralSearchSuggestionModel>()
    /**
     * Non-blank history entries from the last home response.
     */
    private val history = mutableListOf<String>()
    private val hotKeys = mutableListOf<HotKeyHistoryModel.HotKeyData>()
    /**
     * Together with appKey, must be non-empty for the VOICE key to open AppKeyPopupFragment.
     */
    private var currentSource = ""
    private var binding: FragmentCommonSearchBinding? = null
    /**
     * Sent to presenter.search; a category click sets it, and scheduleSearch resets it to
     * UNDEFINE.
     */
    private var posterLayout = ItemType.UNDEFINE.value
    /**
     * One-based result page; submitSearch, scheduleSearch and category clicks restart it at 1,
     * while load-more increments it.
     */
    private var page = 1
    /**
     * Non-null only when a new search returned a category model whose isValue is false; category
     * clicks then show that model's own data instead of searching again.
     */
    private var cateTmp: SearchResultModel.SearchCateCommonModel? = null
    private var appKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter shares compositeDisposable with this fragment, and cancelPendingWork
        // clears it, disposing whatever has been added to it.
        SearchPresenter(this, SearchRepository(), compositeDisposable)
        defKeyword = getStringInArguments("def_keyword")
    }

    /**
     * Hides the main activity's bottom mask while this screen is started; onStop shows it again.
     */
    override fun onStart() {
        super.onStart()
        (activity() as MainActivity).setVisibleMaskBottom(View.GONE)
    }

    override fun onStop() {
        super.onStop()
        (activity() as MainActivity).setVisibleMaskBottom(View.VISIBLE)
    }

    /**
     * Empty when the fragment was created without a cate_id argument.
     */
    override val screenCateId: String get() {
        return getStringInArguments("cate_id", "")
    }

    override var screenName: String = ""
        get() {
        return ScreenName.SEARCH.value
    }

    override val screenTypeId: String get() {
        return getStringInArguments("type_id", "")
    }

    /**
     * Ignores a null model. The hashtag hint is shown only when isFirst holds and no real default
     * keyword was passed. A real keyword is empty or equals the action_search label. In every
     * other case the hint is cleared and the search view stops taking focus or clicks.
     */
    override fun onSearchHome(model: HotKeyHistoryModel?) {
        model ?: return
        appKey = model.installAppMessage.orEmpty()
        currentSource = model.image.orEmpty()
        // Example: defKeyword "", hashTag "news" on the first load gives the hint "#news".
        if (!TextUtils.isEmpty(model.hashTag) && isFirst && (defKeyword.isEmpty() || (defKeyword.isNotEmpty() && defKeyword == getString(R.string.action_search)))) {
            binding().searchView.hashTag = "#" + model.hashTag.orEmpty()
        } else {
            binding().searchView.hashTag = ""
            binding().searchView.isFocusable = false
            binding().searchView.isFocusableInTouchMode = false
            binding().searchView.isClickable = false
        }
        // History and hot keys are replaced before the list is built, because both
        // buildHotKeySuggestions and refreshHashTagSuggestions read them.
        syncHistory(model.dataHistories)
        setHotKeys(model.dataHotKeys)
        // A real default keyword is typed into the search view once and sent through hashtag
        // suggestions; clearing it afterwards keeps the next home reload from repeating it.
        if (defKeyword.isNotEmpty() && defKeyword != getString(R.string.action_search)) {
            binding().searchView.setValue(defKeyword)
            refreshHashTagSuggestions()
            defKeyword = ""
        } else {
            buildHotKeySuggestions()
        }
    }

    /**
     * A null model only hides the progress bar and returns focus to the keyboard. For a new
     * search, a non-empty category list builds the category row and the result grid. An empty
     * category list shows the no-data layout. Later pages skip the category row and go straight to
     * showResults.
     */
    override fun onSearch(model: SearchResultModel?, isNewSearch: Boolean, searchType: SearchCallback) {
        model?.let {
            binding().progressBar.visibility = View.GONE
            if (isNewSearch) {
                // cateTmp is kept only when isValue is false, so category clicks then filter the
                // already loaded data locally.
                cateTmp = if (it.cateCommonModel?.isValue == true) null else it.cateCommonModel
                if (!it.cateCommonModel?.categories.isNullOrEmpty()) {
                    binding().rcvCate.adapter = SearchCategoryAdapter(activity(), it.cateCommonModel.categories) { _, cate ->
                        if (cateTmp != null) {
                            cateTmp?.let { cateT ->
                                cateT.categories.firstOrNull { res -> res.id == cate.id }?.also { model ->
                                    showResults(cateT.isValue, model.data ?: mutableListOf(), model.posterLayout, SearchCallback.SEARCH_AUTO)
                                }
                            }
                            return@SearchCategoryAdapter
                        }
                        // A live category click restricts the next search to that category and
                        // layout. These fields stay set until submitSearch or scheduleSearch
                        // resets them.
                        this.cateId = cate.id
                        this.posterLayout = cate.posterLayout
                        this.searchType = SearchCallback.BUTTON_SEARCH
                        search2(keyword, 1)
                    }
                    // Marks the response as arrived, which lets the grid listener ask for the next
                    // page.
                    lastPage = true
                    // One item beyond the page size means a further page exists
                    hasLoadmore = it.dataList.size == "48".toInt() + 1 && it.cateCommonModel.isValue
                    // Example: 49 items with isValue true set hasLoadmore, so showResults drops
                    // the 49th and shows 48. Exactly 48 items leave it false, and paging stops.
                    showResults(it.cateCommonModel.isValue, it.dataList, it.posterLayout, searchType)
                } else {
                    hideCategories()
                    hideGrid()
                    binding().backgroundSearchResult.visibility = View.VISIBLE
                    binding().zero.visibility = View.VISIBLE
                    binding().boldText.visibility = View.GONE
                    val set = ConstraintSet()
                    set.clone(binding().containerRoot)
                    // Pins the no-data text 8sdp below the top of the result background.
                    set.connect(R.id.text_no_data, ConstraintSet.TOP, R.id.background_search_result, ConstraintSet.TOP, resources.getDimension(R.dimen._8sdp).toInt())
                    set.applyTo(binding().containerRoot)
                }
            } else {
                lastPage = true
                // Same page-size rule as for a new search; a null category model counts as isValue
                // false.
                hasLoadmore = it.dataList.size == "48".toInt() + 1 && it.cateCommonModel?.isValue == true
                showResults(it.cateCommonModel?.isValue == true, it.dataList, it.posterLayout, searchType)
            }
        } ?: run {
            binding().progressBar.visibility = View.GONE
            binding().keyBoard.requestFocus()
        }
    }

    /**
     * Result of autoSuggestTask. API terms are merged after the matching history, up to 5 in
     * total. If the API returns nothing, history matches left by refreshSuggestions are still
     * shown. Either way, updateSuggestions schedules a delayed SEARCH_AUTO search.
     */
    override fun onAutoSuggestion(data: List<SearchSuggestionModel>) {
        if (data.isNotEmpty()) {
            fillSuggestions(data)
            updateSuggestions()
        } else {
            if (suggestions.size > 0) {
                updateSuggestions()
            } else {
                clearSuggestions()
                val q = binding().searchView.value
                // The raw text is checked here, while onSuggestion passes it through
                // removeVNCharacter and lowercases it first.
                if (q.length >= 2) {
                    searchType = SearchCallback.SEARCH_AUTO
                    scheduleSearch(q)
                }
            }
        }
    }

    /**
     * Follows a suggestion click or a hashtag submit. searchType keeps CLICK_SUGGESTION or
     * BUTTON_SEARCH, so the resulting delayed search moves focus to the grid in showResults.
     */
    override fun onSuggestion(data: List<SearchSuggestionModel>) {
        if (data.isNotEmpty()) {
            fillSuggestions(data)
            updateSuggestions(searchType)
        } else {
            if (suggestions.size > 0) {
                updateSuggestions(searchType)
            } else {
                clearSuggestions()
                val q = removeVNCharacter(binding().searchView.value.trim())
                    .lowercase(Locale.getDefault())
                if (q.length >= 2) {
                    scheduleSearch(q)
                }
            }
        }
    }

    /**
     * Answers refreshHashTagSuggestions. Searches run as SEARCH_HASHTAG_HOMEPAGE, so the next
     * typed letter clears the inserted text.
     */
    override fun onGetSuggestionOfHashTag(data: List<SearchSuggestionModel>) {
        if (data.isNotEmpty()) {
            fillSuggestions(data)
            updateSuggestions(SearchCallback.SEARCH_HASHTAG_HOMEPAGE)
        } else {
            if (suggestions.size > 0) {
                updateSuggestions(SearchCallback.SEARCH_HASHTAG_HOMEPAGE)
            } else {
                clearSuggestions()
                val q = binding().searchView.value
                if (q.length >= 2) {
                    searchType = SearchCallback.SEARCH_HASHTAG_HOMEPAGE
                    scheduleSearch(q)
                }
            }
        }
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    /**
     * Passes the failing call through to the QR error view; cancelling does nothing.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(
            throwable,
            func,
            cancelCallback = {}
        )
    }

    /**
     * Clears both the in-memory and the stored history, then reloads the home data to rebuild the
     * list.
     */
    override fun onDeleteHistories() {
        history.clear()
        historyStore.deleteAll()
        showSearchHome()
    }

    /**
     * Dialog callback for the delete-history confirmation: the right button asks the presenter to
     * delete, and its result arrives in onDeleteHistories. The left button does nothing.
     */
    class DeleteHistoryHandler(private val fragment: SearchFragment) : SettingsDialogFragment.Callback {
        override fun onRightButton() {
            fragment.presenter.deleteHistory()
        }

        override fun onLeftButton() {
        }
    }

    /**
     * Runs after onCreateView, so binding is set. current_text carries any text kept in a reused
     * binding, and keyboard_type is sent as "1".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = Bundle()
        data.putString("keyboard_type", "1")
        data.putString("current_text", binding().searchView.value)
        activity().startSocketWithActionV2(SocketRequestAction.NOTIFY_SHOW_KEYBOARD, data)
    }

    /**
     * The binding is inflated once per fragment instance and reused when the view is recreated.
     * setupView, with its listeners and first home load, therefore runs only once.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_search, container, false)
            setupView()
        }
        return binding().root
    }

    /**
     * Throws if called before onCreateView; binding is never set back to null in this class.
     */
    private fun binding(): FragmentCommonSearchBinding = binding!!

    /**
     * History matches go first and are not capped. API terms are then added, skipping duplicates,
     * until the list holds 5. Example: 3 history matches and API terms a, b, c give the 3 history
     * entries plus a and b. Six history matches leave no room for any API term.
     */
    private fun fillSuggestions(apiData: List<SearchSuggestionModel>) {
        suggestions.clear()
        addMatchingHistory()
        for (s in apiData) {
            if (suggestions.size < 5) {
                if (!containsSuggestion(s.term)) {
                    suggestions.add(GeneralSearchSuggestionModel().apply { text = s.term })
                }
            } else {
                break
            }
        }
    }

    /**
     * Matches history by prefix after trimming, removeVNCharacter and lowercasing both sides. An
     * empty query matches every entry, since every string starts with "".
     */
    private fun addMatchingHistory() {
        val q = removeVNCharacter(binding().searchView.value.trim()).lowercase(Locale.getDefault())
        for (h in history) {
            if (removeVNCharacter(h.trim()).lowercase(Locale.getDefault()).startsWith(q)) {
                if (!containsSuggestion(h)) {
                    suggestions.add(GeneralSearchSuggestionModel().apply {
                        iconRes = R.drawable.ic_history_search_selector
                        text = h
                    })
                }
            }
        }
    }

    /**
     * Does nothing, not even a search, when the list is empty. A copy is submitted so that later
     * clear() calls on suggestions leave the adapter's list untouched. Queries of 2+ characters
     * then search, delayed through searchTask or at once through search2.
     */
    private fun updateSuggestions(searchCallback: SearchCallback = SearchCallback.SEARCH_AUTO, isDelay: Boolean = true) {
        if (suggestions.isEmpty()) {
            return
        }
        binding().recyclerSuggestion.visibility = View.VISIBLE
        binding().recyclerSuggestion.clearFocus()
        (binding().recyclerSuggestion.adapter as? SearchSuggestionAdapter)?.submitList(suggestions.toMutableList())
        val q = removeVNCharacter(binding().searchView.value.trim()).lowercase(Locale.getDefault())
        if (q.length >= 2) {
            searchType = searchCallback
            if (isDelay) {
                scheduleSearch(q)
            } else {
                search2(q, 1)
            }
        }
    }

    private fun setupView() {
        // Special keys: backspace, clear text, delete history with confirmation, voice popup, and
        // submit.
        binding().keyBoard.setOnSpecialKeyClickListener { specialKey ->
            when (specialKey) {
                KeyBoardSearch.SpecialKey.BACK_SPACE -> {
                    onBackspace()
                }
                KeyBoardSearch.SpecialKey.DELETE -> {
                    // Cancels pending tasks first, so a delayed search cannot refill results after
                    // the text is cleared.
                    cancelPendingWork()
                    binding().searchView.setValue("")
                    showSearchHome()
                }
                KeyBoardSearch.SpecialKey.DELETE_HISTORY -> {
                    val dialog = SettingsDialogFragment.newInstance(
                        getString(R.string.message_confirm_delete_search_history),
                        getString(R.string.action_yes),
                        getString(R.string.action_no)
                    )
                    dialog.callback = DeleteHistoryHandler(this)
                    dialog.show(activity())
                }
                KeyBoardSearch.SpecialKey.VOICE -> {
                    // Both values come from the home response, so the key does nothing until
                    // onSearchHome has run.
                    if (!TextUtils.isEmpty(currentSource) && !TextUtils.isEmpty(appKey)) {
                        AppKeyPopupFragment.newInstance(appKey, currentSource)
                            .show(activity().supportFragmentManager, AppKeyPopupFragment::class.java.simpleName)
                    }
                }
                KeyBoardSearch.SpecialKey.SEARCH -> submitSearch()
                else -> {}
            }
        }
        binding().keyBoard.setOnCharacterUpdate { appendLetter(it) }

        // Paging trigger. When the child at position itemCount / 3 is laid out, and hasLoadmore
        // and lastPage are both true, the next page is requested. Example: 48 items trigger at
        // position 16. Both flags are cleared first, so later layouts send nothing until onSearch
        // sets them again.
        binding().recyclerGridView.setOnChildLaidOutListener { parent, view, position, id ->
            if (hasLoadmore) {
                val adapter = binding().recyclerGridView.adapter as? ContentRowAdapter ?: return@setOnChildLaidOutListener
                if (position == adapter.itemCount / 3 && lastPage) {
                    page += 1
                    hasLoadmore = false
                    lastPage = false
                    searchType = SearchCallback.LOAD_MORE
                    search2(keyword, page)
                }
            }
        }
        binding().recyclerGridView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds 16sdp of right spacing after every grid item.
                outRect.right = resources.getDimension(R.dimen._16sdp).toInt()
            }
        })
        // Down from the last suggestion jumps to the grid when results are visible. Up from the
        // first one moves to the search view only if it shows a hint, but is consumed either way.
        binding().recyclerSuggestion.setOnFocusDirectionListener(object : CustomVerticalGridView.OnFocusDirectionListener {
            override fun onDirection(parent: CustomVerticalGridView, direction: Int): Boolean {
                if (direction == View.FOCUS_DOWN) {
                    if (parent.selectedPosition == (parent.adapter?.itemCount ?: 0) - 1 && binding().backgroundSearchResult.visibility == View.VISIBLE) {
                        binding().recyclerGridView.requestFocus()
                        return true
                    }
                }
                if (direction == View.FOCUS_UP) {
                    if (parent.selectedPosition == 0) {
                        if (binding().searchView.hint.isNotEmpty()) {
                            binding().searchView.requestFocus()
                        }
                        return true
                    }
                }
                return false
            }
        })
        // A suggestion click puts the text in the search view, records it in history and shows the
        // progress bar. It then asks the presenter for suggestions; onSuggestion runs the
        // CLICK_SUGGESTION search.
        binding().recyclerSuggestion.adapter = SearchSuggestionAdapter(activity()) {
            if (binding().searchView.hint.isNotEmpty()) {
                binding().searchView.hashTag = ""
            }
            binding().searchView.setValue(it.trim())
            searchType = SearchCallback.CLICK_SUGGESTION
            historyStore.pushToHistory(it)
            suggestions.clear()
            binding().progressBar.visibility = View.VISIBLE
            binding().progressBar.requestFocus()
            presenter.getSuggestion(it)
        }

        // Clicking the search view acts like the SEARCH key.
        binding().searchView.setOnClickListener { submitSearch() }

        // First home load; the result arrives in onSearchHome.
        presenter.getSearchHome()
    }

    /**
     * On empty text, only the hashtag hint is cleared. Otherwise one character is removed: an
     * empty result returns to the home list, and anything else refreshes suggestions. Always
     * returns true, so onKeyDown consumes KEYCODE_DEL.
     */
    private fun onBackspace(): Boolean {
        cancelPendingWork()
        val len = binding().searchView.value.length
        if (len == 0) {
            if (binding().searchView.hint.isNotEmpty()) {
                binding().searchView.hashTag = ""
            }
        } else {
            binding().searchView.deleteLastCharacter()
            val len2 = binding().searchView.value.length
            if (len2 == 0) {
                showSearchHome()
            } else {
                refreshSuggestions()
            }
        }
        return true
    }

    /**
     * A space is ignored as the first character and in hashtag mode. Any other letter clears the
     * hint. In hashtag mode the letter also replaces the inserted text and resets searchType to
     * UNDEFINE. Letters are lowercased before being appended.
     */
    private fun appendLetter(letter: String) {
        cancelPendingWork()
        if (letter == " " && (binding().searchView.value.isEmpty() || searchType == SearchCallback.SEARCH_HASHTAG_HOMEPAGE)) {
            return
        }
        if (binding().searchView.hint.isNotEmpty()) {
            binding().searchView.hashTag = ""
        }
        if (searchType == SearchCallback.SEARCH_HASHTAG_HOMEPAGE) {
            searchType = SearchCallback.UNDEFINE
            binding().searchView.setValue("")
        }
        binding().searchView.appendCharacter(letter.lowercase(Locale.getDefault()))
        refreshSuggestions()
    }

    private fun submitSearch() {
        cancelPendingWork()
        // A hint starting with '#' is a suggested hashtag that becomes the query
        val query: String? = if (binding().searchView.hint.startsWith("#")) {
            // Resets paging and category for a fresh BUTTON_SEARCH. The search itself runs from
            // onSuggestion after getSuggestion answers, which is why the method returns here.
            // Example: hint "#abc" appends "abc".
            page = 1
            cateId = ""
            this.searchType = SearchCallback.BUTTON_SEARCH
            val newValue = binding().searchView.hint.removePrefix("#")
            binding().searchView.hint = ""
            binding().searchView.appendCharacter(newValue)
            historyStore.pushToHistory(newValue)
            presenter.getSuggestion(newValue)
            return
        } else {
            binding().searchView.value
        }
        // Text shorter than 2 characters is ignored; longer text searches page 1 at once, with no
        // category.
        if (query!!.length >= 2) {
            page = 1
            cateId = ""
            searchType = SearchCallback.BUTTON_SEARCH
            historyStore.pushToHistory(query)
            search2(query, page)
        }
    }

    /**
     * Duplicates are detected with historyStore.compareString rather than ==.
     */
    private fun containsSuggestion(value: String): Boolean {
        for (s in suggestions) {
            if (historyStore.compareString(s.text, value)) {
                return true
            }
        }
        return false
    }

    private fun containsHotKey(value: String): Boolean {
        for (hotKey in hotKeys) {
            if (historyStore.compareString(hotKey.name, value)) {
                return true
            }
        }
        return false
    }

    /**
     * Called on every edit. Old results are hidden and pending tasks cancelled. Five or more
     * history matches are cut to 5 and shown with a delayed search, without an API call. Fewer
     * start autoSuggestTask after 400 ms, so quick typing sends one request 400 ms after the last
     * key.
     */
    private fun refreshSuggestions() {
        suggestions.clear()
        hideResults()
        cancelPendingWork()
        addMatchingHistory()
        if (suggestions.size >= 5) {
            val result = mutableListOf<GeneralSearchSuggestionModel>()
            result.addAll(suggestions.subList(0, 5))
            suggestions.clear()
            suggestions.addAll(result)
            result.clear()
            updateSuggestions()
        } else {
            mHandler.postDelayed(autoSuggestTask, 400)
        }
    }

    /**
     * Used for the default keyword. With fewer than 10 history matches, hashtag suggestions are
     * requested at once, and onGetSuggestionOfHashTag completes the list. With 10 or more, the
     * first 10 are shown and searched without delay.
     */
    private fun refreshHashTagSuggestions() {
        suggestions.clear()
        addMatchingHistory()
        if (suggestions.size < 10) {
            presenter.getSuggestionOfHashTag(binding().searchView.value)
        } else {
            val result = mutableListOf<GeneralSearchSuggestionModel>()
            result.addAll(suggestions.subList(0, 10))
            suggestions.clear()
            suggestions.addAll(result)
            result.clear()
            updateSuggestions(isDelay = false)
        }
    }

    /**
     * Disposes what compositeDisposable holds and removes every delayed task, so only work started
     * after this call can update the screen.
     */
    private fun cancelPendingWork() {
        compositeDisposable.clear()
        mHandler.removeCallbacks(searchTask)
        mHandler.removeCallbacks(autoSuggestTask)
        mHandler.removeCallbacks(hashTagTask)
    }

    private fun hideCategories() {
        binding().rcvCate.visibility = View.GONE
        // Dropping the adapter also discards the loaded data, so the next result always builds a
        // new one.
        binding().rcvCate.adapter = null
    }

    private fun hideGrid() {
        binding().recyclerGridView.visibility = View.GONE
        binding().recyclerGridView.adapter = null
    }

    private fun hideResults() {
        hideGrid()
        hideCategories()
        binding().backgroundSearchResult.visibility = View.GONE
        binding().zero.visibility = View.GONE
        binding().boldText.visibility = View.GONE
    }

    /**
     * Clears suggestions and results, then anchors the suggestion list to the parent bottom. The
     * home data is reloaded, and its callback rebuilds the hot-key list.
     */
    private fun showSearchHome() {
        clearSuggestions()
        hideResults()
        val set = ConstraintSet()
        set.clone(binding().containerRoot)
        set.connect(R.id.recycler_suggestion, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.connect(R.id.recycler_suggestion, ConstraintSet.START, R.id.divider, ConstraintSet.END, resources.getDimension(R.dimen._9sdp).toInt())
        set.connect(R.id.recycler_suggestion, ConstraintSet.END, R.id.main, ConstraintSet.END, resources.getDimension(R.dimen._36sdp).toInt())
        set.connect(R.id.recycler_suggestion, ConstraintSet.TOP, R.id.search_view, ConstraintSet.BOTTOM, resources.getDimension(R.dimen._8sdp).toInt())
        set.applyTo(binding().containerRoot)
        presenter.getSearchHome()
    }

    private fun clearSuggestions() {
        binding().recyclerSuggestion.visibility = View.GONE
        (binding().recyclerSuggestion.adapter as? SearchSuggestionAdapter)?.submitList(mutableListOf())
    }

    /**
     * Empty and single-space entries are kept out of the in-memory list, but the store receives
     * the unfiltered list.
     */
    private fun syncHistory(storeHistory: List<String>) {
        history.clear()
        storeHistory.forEach {
            if (!TextUtils.isEmpty(it) && it != " ") {
                history.add(it)
            }
        }
        historyStore.syncWithLocal(storeHistory)
    }

    private fun setHotKeys(apiHot: List<HotKeyHistoryModel.HotKeyData>) {
        hotKeys.clear()
        hotKeys.addAll(apiHot)
    }

    /**
     * All hot keys go in first. History entries that are not hot keys fill up to minCount, and the
     * result is cut with subListSmart(0, minCount). Example: 4 hot keys and 8 history entries, one
     * of them a hot key, give 4 hot keys plus the first 6 other history entries.
     */
    private fun buildHotKeySuggestions(minCount: Int = 10) {
        suggestions.clear()
        for (h in hotKeys) {
            suggestions.add(GeneralSearchSuggestionModel().apply {
                iconRes = R.drawable.ic_hotkey_selector
                text = h.name
            })
        }
        if (suggestions.size < minCount && history.isNotEmpty()) {
            for (h in history) {
                if (suggestions.size < minCount) {
                    if (!containsHotKey(h)) {
                        suggestions.add(GeneralSearchSuggestionModel().apply {
                            iconRes = R.drawable.ic_history_search_selector
                            text = h
                        })
                    }
                } else {
                    break
                }
            }
            if (suggestions.size >= minCount) {
                val result = mutableListOf<GeneralSearchSuggestionModel>()
                result.addAll(suggestions.subListSmart(0, minCount))
                suggestions.clear()
                suggestions.addAll(result)
                result.clear()
            }
            showSuggestionList()
        } else {
            val result = mutableListOf<GeneralSearchSuggestionModel>()
            result.addAll(suggestions.subListSmart(0, minCount))
            suggestions.clear()
            suggestions.addAll(result)
            result.clear()
            showSuggestionList()
        }
    }

    /**
     * Like updateSuggestions but never starts a search.
     */
    private fun showSuggestionList() {
        if (suggestions.isEmpty()) {
            return
        }
        binding().recyclerSuggestion.visibility = View.VISIBLE
        binding().recyclerSuggestion.clearFocus()
        (binding().recyclerSuggestion.adapter as? SearchSuggestionAdapter)?.submitList(
            suggestions.toMutableList()
        )
    }

    /**
     * LOAD_MORE pages go to the existing adapter through updateData, and an empty page changes
     * nothing. Any other type rebuilds the grid or shows the no-data layout. isTrue false keeps
     * the zero and bold texts visible beside the results. Note that data is changed in place when
     * the marker item is removed.
     */
    private fun showResults(isTrue: Boolean, data: MutableList<ContentModel.Data>, posterLayout: Int, searchType: SearchCallback) {
        if (searchType == SearchCallback.LOAD_MORE) {
            if (data.isNotEmpty()) {
                // Drop the extra item that only marks a further page
                if (hasLoadmore) {
                    data.removeAt(data.lastIndex)
                }
                (binding().recyclerGridView.adapter as? ContentRowAdapter)?.updateData(data)
            }
        } else {
            if (data.isEmpty()) {
                hideGrid()
                binding().backgroundSearchResult.visibility = View.VISIBLE
                binding().zero.visibility = View.VISIBLE
                binding().boldText.visibility = View.GONE
                val set = ConstraintSet()
                set.clone(binding().containerRoot)
                set.connect(R.id.recycler_cate, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, resources.getDimension(R.dimen._3sdp).toInt())
                set.connect(R.id.text_no_data, ConstraintSet.TOP, R.id.background_search_result, ConstraintSet.TOP, resources.getDimension(R.dimen._8sdp).toInt())
                set.applyTo(binding().containerRoot)
                return
            }
            binding().backgroundSearchResult.visibility = View.VISIBLE
            binding().recyclerGridView.visibility = View.VISIBLE
            binding().zero.visibility = if (isTrue) View.GONE else View.VISIBLE
            binding().boldText.visibility = if (isTrue) View.GONE else View.VISIBLE
            val set = ConstraintSet()
            set.clone(binding().containerRoot)
            set.connect(R.id.recycler_suggestion, ConstraintSet.START, R.id.divider, ConstraintSet.END, resources.getDimension(R.dimen._9sdp).toInt())
            set.connect(R.id.recycler_suggestion, ConstraintSet.END, R.id.main, ConstraintSet.END, resources.getDimension(R.dimen._36sdp).toInt())
            set.connect(R.id.recycler_suggestion, ConstraintSet.TOP, R.id.search_view, ConstraintSet.BOTTOM, resources.getDimension(R.dimen._8sdp).toInt())
            set.connect(R.id.recycler_suggestion, ConstraintSet.BOTTOM, R.id.background_search_result, ConstraintSet.TOP, 0)
            set.connect(R.id.recycler_cate, ConstraintSet.START, R.id.text_other_suggestion, ConstraintSet.END, resources.getDimension(R.dimen._4sdp).toInt())
            set.applyTo(binding().containerRoot)
            // Every layout except CHANNEL is shown as HORIZONTAL. An item click records the
            // current keyword in history before playback.
            binding().recyclerGridView.adapter = ContentRowAdapter(activity(), if (posterLayout == ItemType.CHANNEL.value) posterLayout else ItemType.HORIZONTAL.value, { _, _, _, content ->
                historyStore.pushToHistory(keyword)
                ContentPlaybackRouter.playContent(activity() as MainActivity, content)
            }, {})
            // Drop the extra item that only marks a further page
            if (hasLoadmore) {
                data.removeAt(data.lastIndex)
            }
            (binding().recyclerGridView.adapter as ContentRowAdapter).submitList(data)
            // Only explicit searches move focus to the first result. It is posted so the request
            // runs after the current message, and auto searches leave focus on the keyboard.
            if (searchType == SearchCallback.BUTTON_SEARCH || searchType == SearchCallback.CLICK_SUGGESTION) {
                mHandler.post {
                    binding().recyclerGridView.requestFocus()
                    binding().recyclerGridView.selectedPosition = 0
                }
            }
        }
    }

    /**
     * Hands the whole history to the presenter each time the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.submitHistory(historyStore.histories)
    }

    /**
     * Hardware letter keys in KeyboardMapping are typed like on-screen letters; DEL acts as
     * backspace, and other keys go to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyboardMapping.letterMapping.containsKey(keyCode)) {
            val letter = KeyboardMapping.letterMapping[keyCode].orEmpty()
            appendLetter(letter)
            return true
        }
        return when (keyCode) {
            KeyEvent.KEYCODE_DEL -> onBackspace()
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Queries shorter than 2 characters do nothing and cancel nothing. Otherwise paging, category
     * and layout are reset and searchTask runs after 400 ms. searchType is read when the task
     * fires, not when it is scheduled.
     */
    private fun scheduleSearch(query: String) {
        if (query.length >= 2) {
            cancelPendingWork()
            page = 1
            keyword = query
            cateId = ""
            posterLayout = ItemType.UNDEFINE.value
            mHandler.postDelayed(searchTask, 400)
        }
    }

    /**
     * Runs at once with the current cateId, posterLayout and searchType fields. A category click,
     * for example, calls it with page 1 and cateId already set.
     */
    private fun search2(keyword: String, page: Int) {
        if (keyword.length >= 2) {
            cancelPendingWork()
            this.page = page
            this.keyword = keyword
            presenter.search(keyword, cateId, posterLayout, page, this.searchType)
        }
    }

    /**
     * Empty values are ignored; otherwise the text is replaced and suggestions are refreshed as if
     * typed.
     */
    fun updateTextRemote(value: String) {
        if (!TextUtils.isEmpty(value)) {
            binding().searchView.setValue(value)
            refreshSuggestions()
        }
    }

    fun updateKeyword(keyword: String) {
    }

    companion object {

        /**
         * Argument keys match those read in onCreate and the screen getters; data_screen_refer is
         * stored only when non-null.
         */
        fun newInstance(
            defKeyword: String,
            typeId: String,
            cateId: String,
            dataScreenRefer: ScreenReferModel?
        ): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putString("def_keyword", defKeyword)
                    putString("type_id", typeId)
                    putString("cate_id", cateId)
                    dataScreenRefer?.let { putParcelable("data_screen_refer", it) }
                }
            }
        }
    }

    /**
     * Reads the text when it runs, so the request uses the text as of 400 ms after the last edit.
     */
    private val autoSuggestTask = Runnable {
        val value = binding().searchView.value
        presenter.autoGetSuggestion(value)
    }

    private val hashTagTask = Runnable {
        val value = binding().searchView.value
        presenter.getSuggestionOfHashTag(value)
    }

    /**
     * Uses the keyword, page and layout set by scheduleSearch, but always sends an empty category.
     */
    private val searchTask = Runnable {
        val query = keyword
        presenter.search(query, "", posterLayout, page, searchType)
    }
}
