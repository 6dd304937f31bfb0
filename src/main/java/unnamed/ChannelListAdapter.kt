/*
 * Shows channel cards in a horizontal list, each sized to a quarter of the screen width. The
 * adapter creates holders from the binding and indexes into the shared data list by position. Each
 * holder either fills its views from a channel and loads its small image through Glide, or hides
 * everything for a placeholder entry.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import vn.privavel.b2c.androidtv.common.model.ContentModel

/**
 * The data list is public and mutable, so callers can change it directly. Changing it does not
 * notify the adapter.
 */
class ChannelListAdapter(
    private val context: Context,
    val data: MutableList<ContentModel.Data>,
    private val onItemClick: (ContentModel.Data) -> Unit,
) : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {



    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // Binding reads data[position] for every position up to the item count, so data must hold
        // at least that many entries.
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = DataBindingBase.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        val layoutParams = binding.root.layoutParams
        // Integer division of the screen width, so 1920 px gives 480 px cards and four fit across.
        layoutParams.width = DisplayUtils.getDisplayMetrics(context).widthPixels / 4

        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is fixed at 16 and does not depend on data.size.
        return 16
    }

    inner class ChannelViewHolder(val binding: DataBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(channel: ContentModel.Data) {
            // TextUtils.isEmpty treats both null and "" as empty, so either one makes the entry a
            // placeholder.
            if (!TextUtils.isEmpty(channel.contentId)) {
                binding.channelLayout.visibility = View.VISIBLE
                binding.channelImage.visibility = View.VISIBLE
                binding.channelInfo.visibility = View.VISIBLE
                binding.channel = channel
                val requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                GlideApp.with(itemView.context)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(channel.contentImageSmall)
                    .into(binding.channelImage)
                // The listener is set on every bind because holders are recycled. The placeholder
                // branch clears it so a reused holder cannot fire for a stale channel.
                itemView.setOnClickListener {
                    onItemClick(channel)
                }
            } else {
                // Placeholder slot: empty model, hidden views, no click handling
                binding.channel = ContentModel.Data()
                binding.channelLayout.visibility = View.GONE
                binding.channelImage.visibility = View.GONE
                binding.channelInfo.visibility = View.GONE
                // Clears the previous poster so a recycled holder shows no old image when it is
                // hidden.
                binding.channelImage.setImageDrawable(null)
                itemView.setOnClickListener(null)
            }
        }
    }
}
