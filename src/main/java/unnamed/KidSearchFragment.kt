/*
 * Drives a TV search screen for kids: key presses and on-screen keyboard input build a search
 * term, local history and server suggestions fill a suggestion list, and a debounced search fills
 * a result grid. Typing goes through appendCharacter or handleBackspace into
 * updateSuggestionsAndSearch, which either searches at once from history matches or posts
 * autoSuggestRunnable; the presenter then answers through the on* callbacks, which call
 * scheduleSearch or search, and onSearch passes results to showSearchResults. The shared
 * suggestions list, keyword, cateId, posterLayout, currentPage and searchType fields carry state
 * between these steps, and cancelPendingWork must run before a new request so stale runnables do
 * not fire. Paging is driven by the grid's layout listener using hasMorePages and canLoadMore.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Caps server and history-prefix suggestions at 5; the default-keyword and hot-key lists use 10
 * instead.
 */
private const val SUGGESTION_COLUMN = 5

/**
 * Debounce in milliseconds used for both the suggestion request and the search request after
 * typing.
 */
const val SEARCH_DELAY_TIME: Long = 400

/**
 * The binding is kept across view recreation, so setupView and its listeners run only on the first
 * inflate of each fragment instance.
 */
class KidSearchFragment : BaseMvpFragment<SearchView>(), SearchListener {    private var binding : FragmentKidSearchBinding? = null
    /**
     * True only when the last page came back with exactly 49 items and the category flag isValue
     * was true; it gates the load-more trigger in the grid layout listener.
     */
    var hasMorePages = false
    /**
     * Cleared when a load-more request starts and set again by onSearch, so only one page request
     * is in flight at a time.
     */
    var canLoadMore = false
    /**
     * Non-null only when a multi-category result had isValue false; category clicks then show that
     * category's cached data instead of asking the server.
     */
    var selectedCategory: SearchResultModel.SearchCateCommonModel? = null

    private val historyManager by lazy {
        SearchHistoryManager()
    }

    var currentPage = 1
    /**
     * Shared list built by several methods and copied into the suggestion adapter by
     * showSuggestionsList; each builder clears it first.
     */
    val suggestions = mutableListOf<GeneralSearchSuggestionModel>()
    val recentKeywords = mutableListOf<String>()
    val hotKeys = mutableListOf<HotKeyHistoryModel.HotKeyData>()
    /**
     * Throws IllegalStateException through checkNotNull when used before onCreateView has inflated
     * the binding.
     */
    private var getBinding: FragmentKidSearchBinding
    get() = checkNotNull(binding)
    set(value) {
        binding = value
    }

    /**
     * Reads the search box when it runs, not when posted, so the latest text after the 400 ms
     * delay is sent.
     */
    private var autoSuggestRunnable = Runnable {
        val value = getBinding.searchView.value
        presenter.autoGetSuggestion(value)
    }
    private var hashTagRunnable = Runnable {
        val value = getBinding.searchView.value
        presenter.getSuggestionOfHashTag(value)
    }
    private var keyword = ""
    /**
     * Reads keyword, posterLayout, currentPage and searchType at run time; the category id is
     * always sent empty here, unlike search().
     */
    private var searchRunnable = Runnable {

        presenter.search(keyword,"", posterLayout, currentPage, searchType)
    }
    private var image = ""
    private var installAppMessage = ""
    private var defaultKeyword = ""
    private var cateId = ""

    private var posterLayout = ItemType.UNDEFINE.value
    private var searchType = SearchCallback.SEARCH_AUTO



    /**
     * The getter ignores the backing field and always returns the SEARCH screen value.
     */
    override var screenName: String = ""
        get() {
        return ScreenType.SEARCH.value
    }

    override val screenTypeId: String get() {
        return getStringInArguments( "type_id", "")
    }

    override val screenCateId: String get() {
        return getStringInArguments( "cate_id", "")

    }

