/*
 * Shows content partitions in a RecyclerView using one of two row layouts, chosen once by
 * compactLayout. Both onCreateViewHolder and onBindViewHolder branch on that same flag, so the
 * holder type that bind casts to matches the one that was created. Each row fills its labels and
 * progress bar from one ContentPartitionModel and passes the tapped item to the listener. Full
 * rows forward a tap only when seriesStatus is 1; compact rows always forward it.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import androidx.core.content.ContextCompat

class PartitionAdapter(
    val context: Context,
    var data: MutableList<ContentPartitionModel>,
    val compactLayout: Boolean,
    private val listener: (ContentPartitionModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts are sound only because compactLayout is a val fixed at construction, so every
        // holder this adapter creates matches the branch taken here.
        if (compactLayout) {
            (holder as CompactPartitionHolder).bind(data.get(position))
        } else {
            (holder as PartitionHolder).bind(data.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (compactLayout) {
            CompactPartitionHolder(
                ItemPartitionCompactBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        } else PartitionHolder(
            ItemPartitionBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    inner class PartitionHolder(val binding: ItemPartitionBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: ContentPartitionModel) {
            // Label is the localized partition string, a space, then seriesPartition; for example,
            // seriesPartition 3 ends the text with " 3".
            binding.tvPartition.text = "${itemView.context.getString(R.string.movie_detail_partition)} ${item.seriesPartition}"
            binding.tvTitle.text = item.seriesTitle
            // A null or empty publishDate shows the dash placeholder instead of a blank field.
            binding.tvPublishDate.text = "${if (item.publishDate.isNullOrEmpty()) "--/--/----" else item.publishDate}"
            // Max is set before progress because ProgressBar clamps progress to its current max; a
            // recycled row that kept a shorter previous max would otherwise cut off the new break
            // point.
            binding.progressPartition.max = item.seriesDuration.toInt()
            binding.progressPartition.progress = item.breakPoint.toInt()
            binding.tvDuration.text = item.seriesDuration.formatSeriesDuration()
            // Activated state marks the current partition, so state-list drawables on the root can
            // highlight it.
            binding.root.isActivated = item.isCurrentPartition
            itemView.setOnClickListener {
                // Taps on rows whose seriesStatus is not 1 are swallowed. The listener is set
                // again on every bind, so a recycled view never keeps the previous item.
                if (item.seriesStatus == 1) {
                    listener(item)
                }
            }
        }

    }

    inner class CompactPartitionHolder(val binding: ItemPartitionCompactBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: ContentPartitionModel) {
            // Compact rows show the model's ready-made strPartition text and use the formatHHmm
            // formatter rather than formatSeriesDuration.
            binding.tvPartition.text = item.strPartition
            binding.progressPartition.max = item.seriesDuration.toInt()
            binding.progressPartition.progress = item.breakPoint.toInt()
            binding.tvDuration.text = item.seriesDuration.formatHHmm()
            // Both branches set the colors because views are recycled; without the else branch, a
            // last-watched color would carry over to a later row.
            if (item.lastWatch == 1) {
                binding.tvPartition.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_last_watch_color_selector))
                binding.tvDuration.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_last_watch_color_selector))
            } else {
                binding.tvPartition.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
                binding.tvDuration.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
            }
            itemView.setOnClickListener {
                listener(item)
            }
        }

    }

    fun setSelectedPosition(position: Int) {

    }
}
