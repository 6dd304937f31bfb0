/*
 * Lists thumbnail items in a RecyclerView. Each row forwards focus changes to one shared highlight
 * helper and passes the clicked item to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.leanback.CustomBrowseItemFocusHighlight

class ThumbnailAdapter(
    private val context: Context,
    recyclerView: RecyclerView,
    private var data: List<ThumbnailItem>,
    private val listener: (ThumbnailItem) -> Unit
) : RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>() {
    /**
     * One helper instance serves every row; it receives each row's view and focus state.
     */
    private val focusHighlight = CustomBrowseItemFocusHighlight(
        3,
        false
    )

    private fun onItemFocusChanged(v: View, hasFocus: Boolean) {
        focusHighlight.onItemFocused(v, hasFocus)
    }

    /**
     * Returns null for a position outside the list instead of throwing, unlike `onBindViewHolder`,
     * which indexes directly.
     */
    fun getItem(pos: Int): ThumbnailItem? {
        return data.getOrNull(pos)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, pos: Int) {
        holder.bind(data[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val binding = DataBindingUtil.inflate<LayoutItemThumbnailBinding>(
            LayoutInflater.from(context),
            R.layout.layout_item_thumbnail,
            parent,
            false
        )
        // Set once when the row is created because it needs no item, unlike the click listener,
        // which `bind` sets again for each item it shows.
        binding.root.setOnFocusChangeListener { v, hasFocus ->
            onItemFocusChanged(v, hasFocus)
        }
        return ThumbnailViewHolder(binding)
    }

    inner class ThumbnailViewHolder(val binding: LayoutItemThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(item : ThumbnailItem, v : View) {
            listener.invoke(item)
        }

        fun bind(item : ThumbnailItem) {
            binding.setModel(item)
            itemView.setOnClickListener{onItemClick(item, it)}

        }
    }

}
