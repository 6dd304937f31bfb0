/*
 * Builds the second home page as a vertical list of content rows, diffed on a single background
 * thread, plus one trailing go-to-top row when the list is not empty. Each row has its own
 * ContentRowAdapter, created with the row's view type and rebound with the row's position and
 * data. Item clicks pass straight through to the listener. A LEFT key on the first item of any row
 * calls the menu callback set through setShowMenuListener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView

/**
 * The home page's second page: one row per HomeVodModelV2, its title over its items in the row's
 * poster layout, and after the last row the "back to the top" row with the search button. A click
 * on an item gives the row, the row's place, the item's place and the item; LEFT on a row's first
 * item opens the left menu.
 */
class HomeVodAdapter(
    private val context: Context,
    private val grid: CustomVerticalGridView,
    private val listener: (rowInfo: HomeVodModelV2?, row: Int, index: Int, item: ContentModel.Data) -> Unit,
    private val searchListener: () -> Unit
) : ListAdapter<HomeVodModelV2, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<HomeVodModelV2>() {
        /**
         * Rows are matched by category id together with shortcut type name, so two rows of the
         * same category under different shortcuts count as different rows.
         */
        override fun areItemsTheSame(oldItem: HomeVodModelV2, newItem: HomeVodModelV2): Boolean =
            oldItem.cateId == newItem.cateId && oldItem.shortcutTypeName == newItem.shortcutTypeName

        override fun areContentsTheSame(oldItem: HomeVodModelV2, newItem: HomeVodModelV2): Boolean =
            oldItem == newItem
    }).setBackgroundThreadExecutor(DIFF_EXECUTOR).build()
) {
    private var showMenuCallback: (() -> Unit)? = null

    fun setShowMenuListener(func: () -> Unit) {
        showMenuCallback = func
    }

    // The extra position is the go-to-top row, and it is added only when there is at least one
    // content row; with 3 rows the count is 4.
    override fun getItemCount(): Int = if (currentList.isEmpty()) 0 else currentList.size + 1

    // Position currentList.size, the extra last one, gets GO_TO_TOP. Every other position takes
    // its view type from the row's posterLayout through ItemType.find, so rows with the same
    // layout share recycled holders.
    override fun getItemViewType(position: Int): Int =
        if (position == currentList.size) ItemType.GO_TO_TOP.value else ItemType.find(getItem(position).posterLayout).value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        if (viewType == ItemType.GO_TO_TOP.value) {
            val binding = LayoutRowGoToTopBinding.inflate(inflater, parent, false)
            binding.buttonSearch.setOnClickListener { searchListener.invoke() }
            return GoToTopHolder(binding)
        }
        val binding = LayoutRowHomepageBinding.inflate(inflater, parent, false)
        binding.recycler.adapter = ContentRowAdapter(context, viewType, { rowInfo, row, index, item ->
            listener.invoke(rowInfo, row, index, item)
        })
        binding.recycler.setOnFocusDirectionListener(object : CustomHorizontalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
                // Returning true consumes the key, so the menu opens instead of focus leaving the
                // row. When no menu callback has been set, the key is still consumed.
                if (direction == View.FOCUS_LEFT && view.selectedPosition == 0) {
                    showMenuCallback?.invoke()
                    return true
                }
                return false
            }
        })
        return RowHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RowHolder) holder.bind(getItem(position), position)
    }

    inner class RowHolder(val binding: LayoutRowHomepageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(row: HomeVodModelV2, position: Int) {
            binding.title.text = row.shortcutTypeName.ifEmpty { row.cateName }
            val adapter = binding.recycler.adapter as ContentRowAdapter
            adapter.row = position
            adapter.rowInfo = row
            adapter.submitList(row.data?.toMutableList())
        }
    }

    inner class GoToTopHolder(val binding: LayoutRowGoToTopBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