    companion object {
        /**
         * Stores the arguments under "def_keyword", "type_id" and "cate_id"; the refer model is
         * stored only when non-null.
         */
        fun newInstance(defKeyword: String, typeId: String, cateId: String, model: ScreenReferModel?): KidSearchFragment {
            val fragment = KidSearchFragment()
            val bundle = Bundle()
            bundle.putString("def_keyword", defKeyword)
            bundle.putString("type_id", typeId)
            bundle.putString("cate_id", cateId)
            model?.let {
                bundle.putParcelable("data_screen_refer", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }





    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The constructed presenter receives the same compositeDisposable that cancelPendingWork
        // clears.
        SearchPresenter(this, SearchRepository(), compositeDisposable)
        defaultKeyword = getStringInArguments("def_keyword")
    }

    fun updateKeyword(keyword: String) {
    }

    /**
     * Empty values are ignored; otherwise the text replaces the box content and suggestions are
     * rebuilt as if typed.
     */
    fun updateTextRemote(value: String) {
        if (!TextUtils.isEmpty(value)) {
            getBinding.searchView.value = value
            updateSuggestionsAndSearch()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (binding == null){
            val itemBinding = DataBindingUtil.inflate<FragmentKidSearchBinding>(
                inflater,
                R.layout.fragment_kid_search,
                container,
                false
            )
            binding = itemBinding
            setupView()
        }

        return getBinding.root
    }


    /**
     * Handles the search-home response: stores voice-dialog data, decides whether to show the
     * hashtag hint, loads history and hot keys, then builds either default-keyword or hot-key
     * suggestions.
     */
    override fun onSearchHome(model: HotKeyHistoryModel?) {
        if (model == null) return

        // Store helper info
        installAppMessage = model.installAppMessage ?: ""
        image = model.image ?: ""

        // Show hashtag if present
        if (!TextUtils.isEmpty(model.hashTag) && isFirst && (defaultKeyword.isEmpty() || (defaultKeyword.length > 0 && defaultKeyword == getString(
                R.string.action_search
            )))
        ){
            getBinding.searchView.setHashTag("#${model.hashTag ?: ""}")

        }else {
            getBinding.searchView.setHashTag("")
            getBinding.searchView.isFocusable = false
            getBinding.searchView.isFocusableInTouchMode = false
            getBinding.searchView.isClickable = false
        }


        // Update recent keywords from history
        setRecentKeywords(model.dataHistories)

        // Update hot keys
        setHotKeys(model.dataHotKeys)

        // The default keyword is used once and then emptied, so later showSearchHome calls fall
        // back to hot-key suggestions.
        if (defaultKeyword.isNotEmpty() && defaultKeyword != getString(R.string.action_search)) {
            getBinding.searchView.value = defaultKeyword
            buildDefaultKeywordSuggestions()
            defaultKeyword = ""
        } else {
            buildHotKeySuggestions()
        }
    }

    override fun onDeleteHistories() {
        recentKeywords.clear()
        historyManager.deleteAll()
        showSearchHome()
    }

    /**
     * A non-empty answer replaces the suggestions and schedules a search; an empty answer keeps
     * existing suggestions if any, otherwise hides the list and schedules a search on the raw box
     * text if it has 2 or more characters.
     */
    override fun onAutoSuggestion(data: List<SearchSuggestionModel>) {
        if (data.isNotEmpty()) {
            buildSuggestions(data)
            triggerSearch()
        } else if (suggestions.size > 0){
            triggerSearch()
        }else {
            clearSuggestions()
            val value = getBinding.searchView.value
            // Perform search in background with debounce
            if (value.length >= 2) {
                searchType = SearchCallback.SEARCH_AUTO
                scheduleSearch(value)

            }
        }

    }

    fun clearSuggestions() {
        getBinding.verticalGrid.visibility = View.GONE
        val suggestionAdapter = getBinding.verticalGrid.adapter as? SearchSuggestionAdapter
        suggestionAdapter?.submitList(mutableListOf())
    }

    /**
     * Clears first, so duplicates are checked only within the incoming data; stops after 5
     * distinct terms, e.g. 8 terms with one repeat yield the first 5 distinct ones.
     */
    fun buildSuggestions(data: List<SearchSuggestionModel>) {
        suggestions.clear()
        for (item in data) {
            if (suggestions.size >= SUGGESTION_COLUMN) break
            val isDuplicate = isSuggestionDuplicate(item.term ?: "")
            if (!isDuplicate) {
                val model = GeneralSearchSuggestionModel()
                model.text = item.term ?: ""
                suggestions.add(model)
            }
        }
    }
    /**
     * Does nothing when there are no suggestions; otherwise shows them and, for a normalized term
     * of 2 or more characters, either debounces the search (isSearch true) or runs page 1 at once,
     * keeping the current cateId and posterLayout.
     */
    fun triggerSearch(searchType: SearchCallback = SearchCallback.SEARCH_AUTO, isSearch : Boolean = true) {
        if (suggestions.isEmpty()) return
        showSuggestionsList()
        val value = removeVNCharacter(getBinding.searchView.value.trim())
        val currentTerm = value.lowercase(Locale.getDefault())
        if (currentTerm.length >= 2) {
            this.searchType = searchType
            if (isSearch) {
                scheduleSearch(currentTerm)
            }else {
                search(currentTerm, 1)
            }
        }
    }

    /**
     * Same decision as onAutoSuggestion, but every search it starts is tagged
     * SEARCH_HASHTAG_HOMEPAGE.
     */
    override fun onGetSuggestionOfHashTag(data: List<SearchSuggestionModel>) {
        if (data.isNotEmpty()) {
            buildSuggestions(data)
            triggerSearch(SearchCallback.SEARCH_HASHTAG_HOMEPAGE)
        } else if (suggestions.size > 0){
            triggerSearch(SearchCallback.SEARCH_HASHTAG_HOMEPAGE)
        }else {
            clearSuggestions()
            val value = getBinding.searchView.value
            // Perform search in background with debounce
            if (value.length >= 2) {
                searchType = SearchCallback.SEARCH_HASHTAG_HOMEPAGE
                scheduleSearch(value)

            }
        }
    }

    override fun onSuggestion(data: List<SearchSuggestionModel>) {
        if (data.isNotEmpty()) {
            buildSuggestions(data)
            triggerSearch()
        } else if (suggestions.size > 0){
            triggerSearch()
        } else{
            clearSuggestions()
            val value = getBinding.searchView.value
            // Unlike onAutoSuggestion, this path normalizes and lowercases the text before
            // scheduling the search.
            val currentTerm = removeVNCharacter(value.trim()).lowercase(Locale.getDefault())
            // Perform search in background with debounce
            if (currentTerm.length >= 2) {
                searchType = SearchCallback.SEARCH_AUTO
                scheduleSearch(currentTerm)

            }
        }
    }

    /**
     * A null model hides the divider and returns focus to the keyboard.
     */
    override fun onSearch(model: SearchResultModel?, isMultipleCate: Boolean, searchType: SearchCallback) {
        model?.let {

            getBinding.divider.visibility = View.GONE

            if (isMultipleCate) {
                // isValue true means results are not cached per category, so category clicks must
                // query the server.
                selectedCategory = if (model.cateCommonModel?.isValue == true) {
                    null
                } else {
                    model.cateCommonModel
                }

                if (!model.cateCommonModel?.categories.isNullOrEmpty()) {
                    getBinding.channelGrid.adapter = SearchCategoryAdapter(
                        activity(),
                        model.cateCommonModel.categories,
                    ) { _, category ->
                        selectedCategory?.let { category_ ->
                            val searchResultModel =
                                category_.categories?.firstOrNull { it.id == category.id }
                            if (searchResultModel != null) {
                                showSearchResults(category_.isValue, searchResultModel.data ?: arrayListOf(), searchResultModel.posterLayout, SearchCallback.SEARCH_AUTO )
                            }
                        } ?: run {
                            cateId = category.id
                            posterLayout = category.posterLayout
                            this@KidSearchFragment.searchType = SearchCallback.BUTTON_SEARCH
                            search(keyword, 1)
                        }
                    }

                    canLoadMore = true
                    // "48" plus 1 gives 49: a full page arrives with one extra item that signals
                    // another page, e.g. 49 items with isValue true sets hasMorePages, 48 does
                    // not.
                    hasMorePages = model.dataList.size == "48".toInt() + 1 && model.cateCommonModel.isValue
                    showSearchResults(model.cateCommonModel.isValue, model.dataList, model.posterLayout, searchType)
                } else {
                    // No categories in a multi-category answer is shown as the no-data state.
                    selectedCategory = null
                    clearCategoryAdapter()
                    hideGridResults()
                    getBinding.groupContent.visibility = View.VISIBLE
                    getBinding.titleView.visibility = View.VISIBLE
                    getBinding.subtitleView.visibility = View.GONE

                    val layoutConstraint = ConstraintSet()
                    layoutConstraint.clone(getBinding.contentLayout)
                    // ConstraintSet side values 3, 4, 6 and 7 are TOP, BOTTOM, START and END, and
                    // 0 is PARENT_ID; this pins the no-data text 8sdp below the result
                    // background's top.
                    layoutConstraint.connect(R.id.text_no_data, 3, R.id.background_search_result, 3, resources.getDimension(R.dimen._8sdp).toInt())
                    layoutConstraint.applyTo(getBinding.contentLayout)
                }
            } else {
                canLoadMore = true
                hasMorePages = model.dataList.size == "48".toInt() + 1 && model.cateCommonModel?.isValue == true
                showSearchResults(model.cateCommonModel?.isValue == true, model.dataList, model.posterLayout, searchType)
            }
        } ?: run {
            getBinding.divider.visibility = View.GONE
            getBinding.searchKeyboard.requestFocus()
        }
    }

    /**
     * title true hides both title and subtitle. LOAD_MORE passes rows to the existing adapter's
     * updateData, dropping the extra 49th item when hasMorePages is set; other types build a new
     * adapter or show the no-data layout.
     */
    fun showSearchResults(title: Boolean, dataList: MutableList<ContentModel.Data>, posterLayout: Int, searchType: SearchCallback) {
        if (searchType == SearchCallback.LOAD_MORE) {
            if (dataList.isNotEmpty()) {
                if (hasMorePages) {
                    dataList.removeAt(dataList.size - 1)
                }
                ((getBinding.programGrid.adapter) as?  ContentRowAdapter)?.updateData(dataList)
            }
        } else {
            if (dataList.isEmpty()) {
                hideGridResults()
                getBinding.groupContent.visibility = View.VISIBLE
                getBinding.titleView.visibility = View.VISIBLE
                getBinding.subtitleView.visibility = View.GONE

                val layoutConstraint = ConstraintSet()
                layoutConstraint.clone(getBinding.contentLayout)
                layoutConstraint.connect(R.id.recycler_cate, 6,  0, 6, resources.getDimension(R.dimen._3sdp).toInt())
                layoutConstraint.connect(R.id.text_no_data, 3, R.id.background_search_result, 3, resources.getDimension(R.dimen._8sdp).toInt())
                layoutConstraint.applyTo(getBinding.contentLayout)
                return
            }

            getBinding.groupContent.visibility = View.VISIBLE
            getBinding.programGrid.visibility = View.VISIBLE
            getBinding.titleView.visibility = if (title) View.GONE else View.VISIBLE
            getBinding.subtitleView.visibility = if (title) View.GONE else View.VISIBLE

            val layoutConstraint = ConstraintSet()
            layoutConstraint.clone(getBinding.contentLayout)
            layoutConstraint.connect(R.id.recycler_suggestion, 6, R.id.divider, 7, resources.getDimension(R.dimen._9sdp).toInt())
            layoutConstraint.connect(R.id.recycler_suggestion, 7, R.id.main, 7, resources.getDimension(R.dimen._36sdp).toInt())
            layoutConstraint.connect(R.id.recycler_suggestion, 3, R.id.search_view, 4, resources.getDimension(R.dimen._8sdp).toInt())
            layoutConstraint.connect(R.id.recycler_suggestion, 4, R.id.background_search_result, 3, 0)
            layoutConstraint.applyTo(getBinding.contentLayout)

            // Channel posters use the kid channel cell; every other layout falls back to the
            // horizontal cell.
            val viewType = when(posterLayout) {
                ItemType.CHANNEL.value -> ItemType.CHANNEL_KID.value
                else -> ItemType.HORIZONTAL.value
            }


            getBinding.programGrid.adapter = ContentRowAdapter(activity(), viewType, { v, position, data, datum ->
                historyManager.pushToHistory(keyword) //save history
                ContentPlaybackRouter.playContent(activity() as MainActivity, datum)
            }, {

            })
            ((getBinding.programGrid.adapter) as ContentRowAdapter).submitList(dataList)
            // Focus is moved only for explicit searches, posted to the handler so it runs after
            // this call has set the new list.
            if (searchType == SearchCallback.BUTTON_SEARCH || searchType == SearchCallback.CLICK_SUGGESTION) {
                getMHandler().post {
                    focusFirstResult()
                }
            }
        }
    }


    /** Add a single character (or space) to search box and trigger search **/
    fun appendCharacter(character: String) {
        // Pending searches and suggestion requests are dropped before the text changes.
        cancelPendingWork()
        // A space is ignored when the box is empty or while the hashtag search is active.
        if (character == " " && (getBinding.searchView.value.isEmpty() || searchType == SearchCallback.SEARCH_HASHTAG_HOMEPAGE ) ) return
        if (getBinding.searchView.hint.isNotEmpty()) {
            getBinding.searchView.setHashTag("")
        }

        // Typing while the hashtag search is active starts a fresh term: the box is emptied and
        // the type reset to UNDEFINE.
        if (searchType == SearchCallback.SEARCH_HASHTAG_HOMEPAGE) {
            searchType = SearchCallback.UNDEFINE
            getBinding.searchView.value = ""
        }
        getBinding.searchView.appendCharacter(character.lowercase(Locale.getDefault()))
        updateSuggestionsAndSearch()
    }

    /**
     * Terms shorter than 2 characters are ignored. A new search always starts at page 1 with no
     * category and an undefined poster layout, and runs 400 ms later unless cancelled.
     */
    fun scheduleSearch(term: String) {
        if (term.length < 2) return
        cancelPendingWork()
        currentPage = 1
        keyword = term
        cateId = ""
        posterLayout = ItemType.UNDEFINE.value
        getMHandler().postDelayed(searchRunnable, SEARCH_DELAY_TIME)
    }
    /**
     * Clears compositeDisposable and removes all three delayed runnables from the handler.
     */
    fun cancelPendingWork() {
        compositeDisposable.clear()
        getMHandler().removeCallbacks(searchRunnable)
        getMHandler().removeCallbacks(autoSuggestRunnable)
        getMHandler().removeCallbacks(hashTagRunnable)
    }
    /**
     * Runs immediately, unlike scheduleSearch, and keeps the current cateId and posterLayout so
     * category clicks and paging reuse them.
     */
    fun search(term: String, page: Int) {
        if (term.length < 2) return
        cancelPendingWork()
        currentPage = page
        keyword = term
        presenter.search(term, cateId, posterLayout, currentPage, searchType)
    }

    fun setupView() {
            getBinding.searchKeyboard.setOnSpecialKeyClickListener { key ->
                when (key) {
                    KeyBoardSearch.SpecialKey.DELETE -> {
                        cancelPendingWork()
                        // DELETE clears the whole term and goes back to the home suggestions.
                        getBinding.searchView.value = ""
                        showSearchHome()
                    }
                    KeyBoardSearch.SpecialKey.DELETE_HISTORY -> {
                        val content = getString(R.string.message_confirm_delete_search_history)
                        val left = getString(R.string.action_yes)
                        val right = getString(R.string.action_no)
                        val dialog = SettingsDialogFragment.Companion.newInstance(content, left, right)
                        dialog.callback = object : SettingsDialogFragment.Callback {
                            override fun onLeftButton() {

                            }
                            // Only the right-button callback calls presenter.deleteHistory; the
                            // left button does nothing.
                            override fun onRightButton() {
                                presenter.deleteHistory()
                            }
                        }
                        dialog.show(activity())

                    }
                    KeyBoardSearch.SpecialKey.BACK_SPACE -> {
                        handleBackspace()
                    }
                    KeyBoardSearch.SpecialKey.SEARCH -> {
                        performSearch()
                    }
                    KeyBoardSearch.SpecialKey.VOICE -> {
                        // The install dialog opens only when both the image and message came from
                        // the search-home answer.
                        if (image.isNotEmpty() && installAppMessage.isNotEmpty()) {
                            val fragment = InstallAppDialog.newInstance(installAppMessage, image)
                            fragment.show(activity().supportFragmentManager, InstallAppDialog::class.java.simpleName)
                        }
                    }
                    else -> {}
                }
            }
            getBinding.searchKeyboard.setOnCharacterUpdate {
                appendCharacter(it)

            }
            getBinding.programGrid.setOnChildLaidOutListener { parent, view, position, id ->
                if (hasMorePages) {
                    if (getBinding.programGrid.adapter is ContentRowAdapter) {
                        val itemCount = (getBinding.programGrid.adapter as ContentRowAdapter).itemCount
                        // Load-more fires when the item at a third of the list is laid out, e.g.
                        // 49 items trigger at position 16; both flags are cleared first so it
                        // cannot fire again until onSearch sets them.
                        if ((position == itemCount / 3) && canLoadMore) {
                            currentPage++
                            val page = currentPage
                            hasMorePages = false
                            canLoadMore = false
                            searchType = SearchCallback.LOAD_MORE
                            search(keyword, page)
                        }
                    }

                }

            }
            getBinding.programGrid.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = resources.getDimension(R.dimen._16sdp).toInt()
                }
            })

            getBinding.verticalGrid.setOnFocusDirectionListener(object : CustomVerticalGridView.OnFocusDirectionListener {
                override fun onDirection(verticalGridView: CustomVerticalGridView, direction: Int): Boolean {
                    // Down from the last suggestion jumps to the result grid only when results are
                    // visible; up from the first suggestion is always consumed, moving to the box
                    // only when a hint is set.
                    if (direction == View.FOCUS_DOWN && (verticalGridView.selectedPosition == (verticalGridView.adapter?.itemCount ?: 0) - 1) && getBinding.groupContent.visibility == View.VISIBLE) {
                        getBinding.programGrid.requestFocus()
                        return true
                    }
                    if (direction == View.FOCUS_UP && verticalGridView.selectedPosition == 0) {
                        if (!TextUtils.isEmpty(getBinding.searchView.hint)) {
                            getBinding.searchView.requestFocus()
                        }
                        return true
                    }
                    return false
                }
            })

            // Picking a suggestion fills the box, records history, moves focus to the divider and
            // asks the presenter for suggestions of that term, whose answer arrives in
            // onSuggestion.
            getBinding.verticalGrid.adapter = SearchSuggestionAdapter(activity()) { term ->
                if (getBinding.searchView.hint.isNotEmpty()) {
                    getBinding.searchView.setHashTag("")
                }
                getBinding.searchView.value = term.trim()
                searchType = SearchCallback.CLICK_SUGGESTION
                historyManager.pushToHistory(term)
                suggestions.clear()
                getBinding.divider.visibility = View.VISIBLE
                getBinding.divider.requestFocus()
                presenter.getSuggestion(term)
            }
            getBinding.searchView.setOnClickListener {
                performSearch()
            }
        // Requests the search-home data once after the listeners are attached; onSearchHome
        // handles the answer.
        presenter.getSearchHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends the keyboard type and current text over the socket with NOTIFY_SHOW_KEYBOARD each
        // time the view is created.
        val bundle = Bundle()
        bundle.putString("keyboard_type", "1")
        bundle.putString("current_text", getBinding.searchView.value)
        activity().startSocketWithActionV2(SocketRequestAction.NOTIFY_SHOW_KEYBOARD, bundle)
    }

