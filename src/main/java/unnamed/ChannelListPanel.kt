/*
 * Drives a TV overlay panel inside groupChannelList: a category strip, an optional TVOD button and
 * a channel grid paged 16 items at a time. initialize must run first, because it binds the
 * lateinit views and, outside kid mode, wires the button and the strip. setCateList then builds
 * the strip, and show fills the grid through onCateSelected, paginateChannels and showChannels.
 * The paging fields (currentPage, hasNext, hasPrevious) all describe channelList, and both
 * paginateChannels and the edge-key handler from setupListPaging rewrite them. Picking category id
 * "0" hands control to onFavClick, and setFavList loads a given list into the same grid.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

class ChannelListPanel(
    private val context: Context,
    private val groupChannelList: ConstraintLayout
) {

    /**
     * Guards hide and show against repeated calls, and isShow reports it.
     */
    private var visible = false
    /**
     * Position in cateList of the checked category, kept across setCateList calls while it stays
     * in range.
     */
    private var selectedCateIndex = 0
    /**
     * One-based page of channelList on screen, where page n covers indices (n-1)*16 until n*16.
     */
    private var currentPage = 1
    /**
     * hasNext and hasPrevious tell the edge-key handler from setupListPaging whether a keypress at
     * the grid edge turns the page.
     */
    private var hasNext = false
    private var hasPrevious = false
    /**
     * Id of the channel to focus when the grid fills; if it is empty or not found, focus falls on
     * position 0.
     */
    private var currentChannelId = ""
    /**
     * Full list for the current category or favourites; paginateChannels may sort it, and pads it
     * in place with blank items when it holds under 16 entries.
     */
    private var channelList = mutableListOf<ContentModel.Data>()
    private var cateList = mutableListOf<CateModel.Data>()
    private var onTvodClick: (() -> Unit)? = null
    private var onChannelClick: ((ContentModel.Data) -> Unit)? = null
    private var onFavClick: (() -> Unit)? = null
    private var tvodButton: CustomTextView? = null
    private var cateRecycler: CustomHorizontalGridView? = null
    /**
     * Bound in setupListRecycler; touching it before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listRecycler: CustomHorizontalGridView
    private lateinit var headerChanneList: LinearLayoutCompat
    private lateinit var textViewNoData: CustomTextView

    /**
     * Fills a page up to 16 slots with blank items so the grid keeps its full shape; for example,
     * 5 items gain 11 blanks, and 16 or more are left as they are.
     */
    private fun padWithEmptyItems(list: MutableList<ContentModel.Data>) {
        if (list.size < 16) {
            repeat(16 - list.size) {
                list.add(ContentModel.Data())
            }
        }
    }

    /**
     * Sorts channelList with ChannelOrderComparator unless sort is false, then shows and focuses
     * the page holding the current channel. Example: 40 channels with the current one at index 37
     * give currentPage 3, a slice from 32 until 40 padded to 16 items, and focus on 37 % 16 = 5.
     */
    fun paginateChannels(cateId: String, sort: Boolean = true) {
        if (sort)
            Collections.sort(channelList, ChannelOrderComparator(cateId))
        val index = indexOfCurrentChannel(channelList)
        // A short list fits on one page, so both flags are cleared and no paging listener is
        // installed.
        if (channelList.size < 16) {
            repeat(16 - channelList.size) {
                channelList.add(ContentModel.Data())
            }
            showChannels(channelList, index)
            hasPrevious = false
            hasNext = false
        } else {
            val list = mutableListOf<ContentModel.Data>()
            // Nếu index nằm ở vị trí đầu tiên từ 0 đến 15 thì show trên trang 1
            if (index < 16) {
                list.addAll(channelList.subList(0, 16))
                currentPage = 1
                showChannels(list, index)
                hasNext = true
                hasPrevious = false
            } else {
                hasPrevious = true
                // Ngược lại thì show trên trang sau khi chia nguyên 16
                currentPage = (index / 16) + 1

                // End of the slice: a full page when more channels follow, otherwise the end of
                // the list.
                val nextIndex =
                    // Nếu trang hiện tại * 16 < số lượng channel thì mới vẫn còn trang tiếp theo
                    if (currentPage * 16 < channelList.size) {
                        hasNext = true
                        currentPage * 16
                    } else {
                        hasNext = false
                        channelList.size
                    }

                list.addAll(
                    channelList.subList(
                        fromIndex = (currentPage - 1) * 16,
                        toIndex = nextIndex
                    )
                )

                padWithEmptyItems(list)

                showChannels(list, indexItem = index % 16)
            }
            // Installed after every multi-page layout; the listener reads the shared fields, so
            // installing it again only replaces the listener object.
            setupListPaging()
        }
    }

    /**
     * Linear scan for currentChannelId that returns the first match, or 0 when the id is empty or
     * absent.
     */
    private fun indexOfCurrentChannel(list: List<ContentModel.Data>): Int {
        if (currentChannelId.isNotEmpty()) {
            list.forEachIndexed { index, data ->
                if (data.contentId == currentChannelId) {
                    return index
                }
            }
        }
        return 0
    }

    /**
     * Routes clicks to onTvodClick, and sets the button's left focus target to itself so left
     * presses stay on it; right goes to the category strip and down goes to the grid.
     */
    private fun setupTvodButton() {
        val tvodButton = groupChannelList.findViewById<CustomTextView?>(R.id.button_tvod).apply {
            this?.setOnClickListener { onTvodClick?.invoke() }
        }
        tvodButton?.nextFocusLeftId = R.id.button_tvod
        tvodButton?.nextFocusRightId = R.id.channel_cate_recycler
        tvodButton?.nextFocusDownId = R.id.channel_list_recycler
        this.tvodButton = tvodButton
    }

    /**
     * At the strip edges, left from the first item moves focus to the TVOD button and right from
     * the last item wraps to item 0. Down always goes to the grid, posted so it runs after the
     * current key event. Returning true consumes the key; false leaves default focus search in
     * place.
     */
    private fun setupCateRecycler() {
        groupChannelList.findViewById<CustomHorizontalGridView?>(R.id.channel_cate_recycler)?.apply {
            cateRecycler = this
            setOnFocusDirectionListener(object :
                    CustomHorizontalGridView.OnFocusDirectionListener {
                    override fun onDirection(
                        view: CustomHorizontalGridView,
                        direction: Int
                    ): Boolean {
                        val currentItemViewIndex = view.selectedPosition
                        if (direction == View.FOCUS_LEFT && currentItemViewIndex == 0) {
                            tvodButton?.requestFocus()
                            return true
                        } else if (direction == View.FOCUS_RIGHT && currentItemViewIndex == view.adapter!!.itemCount - 1) {
                            view.setSelectedPositionSmooth(0)
                            view.requestFocus()
                            return true
                        } else if (direction == View.FOCUS_DOWN) {
                            listRecycler.post {
                                listRecycler.requestFocus()
                            }
                            return true
                        }
                        return false
                    }
                })
        }
    }

    /**
     * In kid mode the grid gets a ChannelKidRowAdapter fed through submitList; otherwise a
     * ChannelColumnAdapter over a copy of the list, so later edits to the caller's list do not
     * reach it. Both adapters forward clicks to onChannelClick.
     */
    private fun setListAdapter(list: List<ContentModel.Data>) {
        val adp = mutableListOf<ContentModel.Data>()
        adp.addAll(list)
        val adapter: RecyclerView.Adapter<*>
        if (UserProfileCache.isKid()) {
            adapter = ChannelKidRowAdapter(
                context,
                { _, _, _, data -> onChannelClick?.invoke(data) },
                NoOpViewAction
            )
        } else {
            adapter = ChannelColumnAdapter(
                context,
                adp
            ) { onChannelClick?.invoke(it) }
        }
        listRecycler.adapter = adapter

        if (adapter is ChannelKidRowAdapter) {
            adapter.submitList(list)
        }

    }

    /**
     * Keeps all list and paging state for the next show.
     */
    fun hide() {
        if (!visible) return
        visible = false
        groupChannelList.visibility = View.GONE
    }

    /**
     * Outside kid mode the grid is laid out in 4 rows, so a 16-item page spans four columns, and
     * focus scrolls item by item.
     */
    @SuppressLint("RestrictedApi")
    fun setupListRecycler() {
        listRecycler =
            groupChannelList.findViewById(R.id.channel_list_recycler)
        if (! UserProfileCache.isKid()){
            listRecycler.setNumRows(4)
            listRecycler.focusScrollStrategy =
                BaseGridView.FOCUS_SCROLL_ITEM
        }

    }

    /**
     * Must run before setCateList, show or setFavList, which touch the lateinit views; in kid mode
     * tvodButton and cateRecycler stay null.
     */
    fun initialize() {
        if (! UserProfileCache.isKid()){
            setupTvodButton()
            setupCateRecycler()
        }
        headerChanneList = groupChannelList.findViewById(R.id.header_channel_list)
        textViewNoData = groupChannelList.findViewById(R.id.text_no_data_channel_list)
        setupListRecycler()
    }

    fun isShow() = visible

    /**
     * Brings the checked flags in the strip adapter's data in line with selectedCateIndex,
     * notifying only rows whose flag changes.
     */
    private fun updateCateChecked() {
        (cateRecycler?.adapter as? CategoryAdapter)?.apply {
            data?.forEachIndexed { i, item ->
                if (i == selectedCateIndex) {
                    item.isChecked = true
                    notifyItemChanged(i)
                } else if (item.isChecked) {
                    item.isChecked = false
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Resets paging and refills channelList for the category. Category id "0" goes to onFavClick
     * instead of ChannelManager; an empty category shows the no-data text and skips paging.
     */
    private fun onCateSelected(cate: CateModel.Data) {
        currentPage = 1
        hasNext = false
        hasPrevious = false
        channelList.clear()
        if (cate.cateId == "0") {
            onFavClick?.invoke()
        } else {
            channelList.addAll(ChannelManager.getChannelList(cate.cateId))
            if (channelList.isEmpty()){
                listRecycler.visibility=View.GONE
                textViewNoData.visibility=View.VISIBLE
            }else{
                listRecycler.visibility=View.VISIBLE
                textViewNoData.visibility=View.GONE
                paginateChannels(cate.cateId)
            }

        }

    }

    /**
     * Left from positions 0 to 3 with hasPrevious shows the previous page and focuses slot 15;
     * right from positions 12 to 15 with hasNext shows the next page and focuses slot 0. Any other
     * key returns false, so the grid moves focus normally.
     */
    private fun setupListPaging() {
        listRecycler.apply {
            setOnFocusDirectionListener(object :
                CustomHorizontalGridView.OnFocusDirectionListener {
                override fun onDirection(
                    view: CustomHorizontalGridView,
                    direction: Int

                ): Boolean {
                    val currentItemViewIndex =
                        view.selectedPosition
                    if (direction == View.FOCUS_LEFT) {
                        if (hasPrevious) {
                            // Chuyển sang index cuối cùng khi nhấn nút trái
                            if (currentItemViewIndex == 0 || currentItemViewIndex == 1 || currentItemViewIndex == 2 || currentItemViewIndex == 3) {
                                currentPage--
                                hasNext = true
                                // Going back to page 1 clears hasPrevious; going from page 3 to 2
                                // keeps it true.
                                hasPrevious = currentPage > 1

                                val list = mutableListOf<ContentModel.Data>()
                                // Đảm bảo trường hợp trang sau vẫn còn đủ channel
                                val toIndex = currentPage * 16
                                list.addAll(
                                    channelList.subList(
                                        fromIndex = (currentPage - 1) * 16,
                                        toIndex = toIndex
                                    )
                                )

                                showChannels(list, 15)
                                return true
                            }

                        }
                    } else if (direction == View.FOCUS_RIGHT) {
                        if (hasNext) {
                            // Example: 40 channels, page 2 to 3 gives the slice 32 until 40,
                            // clears hasNext and pads the page with 8 blanks.
                            if (currentItemViewIndex == 12 || currentItemViewIndex == 13 || currentItemViewIndex == 14 || currentItemViewIndex == 15) {
                                hasPrevious = true
                                currentPage++
                                val toIndex =
                                    // Nếu trang hiện tại * 16 < số lượng channel thì mới vẫn còn trang tiếp theo
                                    if (currentPage * 16 < channelList.size) {
                                        hasNext = true
                                        currentPage * 16
                                    } else {
                                        hasNext = false
                                        channelList.size
                                    }
                                val list = mutableListOf<ContentModel.Data>()
                                list.addAll(
                                    channelList.subList(
                                        fromIndex = (currentPage - 1) * 16,
                                        toIndex = toIndex
                                    )
                                )

                                padWithEmptyItems(list)

                                showChannels(list, 0)
                                return true

                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * An empty list shows the no-data text and skips focusing. The first call creates the adapter
     * and later calls replace its data. Focus is posted so it runs after the grid has laid out the
     * new items.
     */
    fun showChannels(list: List<ContentModel.Data>, indexItem: Int = 0) {
        if (! UserProfileCache.isKid())
            updateCateChecked()
        if (list.isEmpty()){
            listRecycler.visibility=View.GONE
            textViewNoData.visibility=View.VISIBLE
            return
        }else {
            listRecycler.visibility= View.VISIBLE
            textViewNoData.visibility= View.GONE
            if (listRecycler.adapter == null) setListAdapter(list) else updateListAdapter(list)
        }

        listRecycler.post {
            focusListItem(indexItem)
        }
    }

    /**
     * A disabled button is shown at half opacity and takes no focus or clicks.
     */
    private fun setTvodEnabled(enabled: Boolean) {
        tvodButton?.apply {
            alpha = if (enabled) 1.0f else 0.5f
            isFocusable = enabled
            isFocusableInTouchMode = enabled
            isClickable = enabled
        }
    }

    /**
     * The casts assume the adapter was built by setListAdapter under the same isKid result;
     * otherwise they throw ClassCastException.
     */
    private fun updateListAdapter(data: List<ContentModel.Data>) {
        if (UserProfileCache.isKid()) {
            (listRecycler.adapter as ChannelKidRowAdapter).submitList(data)
        } else {
            (listRecycler.adapter as ChannelColumnAdapter).apply {
                this.data.clear()
                this.data.addAll(data)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Copies the categories, resets selectedCateIndex to 0 when it falls outside the new list, and
     * rebuilds the strip adapter. Choosing the category that is already selected does nothing; any
     * other choice selects it and loads its channels.
     */
    fun setCateList(cateList: List<CateModel.Data>) {
        this.cateList.clear()
        this.cateList.addAll(cateList)
        // Reopening keeps the chosen category while it still exists in the new list.
        if (selectedCateIndex >= this.cateList.size) selectedCateIndex = 0
        if (this.cateList.isEmpty()){
            headerChanneList.visibility= View.GONE
            textViewNoData.visibility= View.VISIBLE
        }else {
            headerChanneList.visibility=View.VISIBLE
            textViewNoData.visibility= View.GONE
            // Marks only the selected category as checked (the first one on start).
            this.cateList.forEachIndexed { i, cate -> cate.isChecked = i == selectedCateIndex }
            cateRecycler?.apply {
                adapter = CategoryAdapter(this@ChannelListPanel.context, cateList) { index, item ->
                    if (selectedCateIndex != index) {
                        selectedCateIndex = index
                        onCateSelected(item)
                    }
                }
            }
        }
    }



    fun setChannelClickListener(func: (ContentModel.Data) -> Unit) {
        onChannelClick = func
    }

    fun setFavClickListener(func: () -> Unit) {
        onFavClick = func
    }

    /**
     * Loads the list unsorted, keeping the given order, and currentChannelId still picks the
     * starting page.
     */
    fun setFavList(favList: List<ContentModel.Data>) {
        channelList.clear()
        channelList.addAll(favList)
        if (channelList.isEmpty()){
            listRecycler.visibility=View.GONE
            textViewNoData.visibility=View.VISIBLE
        }else {
            listRecycler.visibility=View.VISIBLE
            textViewNoData.visibility= View.GONE
            paginateChannels("", false)
        }

    }

    fun setTvodClickListener(func: () -> Unit) {
        onTvodClick = func
    }

    /**
     * In kid mode ChannelManager.getChannelList("") is shown directly, without paging; otherwise
     * the selected category is reloaded.
     */
    fun show(currentChannelId: String, ableTvod: Boolean) {
        // Hiển thị danh sách channel của category hiện tại, dựa trên id channel đang chọn
        if (visible && this.currentChannelId == currentChannelId) return
        if (cateList.isEmpty()) return // Không hiển thị channel list nếu không có category

        this.currentChannelId = currentChannelId
        setTvodEnabled(ableTvod)
        visible = true
        groupChannelList.visibility = View.VISIBLE
        if (UserProfileCache.isKid()) {
            showChannels(ChannelManager.getChannelList(""))
        } else {
            onCateSelected(cateList[selectedCateIndex])
        }

    }

    /**
     * The view holder exists only once that position is laid out, so focus is requested only when
     * one is found.
     */
    private fun focusListItem(position: Int) {
        listRecycler.setSelectedPosition(position)
        listRecycler.findViewHolderForAdapterPosition(position)?.apply {
            itemView?.requestFocus()
        }
    }

    /**
     * Click action that does nothing, passed to ChannelKidRowAdapter.
     */
    private object NoOpViewAction : (View) -> Unit {
        override fun invoke(view: View) {
        }
    }
}
