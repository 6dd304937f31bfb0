/*
 * Turns a list of HomeVodModelV2 rows into a vertical grid where each row holds its own horizontal
 * grid of ContentModel.Data items, and a null entry becomes a row with search and go-to-top
 * buttons. onCreateViewHolder picks the layout and child adapter from the view type.
 * onBindViewHolder passes each row's title, position and items to that child adapter through
 * RowViewHolder.bind. At a row's ends, horizontal focus moves either open the menu or wrap back to
 * the first item.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.brivinia.mytvb2c.widget.leanback.CustomBrowseItemFocusHighlight

class ContentRowsAdapter(
    private val context: Context,
    private val parentRecyclerView: CustomVerticalGridView,
    private val listenerContent: (homeVod: HomeVodModelV2?, row: Int, column: Int, content: ContentModel.Data) -> Unit,
    private val searchListener: () -> Unit
) : ListAdapter<HomeVodModelV2, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(HomeVodDiffCallback()).setBackgroundThreadExecutor(
        diffExecutor
    ).build()
) {
    private companion object {
        /**
         * Held by the companion, so every instance of this adapter computes its list diffs in
         * order on this one background thread.
         */
        val diffExecutor = Executors.newSingleThreadExecutor()
    }

    private var showMenuListener: (() -> Unit)? = null
    /**
     * Time of the last horizontal focus move not consumed by the end-of-row handling; all rows of
     * this adapter share it, and it limits wrap-around to once per second.
     */
    private var lastNavigationTime = System.currentTimeMillis()

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // A null entry becomes the go-to-top row, and any other entry's type is its posterLayout,
        // so that value must match an ItemType handled in onCreateViewHolder.
        if (item == null) return ItemType.GO_TO_TOP.value

        return getItem(position)!!.posterLayout
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val rv: CustomHorizontalGridView
        val rvh: RowViewHolder

        if (viewType == ItemType.GO_TO_TOP.value) {
            // Both buttons of this row share one focus highlight.
            val highlight2 = CustomBrowseItemFocusHighlight(3, false)

            val binding = ItemGoToTopBinding.inflate(LayoutInflater.from(context), parent, false)

            binding.searchButton.setOnClickListener {
                searchListener()
            }

            binding.searchButton.setOnFocusChangeListener { view, b ->
                highlight2.onItemFocused(view, b)
            }

            binding.goToTopButton.setOnClickListener {
                // Posting runs the jump after the click is handled: it selects the first row and
                // its first item, then gives the grid focus back.
                parentRecyclerView.post {
                    parentRecyclerView.setSelectedPositionWithSub(0, 0)
                    parentRecyclerView.requestFocus()
                }
            }

            binding.goToTopButton.setOnFocusChangeListener { view, b ->
                highlight2.onItemFocused(view, b)
            }

            return GoToTopViewHolder(binding)
        }

        if (viewType == ItemType.VERTICAL.value) {
            val v = inflater.inflate(R.layout.layout_row_content_vertical, parent, false)
            rvh = RowViewHolder(v)
            rv = v.findViewById(R.id.recycler)

            rv.adapter = ContentRowAdapter(context,
                viewType,
                { view, row, column, data ->
                    listenerContent(view, row, column, data)
                }, {

                })
        } else if (viewType == ItemType.CHANNEL.value) {
            val v = inflater.inflate(R.layout.layout_row_content_channel, parent, false)
            rvh = RowViewHolder(v)
            rv = v.findViewById(R.id.recycler)
            rv.layoutParams.height = context.resources.getDimension(R.dimen._90sdp).toInt()

            rv.adapter = ContentRowAdapter(context,
                viewType,
                { view, row, column, data ->
                    listenerContent(view, row, column, data)
                }, {

                })
        } else if (viewType == ItemType.APPLICATION.value) {
            val v = inflater.inflate(R.layout.layout_row_content, parent, false)
            rvh = RowViewHolder(v)
            rv = v.findViewById(R.id.recycler)
            rv.layoutParams.height = context.resources.getDimension(R.dimen._80sdp).toInt()

            rv.adapter = ContentRowAdapter(context,
                viewType,
                { view, row, column, data ->
                    listenerContent(view, row, column, data)
                }, {

                })
        } else {
            val v = inflater.inflate(R.layout.layout_row_content, parent, false)
            rvh = RowViewHolder(v)
            rv = v.findViewById(R.id.recycler)

            rv.adapter = ContentRowAdapter(context,
                viewType,
                    { view, row, column, data ->
                    listenerContent(view, row, column, data)
                }, {

                })
        }
        // Every row grid, whatever its type, gets the right-hand spacing, a fixed size, a cache of
        // 20 item views and the edge focus handling.
        rv.addItemDecoration(RowSpacingDecoration(viewType))
        rv.setHasFixedSize(true)
        rv.setItemViewCacheSize(20)
        setupFocusDirection(rv, viewType)

        return rvh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type and item are read again from the holder's current position, and only the
        // four listed row types are bound, so a go-to-top holder keeps its state from creation.
        val currentViewType = getItemViewType(holder.absoluteAdapterPosition)
        val item = getItem(holder.absoluteAdapterPosition)

        if (getItemViewType(holder.absoluteAdapterPosition) == ItemType.CHANNEL.value
            || getItemViewType(holder.absoluteAdapterPosition) == ItemType.VERTICAL.value
            || getItemViewType(holder.absoluteAdapterPosition) == ItemType.HORIZONTAL.value
            || getItemViewType(holder.absoluteAdapterPosition) == ItemType.APPLICATION.value
        ) {
            (holder as RowViewHolder).bind(item, item.data as MutableList<ContentModel.Data>, currentViewType)
        }
    }

    /**
     * Rows read this field when the key is pressed, so rows created before this call still use the
     * new callback.
     */
    fun setShowMenuListener(func: () -> Unit) {
        showMenuListener = func
    }

    inner class RowViewHolder(private val rowView: View) :
        RecyclerView.ViewHolder(rowView) {
        /**
         * The title falls back to empty text when the item is null; the cast must match the
         * adapter that onCreateViewHolder set for this view type.
         */
        fun bind(item: HomeVodModelV2?, data: MutableList<ContentModel.Data>, viewType: Int) {
            val title = rowView.findViewById<CustomTextView>(R.id.title)
            val rv = rowView.findViewById<CustomHorizontalGridView>(R.id.recycler)

            title.text = item?.shortcutTypeName ?: ""

            if (viewType == ItemType.APPLICATION.value) {
                val adapter = rv.adapter as ContentRowAdapter
                adapter.setRow(absoluteAdapterPosition)
                adapter.setRowInfo(item)
                adapter.submitList(data)
            } else if (viewType == ItemType.TOPTEN_KID.value) {
                val adapter = rv.adapter as KidsTitleAdapter
                adapter.setRow(absoluteAdapterPosition)
                adapter.setRowInfo(item)
                adapter.submitList(data)
            } else if (viewType == ItemType.CHANNEL_KID.value) {
                val adapter = rv.adapter as ChannelKidRowAdapter
                adapter.setRow(absoluteAdapterPosition)
                adapter.setRowInfo(item)
                adapter.submitList(data)
            } else {
                val adapter = rv.adapter as ContentRowAdapter
                adapter.setRow(absoluteAdapterPosition)
                adapter.setRowInfo(item)
                adapter.submitList(data)
            }
        }
    }

    private fun setupFocusDirection(rv: CustomHorizontalGridView, viewType: Int) {
        rv.setOnFocusDirectionListener(object: CustomHorizontalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
                // Left on the first item is always consumed, but the menu opens only if a listener
                // was set.
                if (direction == View.FOCUS_LEFT && view.selectedPosition == 0) {
                    showMenuListener?.invoke()
                    return true
                }
                // Check for Right direction at the end of the list
                if (direction == View.FOCUS_RIGHT) {
                    val lastPosition = view.selectedPosition
                    val itemCount = view.adapter!!.itemCount

                    // If focused on last item and press right
                    if (lastPosition == itemCount - 1) {
                        // Avoid rapid consecutive jumps
                        if (System.currentTimeMillis() - lastNavigationTime > 1000) {
                            view.post {
                                // Posting lets the current key event finish before the smooth
                                // scroll back to the first item and the focus request.
                                view.setSelectedPositionSmooth(0)
                                view.requestFocus()
                            }
                            return true
                        }
                    }
                }
                // Runs for every move not consumed above, including a right press on the last item
                // within one second of the previous move, while a wrap leaves the time unchanged.
                // With the previous move at 0 ms, a right press on the last item at 600 ms is
                // passed on and resets the time, but one at 1200 ms wraps to item 0.
                lastNavigationTime = System.currentTimeMillis()
                return false
            }
        })
    }

    inner class GoToTopViewHolder(binding: ItemGoToTopBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Adds a gap to the right of every item in a row.
     */
    inner class RowSpacingDecoration(
        private val rowType: Int,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Vertical rows use the 12sdp gap and all other row types use 14sdp, and the pixel
            // value is truncated to Int.
            val spaceCountdown = if (rowType == ItemType.VERTICAL.value) {
                context.resources.getDimension(R.dimen._12sdp)
            } else {
                context.resources.getDimension(R.dimen._14sdp)
            }.toInt()

            outRect.right = spaceCountdown
        }
    }

    override fun submitList(list: MutableList<HomeVodModelV2>?) {
        // The differ skips a list that is the same reference as its current one, so copying lets a
        // list object that was changed and submitted again still be diffed.
        super.submitList(if (list == null) null else ArrayList(list))
    }
}