    fun performSearch() {

        cancelPendingWork()
        val hint = getBinding.searchView.hint
        // A hint starting with '#' means the hashtag is searched: the '#' is removed, the hint is
        // moved into the box as text, and suggestions are requested instead of running the search
        // directly.
        if (hint.startsWith("#")) {
            currentPage = 1
            cateId = ""
            searchType = SearchCallback.BUTTON_SEARCH
            val keyword = hint.removePrefix("#")
            getBinding.searchView.hint = ""
            getBinding.searchView.appendCharacter(keyword)

            historyManager.pushToHistory(keyword)
            presenter.getSuggestion(keyword)
        } else {
            val value = getBinding.searchView.value
            // Plain text needs at least 2 characters; it is saved to history and searched at once
            // on page 1 as BUTTON_SEARCH.
            if (value.length >= 2) {
                currentPage = 1
                cateId = ""
                searchType = SearchCallback.BUTTON_SEARCH
                historyManager.pushToHistory(value)
                search(value, 1)
            }
        }
    }


    /**
     * Resets to the idle state: no suggestions or results, the suggestion list anchored back to
     * the bottom of the parent, and fresh search-home data requested.
     */
    fun showSearchHome() {
        clearSuggestions()
       hideResults()

        val layoutConstraint = ConstraintSet()
        layoutConstraint.clone(getBinding.contentLayout)
        layoutConstraint.connect(R.id.recycler_suggestion, 4, 0, 4, 0)
        layoutConstraint.connect(R.id.recycler_suggestion, 6, R.id.divider, 7, resources.getDimension(R.dimen._9sdp).toInt())
        layoutConstraint.connect(R.id.recycler_suggestion, 7, R.id.main, 7, resources.getDimension(R.dimen._36sdp).toInt())
        layoutConstraint.connect(R.id.recycler_suggestion, 3, R.id.search_view, 4, resources.getDimension(R.dimen._8sdp).toInt())
        layoutConstraint.applyTo(getBinding.contentLayout)

        presenter.getSearchHome()
    }

