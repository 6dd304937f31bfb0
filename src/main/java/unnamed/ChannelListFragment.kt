/*
 * Shows a TV channel grid filtered by category and search text, paged 18 at a time in 6 columns.
 * Channels flow from allChannels through filterByCategory into cateChannels. filterByKeyword then
 * copies the matches into filteredChannels, and applyFilters sorts them and submits the first
 * page. Paging, and moving up to the category row, happen in the grid's focus direction listener,
 * which reads currentPage and the two page flags that the indicator setters keep in sync.
 * Categories come from ChannelManager or, when it has none, from the presenter through
 * onChannelCate.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseGridView
import java.util.Collections
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.views.home.MainActivity
import androidx.core.content.ContextCompat

class ChannelListFragment : BaseMvpFragment<ChannelView>() , ChannelView2 {

    private var hasPrevPage = false
    private var hasNextPage = false
    private lateinit var gridAdapter: ChannelGridAdapter
    /**
     * Copied once when the fragment is created; onChannelCate appends to this copy.
     */
    private val cateList = ChannelManager.getChannelCateList().toMutableList()
    /**
     * Also a copy taken at creation, so channels added to ChannelManager later are not seen here.
     */
    private val allChannels = ChannelManager.getChannelList().toMutableList()
    /**
     * Holds the keyword matches within cateChannels, sorted; each page shown is a slice of up to
     * 18 from this list.
     */
    private val filteredChannels = mutableListOf<ContentModel.Data>()
    /**
     * One-based; page p shows indices (p-1)*18 up to p*18, so page 2 covers 18 to 35.
     */
    private var currentPage = 1
    private var selectedCateIndex = 0
    /**
     * Inflated once and kept; binding throws if read before onCreateView has set it.
     */
    private var _binding: FragmentChannelListBinding? = null
    private val binding : FragmentChannelListBinding get() = _binding!!
    /**
     * Holds the channels of the selected category before keyword filtering; it is left as it was
     * when the category id is empty or "0".
     */
    val cateChannels = mutableListOf<ContentModel.Data>()
    /**
     * Holds the focused view saved on pause and refocused on the next resume.
     */
    var pendingFocusView: View? = null

    private fun setupFocusDirectionListener() {
        // Positions assume 6 columns and 18 items per page: 0..5 is the top row, 0, 6 and 12 are
        // the left edge, and 5, 11 and 17 are the right edge. Returning true consumes the move so
        // the grid does not also move focus.
        binding.channelListRecycler.setOnFocusDirectionListener { parent, direction ->
            val pos = parent.selectedPosition

            // Mũi tên lên → focus về menu
            if (direction == View.FOCUS_UP && pos in 0..5) {
                mHandler.post { binding.categoryRecycler.requestFocus() }
                return@setOnFocusDirectionListener true
            }

            // Phân trang trái/phải
            if (direction == View.FOCUS_LEFT && hasPrevPage && pos in arrayListOf(0, 6, 12)) {
                // Going back, the earlier page is always full, so the slice ends at
                // currentPage*18; going from page 3 to page 2 takes indices 18 until 36.
                currentPage--
                setNextPageVisible(true)
                setPrevPageVisible(currentPage > 1)
                val data = mutableListOf<ContentModel.Data>()
                data.addAll(filteredChannels.subList((currentPage - 1) * 18, currentPage * 18))
                submitGridItems(data)
                return@setOnFocusDirectionListener true
            }
            if (direction == View.FOCUS_RIGHT && hasNextPage && pos in arrayListOf(5, 11, 17)) {
                setPrevPageVisible(true)
                currentPage++
                val end = currentPage * 18
                // The last page may be short: with 30 channels, moving to page 2 gives end 36,
                // which is not below 30, so the slice stops at 30, shows 12 items and hides the
                // next indicator. With exactly 36 channels, end equals the size and the indicator
                // is also hidden.
                val actualEnd = if (end < filteredChannels.size) {
                    setNextPageVisible(true)
                    end
                }else {
                    setNextPageVisible(false)
                    filteredChannels.size
                }

                val data = mutableListOf<ContentModel.Data>()
                data.addAll(filteredChannels.subList((currentPage - 1) * 18, actualEnd))
                submitGridItems(data)
                return@setOnFocusDirectionListener true
            }

            // Other moves fall through to the grid's normal focus handling.
            false
        }
    }
    /**
     * The flag and the indicator are set together; the focus listener reads only the flag.
     */
    private fun setPrevPageVisible(visible: Boolean) {
        hasPrevPage = visible
        binding.prevPageIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setNextPageVisible(visible: Boolean) {
        hasNextPage = visible
        binding.nextPageIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Category ids in listId are comma separated and compared whole, so with listId "3,12" the id
     * "12" matches and "1" does not; channels with a null or empty listId are skipped.
     */
    fun filterByCategory(allChannel: MutableList<ContentModel.Data>, cateId: String) {
        if (cateId == "" || cateId== "0")return
        cateChannels.clear()
        allChannel.forEach { ch ->
            if (!ch.listId.isNullOrEmpty()) {
                val channelList = ch.listId!!.split(",")
                if (channelList.contains(cateId)) {
                    cateChannels.add(ch)
                }
            }
        }
    }
    /**
     * Always rebuilds filteredChannels from cateChannels. Titles match case-insensitively, while
     * sortOrder is matched as a case-sensitive substring, so keyword "1" matches sortOrder "101".
     */
    fun filterByKeyword(keyword: String) {
        filteredChannels.clear()
        if (keyword.isEmpty()) {
            filteredChannels.addAll(cateChannels)
            applyFilters()
            return
        }
        cateChannels.forEach {channel->
            if(channel.contentTitle.lowercase().contains(keyword.lowercase()) || channel.sortOrder.contains(keyword)){
                filteredChannels.add(channel)
            }
        }
        applyFilters()
    }

    private fun applyFilters() {
        // With nothing to show, both page flags are cleared so the focus listener cannot page
        // through an empty list.
        if (filteredChannels.isEmpty()) {
            setPrevPageVisible(false)
            setNextPageVisible(false)
            binding.emptyView.visibility = View.VISIBLE
            binding.channelListRecycler.visibility = View.GONE
            return
        }
        // The sort order depends on the selected category's id, so cateList must be non-empty
        // here.
        Collections.sort(filteredChannels, ChannelOrderComparator(cateList[selectedCateIndex].cateId))
        binding.emptyView.visibility = View.GONE
        binding.channelListRecycler.visibility = View.VISIBLE
        // Every filter change resets to page 1; more than 18 items turns on only the next
        // indicator.
        if (filteredChannels.size <= 18) {
            setPrevPageVisible(false)
            setNextPageVisible(false)
            currentPage = 1
            submitGridItems(filteredChannels)
        } else {
            val data = mutableListOf<ContentModel.Data>()
            data.addAll(filteredChannels.subList(0, 18))
            submitGridItems(data)
            setPrevPageVisible(false)
            setNextPageVisible(true)
            currentPage = 1
        }
        // The listener is set again after each filter change.
        setupFocusDirectionListener()
    }

    @SuppressLint("RestrictedApi")
    private fun setupView() {
        binding.applyUi {
            // Opens the on-screen keyboard prefilled with the current text; each update writes the
            // text back and refilters the current category.
            searchInput.setOnClickListener {
                val keyword = searchInput.text.toString()
                val dialog = KeyBoardDialog.Builder().apply {
                    setType("text_simple")
                    setTitle(getString(R.string.msg_input_keyword_to_search))
                    setDefVal(keyword)
                    setKeyBoardCallback(object : KeyboardCallback {
                        override fun onKeyBoardUpdate(value: String?) {
                            searchInput.setText(value)
                            filterByKeyword(value.orEmpty())
                        }

                        override fun onKeyBoardShow() = Unit
                        override fun onKeyBoardHide() = Unit
                    })
                }
                activity().showKeyBoard(dialog)
            }
            channelListRecycler.applyUi {
                // Six columns matches the row and edge positions the focus listener relies on.
                setNumColumns(6)
                setItemSpacing(this@ChannelListFragment.resources.getDimension(R.dimen._8sdp).toInt())
                horizontalSpacing = this@ChannelListFragment.resources.getDimension(R.dimen._12sdp).toInt()
                gridAdapter = ChannelGridAdapter()
                adapter = gridAdapter
            }
            backButton.setOnClickListener { activity().onBackPressed() }
            searchInput.setOnFocusChangeListener { _, hasFocus->
                searchIcon.setImageResource(if(hasFocus) R.drawable.ic_search_topup_focused else R.drawable.ic_search_topup)
            }
            channelListRecycler.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM)
            channelListRecycler.setFocusOutAllowed(true, true)
            // Without cached categories the grid stays empty until onChannelCate delivers them;
            // otherwise the selected category is shown at once with no keyword.
            if (cateList.isEmpty()) presenter.getChannelCate()
            else {
                setupCategoryAdapter()
                loadChannelsForCate(cateList[selectedCateIndex].cateId)
                filterByKeyword("")
            }
        }
    }
    private fun setupCategoryAdapter() {
        // Choosing the already selected category does nothing. For category "0",
        // loadChannelsForCate only updates the check marks, since filterByCategory ignores that
        // id, and favourites are requested instead. Other categories are refiltered with the
        // current search text.
        val adapter = CategoryAdapter(requireContext(), cateList) { index, item ->
            if (selectedCateIndex == index) return@CategoryAdapter
            selectedCateIndex = index
            loadChannelsForCate(item.cateId)
            if (item.cateId == "0") {
                presenter.getChannelFav()
            } else filterByKeyword(binding.searchInput.text.toString())
        }
        binding.categoryRecycler.adapter = adapter
    }

    private fun loadChannelsForCate(cateId: String) {
        filterByCategory(allChannels, cateId)
        updateCategoryChecked()
    }

    /**
     * Notifies only the selected row and rows whose check mark is cleared, instead of redrawing
     * the whole list.
     */
    private fun updateCategoryChecked() {
        (binding.categoryRecycler.adapter as? CategoryAdapter)?.let { adapter ->
            adapter.data?.forEachIndexed { index, item ->
                if (index == selectedCateIndex) {
                    item.isChecked = true
                    adapter.notifyItemChanged(index)
                } else if (item.isChecked) {
                    item.isChecked = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Clears the grid before submitting the new page, then posts focus to the grid so it runs
     * after the current event. After paging in either direction, the selection lands on position
     * 0.
     */
    private fun submitGridItems(chanList: MutableList<ContentModel.Data>) {
        gridAdapter.submitList(null)
        gridAdapter.submitList(chanList)

        mHandler.post {
            binding.channelListRecycler.requestFocus()
            binding.channelListRecycler.setSelectedPosition(0)
        }
    }

    /**
     * Inner class so item clicks can reach the fragment's activity; it is created in setupView,
     * once the fragment has a context.
     */
    inner class ChannelGridAdapter :
        BaseListAdapter<ItemChannelBinding, ContentModel.Data>(requireContext(), ContentDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemChannelBinding, ContentModel.Data> {
            return ItemChannelBinding.inflate(LayoutInflater.from(context), parent, false).applyUi {
                itemContentView.setPosterLayout(ItemType.CHANNEL)
                itemContentView.setErrorResource(ContextCompat.getDrawable(context, R.drawable.no_image_channel))
                itemContentView.setSortOrderSize(12f)
                itemContentView.setCorner(context.getString(R.string.corner_all))
                itemContentView.setBackgroundV2(ContextCompat.getDrawable(context,R.drawable.background_item_channel))
                itemContentView.setImageDimensionRation("120:73")
                itemContentView.setRadius(context.resources.getDimension(R.dimen._3sdp))
            }.let { ChannelViewHolder(it) }
        }



        override fun onItemClicked(item: ContentModel.Data) {
            // Opens the channel screen for the clicked item.
            activity().commitFragment(ChannelFragment.newInstance(item))
        }
        inner class ChannelViewHolder(
            binding: ItemChannelBinding
        ):BindingViewHolder<ItemChannelBinding,ContentModel.Data>(binding){
            override fun bind(context: Context, item: ContentModel.Data) {
                binding.applyUi {
                    itemContentView.setItem(item)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view and its setup are made only once; when the view is asked for again, the same
        // root is returned with its page, filter and focus state.
        if (_binding == null) {
            _binding = FragmentChannelListBinding.inflate(inflater, container, false)
            setupView()
        }
        return binding.root
    }

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        return super.onKeyDown(keyCode, event)
    }

    // ChannelView2 callbacks
    override fun onChannelCate(code: Int, message: String, data: List<CateModel.Data>?) {
        // On success, categories are added only if the list has items; an empty list leaves the
        // screen without categories. On failure the message is shown and the screen closes.
        if (isResponseCodeSuccess(code)) {
            if (data != null && data.isNotEmpty()) {
                cateList.addAll(data)
                ChannelManager.setChannelCateList(data)
                setupCategoryAdapter()
                selectedCateIndex = 0
                loadChannelsForCate(cateList[selectedCateIndex].cateId)
                filterByKeyword("")
            }
        } else {
            showMessageAndFinish(this, message)
        }
    }
    /**
     * Favourites replace the category channels, then the current search text is reapplied;
     * filterByKeyword clears filteredChannels and refills it from them.
     */
    override fun onChannelFavList(list: List<ContentModel.Data>) {
        cateChannels.clear()
        filteredChannels.clear()
        cateChannels.addAll(list)
        filteredChannels.addAll(list)
        filterByKeyword(binding.searchInput.text.toString())
    }
    override fun onResumeOrStart() {
        super.onResumeOrStart()
        (activity() as? MainActivity)?.setVisibleMaskBottom(View.GONE)
        // Focus is restored only when returning, not on the first start, and the call is posted so
        // the view can take focus.
        if (!isFirst) {
            mHandler.post {
                pendingFocusView?.requestFocus()
                pendingFocusView = null
            }
        }
    }

    override fun onPauseOrStop() {
        super.onPauseOrStop()
        // Saves the focused view and shows the bottom mask again, which resume hides.
        pendingFocusView = this@ChannelListFragment.view?.findFocus()
        (activity() as? MainActivity)?.setVisibleMaskBottom(View.VISIBLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConfigChannelSortOrderPresenter(this,ChannelRepositoryImpl())
    }

    override fun onChannelsConfig(code: Int, message: String, data: List<ContentModel.Data>?) {

    }

    override fun onUpdate(code: Int, message: String, data: List<ContentModel.Data>?) {

    }

    override fun onReset(code: Int, message: String, data: List<ContentModel.Data>?) {

    }

    /**
     * Every loading style maps to the same loading view.
     */
    override fun dismissLoading(loadingStyle: LoadingStyle) {
        dismissLoadingView()
    }
    override fun showLoading(loadingStyle: LoadingStyle) {
        showLoadingView()
    }

}
