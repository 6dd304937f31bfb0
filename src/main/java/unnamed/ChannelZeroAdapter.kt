/*
 * Shows a list of channel content items in a RecyclerView. Each row is inflated through a data
 * binding and given a fixed thumbnail size, then bound to its model. Clicks on a row pass that
 * row's item to the listener lambda. Focus changes go to one focus-highlight helper that all rows
 * share.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.ChannelZeroContentModel
import vn.privavel.b2c.androidtv.common.widget.leanback.CustomBrowseItemFocusHighlight

class ChannelZeroAdapter(
    private val context: Context,
    data: MutableList<ChannelZeroContentModel>,
    private val listener: (ChannelZeroContentModel) -> Unit
) : RecyclerView.Adapter<ChannelZeroAdapter.ViewHolder>() {

    private val focusHighlight = CustomBrowseItemFocusHighlight(3, false)
    /**
     * Readable from outside but assignable only inside the adapter; the item count and binding
     * both read this list directly.
     */
    var data: MutableList<ChannelZeroContentModel> = data
        private set
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemContentChannelZeroBinding.inflate(LayoutInflater.from(context), parent, false)
        // The thumbnail size is set once, when the view is created, from dimension resources, so
        // recycled rows keep it without resizing in bind.
        binding.thumbnail.layoutParams.width = context.resources.getDimension(R.dimen._105sdp).toInt()
        binding.thumbnail.layoutParams.height = context.resources.getDimension(R.dimen._63sdp).toInt()
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: LayoutItemContentChannelZeroBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChannelZeroContentModel) {
            binding.model = item
            // Both listeners are replaced on every bind, so a recycled row always reports the item
            // currently bound to it rather than an earlier one.
            itemView.setOnClickListener { listener.invoke(item) }
            itemView.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    focusHighlight.onItemFocused(itemView, hasFocus)
                }
        }
    }
}