    fun hideResults() {
        hideGridResults()
        clearCategoryAdapter()
        getBinding.groupContent.visibility = View.GONE
        getBinding.titleView.visibility = View.GONE
        getBinding.subtitleView.visibility = View.GONE
    }

    /**
     * Dropping the adapter also stops the load-more listener from finding a ContentRowAdapter.
     */
    fun hideGridResults() {
        getBinding.programGrid.visibility = View.GONE
        getBinding.programGrid.adapter = null
    }

    fun clearCategoryAdapter() {
        getBinding.channelGrid.visibility = View.GONE
        getBinding.channelGrid.adapter = null
    }

    fun focusFirstResult() {
        getBinding.programGrid.requestFocus()
        getBinding.programGrid.selectedPosition = 0
    }
    /**
     * Hides the activity's bottom mask while the screen is visible; onStop shows it again.
     */
    override fun onStart() {
        super.onStart()
        (activity() as MainActivity).setVisibleMaskBottom(View.GONE)
    }

    /** Build suggestions from history items matching the default keyword, then ask for hashtag suggestions **/
    fun buildDefaultKeywordSuggestions() {
        suggestions.clear()
        val currentTerm = removeVNCharacter(getBinding.searchView.value.trim()).lowercase(Locale.getDefault())
        val otherRecent = mutableListOf<String>()
        for (txt in recentKeywords) {
            val normalized = removeVNCharacter(txt.trim()).lowercase(Locale.getDefault())
            if (normalized.startsWith(currentTerm)) {
                if (!isSuggestionDuplicate(txt)) {
                    val model = GeneralSearchSuggestionModel()
                    model.iconRes = R.drawable.ic_history_search_selector
                    model.text = txt
                    suggestions.add(model)
                }
            } else {
                otherRecent.add(txt)
            }
        }
        if (suggestions.size < 10) {
            val value = getBinding.searchView.value
            presenter.getSuggestionOfHashTag(value)
        } else {
            val list = mutableListOf<GeneralSearchSuggestionModel>()
            list.addAll(suggestions.subList(0, 10))
            suggestions.clear()
            suggestions.addAll(list)
            list.clear()

            triggerSearch(isSearch = false)
        }
    }

