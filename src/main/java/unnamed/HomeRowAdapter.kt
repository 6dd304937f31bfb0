/*
 * Builds the vertical list of home rows, each holding its own horizontal grid of items.
 * getItemViewType maps each HomeRow to a type, onCreateViewHolder inflates the matching layout and
 * gives it an inner adapter, spacing and key handling, and onBindViewHolder passes the row's data
 * through the holder's bind into that inner adapter. Item clicks and focus changes in the inner
 * grids are forwarded to the constructor callbacks. All rows share the key-handling state
 * (lockKeyPress, lastDirectionTime, the visibility listener and the menu callback), and the three
 * setter methods change it.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.brivinia.mytvb2c.views.home.MainActivity

class HomeRowAdapter(
    private val context: Context,
    val rowHome: MutableList<HomeRow<*>>,
    private val pageSize: Int,
    private val focusListener: (View) -> Unit,
    private val listenerCate: (logo: String, data: CateModel.Data) -> Unit,
    private val listenerContent: (rowInfo: HomeVodModelV2?, row: Int, index: Int, data: ContentModel.Data) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets View.GONE when focus moves down from any row with a direction listener, and
     * View.VISIBLE when focus moves up from a row's first item.
     */
    interface VisibilityListener {
        fun visibility(state: Int)
    }

    /**
     * Time of the last rightward press that did not wrap; it starts at construction time, so a
     * wrap also needs a second to pass after the adapter is created.
     */
    private var lastDirectionTime: Long = System.currentTimeMillis()
    private var visibleScrollListener: VisibilityListener? = null
    /**
     * While true, every direction key is consumed, so nothing moves and no callback fires.
     */
    private var lockKeyPress: Boolean = false
    private var showMenuCallback: (() -> Unit)? = null

    /**
     * Returning true consumes the key; returning false lets the grid move focus normally.
     */
    private fun attachFocusListener(view: CustomHorizontalGridView, viewType: Int) {
        view.setOnFocusDirectionListener(object :
            CustomHorizontalGridView.OnFocusDirectionListener {
            override fun onDirection(
                view: CustomHorizontalGridView,
                direction: Int
            ): Boolean {
                if (lockKeyPress) return true
                when (direction) {
                    View.FOCUS_DOWN -> {
                        // Fires on every downward press, before the grid moves, whatever the
                        // selected item.
                        visibleScrollListener?.visibility(View.GONE)
                    }

                    View.FOCUS_UP -> {
                        if (view.selectedPosition == 0)
                            visibleScrollListener?.visibility(View.VISIBLE)
                    }

                    View.FOCUS_RIGHT -> {
                        // Pressing right on the last item wraps back to the first one,
                        // unless the previous move to the right was less than a second ago
                        view.adapter?.let {
                            // Example: with 5 items, item 4 selected, and the previous right press
                            // 1500 ms ago, focus jumps to item 0. If that press was 400 ms ago,
                            // nothing wraps, the grid handles the key, and the time is refreshed.
                            // Holding the key therefore stops at the end of the row.
                            if (it.itemCount > 1 &&
                                view.selectedPosition == it.itemCount - 1 &&
                                System.currentTimeMillis() - lastDirectionTime > 1000L
                            ) {
                                // Posting delays the jump until the current key dispatch has
                                // finished.
                                view.post { scrollToStart(view) }
                                return true
                            }
                        }
                        // Only reached when no wrap happened, so a wrap never resets the timer.
                        lastDirectionTime = System.currentTimeMillis()
                    }

                    // Opens the menu only from the first item, and only when the adapter was
                    // created with a MainActivity context.
                    View.FOCUS_LEFT -> if (view.selectedPosition == 0 && context is MainActivity) {
                        showMenuCallback?.invoke()
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * Focus is requested after the selection changes so the grid, and not a neighbouring view,
     * keeps the key focus.
     */
    private fun scrollToStart(view: CustomHorizontalGridView) {
        view.setSelectedPositionSmooth(0)
        view.requestFocus()
    }

    override fun getItemCount(): Int = rowHome.size

    /**
     * Order matters: a row flagged as a channel kid row wins over top-ten kid, which wins over the
     * category flag. Only then does a cateId of "-100" select the image row. Any other row uses
     * its posterLayout value. onCreateViewHolder builds the category row when it sees -1, so
     * ItemType.UNDEFINE must equal that value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (rowHome[position].isChannelKid)
            ItemType.CHANNEL_KID.value
        else
            if (rowHome[position].isTopTenKid)
                ItemType.TOPTEN_KID.value
            else
                if (rowHome[position].isCateRow)
                    ItemType.UNDEFINE.value
                else {
                    when (rowHome[position].rowInfo?.cateId) {
                        "-100" -> ItemType.ITEM_IMAGE.value
                        else -> rowHome[position].posterLayout.value
                    }
                }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (rowHome.isNotEmpty()) {
            // Reads absoluteAdapterPosition rather than the position argument.
            val row = rowHome[holder.absoluteAdapterPosition]
            if (row.isCateRow) {
                val vh = (holder as CateRowHolder)
                // The cast is unchecked, so a row whose data holds other item types fails only
                // when an element is used.
                vh.bind(row.logo, row.data as List<CateModel.Data>)
            } else {
                val row = rowHome[holder.absoluteAdapterPosition]
                // Recomputes the type so the holder cast below matches the class
                // onCreateViewHolder created for the same type.
                val itemType = getItemViewType(holder.absoluteAdapterPosition)
                if (itemType == ItemType.ITEM_IMAGE.value) {
                    val vh = (holder as ImageRowHolder)
                    vh.bind(row.data as List<ContentModel.Data>)
                } else {
                    val vh = (holder as RowHolder)
                    vh.bind(row.title, row.rowInfo, row.data as List<ContentModel.Data>, itemType)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // -1 is the category row
        if (viewType == -1) {
            val binding = CateRowBinding.inflate(layoutInflater, parent, false)
            binding.recycler.setHasFixedSize(true)
            binding.recycler.addItemDecoration(RowSpacingDecoration())
            // The category adapter forwards each picked category, with the row logo, to
            // listenerCate.
            binding.recycler.adapter = CategoryAdapter2(context, "", backgroundRes = pageSize) { logo, data ->
                listenerCate.invoke(logo, data)
            }

            val recycler = binding.recycler
            // The category row gets the same wrap, menu and visibility handling as content rows.
            attachFocusListener(recycler, viewType)

            return CateRowHolder(binding)
        } else {
            // The image row gets no direction listener, so the wrap, menu and visibility behaviour
            // does not apply to it.
            if (viewType == ItemType.ITEM_IMAGE.value) {
                val binding = ImageRowBinding.inflate(layoutInflater, parent, false)
                binding.recycler.setHasFixedSize(true)
                binding.recycler.addItemDecoration(RowSpacingDecoration(viewType))
                binding.recycler.adapter = ContentAdapter(context, { rowInfo, row, index, itemData ->
                    listenerContent.invoke(rowInfo, row, index, itemData)
                }, { view ->
                    focusListener.invoke(view)
                })
                return ImageRowHolder(binding)
            } else {
                val v: View
                val rowHolder: RowHolder
                val recycler: CustomHorizontalGridView
                // CHANNEL, VERTICAL and any other value use VodRowAdapter with different layouts.
                // The two kid types share one layout but use different adapters, which
                // RowHolder.bind casts back by the same type.
                when (viewType) {
                    ItemType.CHANNEL.value -> {
                        v = layoutInflater.inflate(R.layout.layout_row_content_channel, parent, false)
                        rowHolder = RowHolder(v)
                        recycler = v.findViewById<CustomHorizontalGridView>(R.id.recycler)
                        recycler.adapter = VodRowAdapter(context, viewType, { rowInfo, row, index, itemData ->
                            listenerContent.invoke(rowInfo, row, index, itemData)
                        }, { view ->
                            focusListener.invoke(view)
                        })
                    }

                    ItemType.VERTICAL.value -> {
                        v = layoutInflater.inflate(R.layout.layout_row_content_vertical, parent, false)
                        rowHolder = RowHolder(v)
                        recycler = v.findViewById<CustomHorizontalGridView>(R.id.recycler)
                        recycler.adapter = VodRowAdapter(context, rowType = viewType, { rowInfo, row, index, itemData ->
                            listenerContent.invoke(rowInfo, row, index, itemData)
                        }, { view ->
                            focusListener.invoke(view)
                        })
                    }

                    ItemType.TOPTEN_KID.value -> {
                        v = layoutInflater.inflate(R.layout.layout_row_content_kid, parent, false)
                        rowHolder = RowHolder(v)
                        recycler = v.findViewById<CustomHorizontalGridView>(R.id.recycler)
                        recycler.adapter = TopTenKidRowAdapter(context, { rowInfo, row, index, itemData ->
                            listenerContent.invoke(rowInfo, row, index, itemData)
                        }, { view ->
                            focusListener.invoke(view)
                        })
                    }

                    ItemType.CHANNEL_KID.value -> {
                        v = layoutInflater.inflate(R.layout.layout_row_content_kid, parent, false)
                        rowHolder = RowHolder(v)
                        recycler = v.findViewById<CustomHorizontalGridView>(R.id.recycler)
                        recycler.adapter = ChannelKidRowAdapter(context, { rowInfo, row, index, itemData ->
                            listenerContent.invoke(rowInfo, row, index, itemData)
                        }, { view ->
                            focusListener.invoke(view)
                        })
                    }

                    else -> {
                        v = layoutInflater.inflate(R.layout.layout_row_content, parent, false)
                        rowHolder = RowHolder(v)
                        recycler = v.findViewById<CustomHorizontalGridView>(R.id.recycler)
                        recycler.adapter = VodRowAdapter(context, viewType, { rowInfo, row, index, itemData ->
                            listenerContent.invoke(rowInfo, row, index, itemData)
                        }, { view ->
                            focusListener.invoke(view)
                        })
                    }
                }
                // Common setup for every RowHolder grid, whatever its branch.
                recycler.addItemDecoration(RowSpacingDecoration(viewType))
                recycler.setHasFixedSize(true)
                // Keeps up to 20 off-screen item views per grid, so short scrolls back do not
                // rebind them.
                recycler.setItemViewCacheSize(20)
                attachFocusListener(recycler, viewType)
                return rowHolder
            }
        }
    }

    /**
     * Set to true to make every row ignore direction keys.
     */
    fun setLockKeyPressStatus(status: Boolean) {
        lockKeyPress = status
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnVisibleScrollIcon(listener: VisibilityListener) {
        visibleScrollListener = listener
    }

    /**
     * Called when left is pressed on a row's first item inside MainActivity.
     */
    fun setShowMenuListener(func: () -> Unit) {
        showMenuCallback = func
    }

    /**
     * Because of the safe cast, bind does nothing if the grid's adapter is not a CategoryAdapter2.
     */
    inner class CateRowHolder(val binding: CateRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(logo: String, data: List<CateModel.Data>) {
            val adapter = (binding.recycler.adapter as? CategoryAdapter2)
            // The logo is set before the list is submitted, so items bound from this list can see
            // it.
            adapter?.logo = logo
            adapter?.submitList(data)
        }
    }

    /**
     * bind chooses the inner adapter class from itemType, matching the branch onCreateViewHolder
     * used. It stores this holder's position as the adapter's row, so item clicks report which
     * home row they came from.
     */
    inner class RowHolder(val rowView: View) : RecyclerView.ViewHolder(rowView) {
        fun bind(title: String, rowInfo: HomeVodModelV2?, data: List<ContentModel.Data>, itemType: Int) {
            // Views are looked up again on every bind rather than cached in the holder.
            val titleView: CustomTextView = rowView.findViewById(R.id.title)
            val recycler: CustomHorizontalGridView = rowView.findViewById(R.id.recycler)
            titleView.text = title
            if (itemType == ItemType.TOPTEN_KID.value) {
                val adapter = recycler.adapter as TopTenKidRowAdapter
                adapter.row = absoluteAdapterPosition
                adapter.rowInfo = rowInfo
                adapter.submitList(data)
            } else {
                if (itemType == ItemType.CHANNEL_KID.value) {
                    val adapter = recycler.adapter as ChannelKidRowAdapter
                    adapter.row = absoluteAdapterPosition
                    adapter.rowInfo = rowInfo
                    adapter.submitList(data)
                } else {
                    val adapter: VodRowAdapter = (recycler.adapter as VodRowAdapter)
                    adapter.row = absoluteAdapterPosition
                    adapter.rowInfo = rowInfo
                    adapter.submitList(data)
                }
            }
        }
    }

    /**
     * Returns without changes if the adapter is not a ContentAdapter. Unlike RowHolder, it sets no
     * title or rowInfo.
     */
    inner class ImageRowHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: List<ContentModel.Data>) {
            val adapter = binding.recycler.adapter as? ContentAdapter ?: return
            adapter.row = absoluteAdapterPosition
            adapter.submitList(data)
        }
    }

    /**
     * Adds only a right-side gap after each item. VERTICAL, which is also the default, gets _12sdp
     * and every other type gets _14sdp. The category row is built with the default, so it gets
     * _12sdp.
     */
    inner class RowSpacingDecoration(val type: Int = ItemType.VERTICAL.value) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // The dimension is read from resources on every offset query.
            val right = if (type == ItemType.VERTICAL.value) context.resources.getDimension(R.dimen._12sdp).toInt()
            else context.resources.getDimension(R.dimen._14sdp).toInt()
            outRect.right = right
        }
    }
}