    /**
     * An empty term matches every history entry, since every string starts with "". With 5 or more
     * matches the first 5 are shown and a search is scheduled; with fewer, server suggestions are
     * requested after 400 ms, e.g. 2 matches post autoSuggestRunnable.
     */
    fun updateSuggestionsAndSearch() {
        suggestions.clear()
        hideResults()
        cancelPendingWork()
        val currentTerm = removeVNCharacter(getBinding.searchView.value.trim()).lowercase(Locale.getDefault())
        val otherRecent = mutableListOf<String>()
        // First matching history items
        for (txt in recentKeywords) {
            val normalized = removeVNCharacter(txt.trim()).lowercase(Locale.getDefault())
            if (normalized.startsWith(currentTerm)) {
                if (!isSuggestionDuplicate(txt)) {
                    val model = GeneralSearchSuggestionModel()
                    model.iconRes = R.drawable.ic_history_search_selector
                    model.text = txt
                    suggestions.add(model)
                }
            } else {
                otherRecent.add(txt)
            }
        }
        if (suggestions.size >= SUGGESTION_COLUMN) {
            val list = mutableListOf<GeneralSearchSuggestionModel>()
            list.addAll(suggestions.subList(0, SUGGESTION_COLUMN) as List<GeneralSearchSuggestionModel>)
            suggestions.clear()
            suggestions.addAll(list)
            list.clear()

            triggerSearch()
        } else {
            getMHandler().postDelayed(autoSuggestRunnable, SEARCH_DELAY_TIME)
        }
    }

    /**
     * Compares through historyManager.compareString against the suggestions already collected, so
     * the result depends on what has been added so far.
     */
    fun isSuggestionDuplicate(term: String): Boolean {
        for (item in suggestions) {
            if (historyManager.compareString(item.text, term)) return true
        }
        return false
    }

    override fun onStop() {
        super.onStop()
        (activity() as MainActivity).setVisibleMaskBottom(View.VISIBLE)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys found in GetKeyCode.letterMapping are typed as their mapped string and consumed;
        // delete acts as backspace, other keys go to the base class.
        val keyMapping = GetKeyCode
        if (keyMapping.letterMapping.containsKey(keyCode)) {
            appendCharacter(keyMapping.letterMapping[keyCode] ?: "")
            return true
        }

        return when (keyCode){
            KeyEvent.KEYCODE_DEL -> {
                handleBackspace()
            }
            else -> {
                super.onKeyDown(keyCode, event)

            }
        }
    }

    /** Handle backspace either by clearing hashtag or removing last character **/
    fun handleBackspace(): Boolean {
        // With an empty box the key clears the hashtag hint if one is set; either way the key is
        // consumed.
        cancelPendingWork()
        val currentText = getBinding.searchView.value
        if (currentText.isEmpty()) {
            if (getBinding.searchView.hint.isNotEmpty()) {
                getBinding.searchView.setHashTag("")
                return true
            }

            return true
        }

        getBinding.searchView.deleteLastCharacter()
        val updatedText = getBinding.searchView.value
        // Deleting the last character returns to the home suggestions instead of searching.
        if (updatedText.isEmpty()) {
            showSearchHome()

        } else {
            updateSuggestionsAndSearch()
        }

        return true
    }

    fun showSuggestionsList() {
        if (suggestions.isEmpty()) return
        getBinding.verticalGrid.visibility = View.VISIBLE
        // Submits a copy, so later clear or addAll on suggestions does not change the list held by
        // the adapter.
        getBinding.verticalGrid.clearFocus()
        val suggestionAdapter = (getBinding.verticalGrid.adapter as? SearchSuggestionAdapter)
        val newList = (suggestions.toMutableList())
        suggestionAdapter?.submitList(newList)
    }

    /** Set recent keywords from history **/
    fun setRecentKeywords(keywords: List<String>) {
        recentKeywords.clear()
        for (k in keywords) {
            if (!TextUtils.isEmpty(k) && k != " ") recentKeywords.add(k)
        }
        historyManager.syncWithLocal(keywords)
    }

    /** Set hot keys **/
    fun setHotKeys(keys: List<HotKeyHistoryModel.HotKeyData>) {
        hotKeys.clear()
        hotKeys.addAll(keys)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sends the locally collected history to the presenter when the view is torn down.
        presenter.submitHistory(historyManager.histories)
    }

    /** Build suggestions from hot keys and recent keywords **/
    fun buildHotKeySuggestions(defaultColumns: Int = 10) {
        suggestions.clear()
        // Add hot keys first
        for (key in hotKeys) {
            val model = GeneralSearchSuggestionModel()
            model.iconRes = R.drawable.ic_hotkey_selector
            model.text = key.name
            suggestions.add(model)
        }
        // Add recent keywords if we have space
        if (suggestions.size < defaultColumns && recentKeywords.isNotEmpty()) {
            for (keyword in recentKeywords) {
                // continue rather than break: the loop keeps running but adds nothing once the
                // limit is reached.
                if (suggestions.size >= defaultColumns || isHotKeyDuplicate(keyword)) continue
                val model = GeneralSearchSuggestionModel()
                model.iconRes = R.drawable.ic_history_search_selector
                model.text = keyword
                suggestions.add(model)
            }
            if (suggestions.size >= defaultColumns) {
                val list = mutableListOf<GeneralSearchSuggestionModel>()
                list.addAll(suggestions.subListSmart(0, defaultColumns))
                suggestions.clear()
                suggestions.addAll(list)
                list.clear()
            }

            showSuggestionsList()
        }else {
            val list = mutableListOf<GeneralSearchSuggestionModel>()
            list.addAll(suggestions.subListSmart(0, defaultColumns))
            suggestions.clear()
            suggestions.addAll(list)
            list.clear()
            showSuggestionsList()
        }
    }

    /** Check if an item is in hotKeys **/
    fun isHotKeyDuplicate(term: String): Boolean {
        // Uses historyManager.compareString, so the match rule is the same as for suggestion
        // duplicates.
        for (key in hotKeys) {
            if (historyManager.compareString(key.name, term)) return true
        }
        return false
    }

}
