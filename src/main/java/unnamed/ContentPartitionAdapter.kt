/*
 * Shows ContentPartitionModel rows in one of two layouts, chosen once by seriesMode: a detailed
 * row with title and publish date, or a compact row. The same flag picks the holder type in
 * onCreateViewHolder and the cast in onBindViewHolder, so the two always agree. Each holder fills
 * a partition label, a progress bar of breakPoint against seriesDuration and a duration text, and
 * recolours the row whose lastWatch is 1. Clicks reach the listener, but in the detailed layout
 * only when seriesStatus is 1.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.ContentPartitionModel

class ContentPartitionAdapter(
    private val context: Context,
    var data: List<ContentPartitionModel>,
    private val seriesMode: Boolean,
    private val listener: (item: ContentPartitionModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // seriesMode is a val, so every holder created here matches the cast made in
        // onBindViewHolder.
        return if (seriesMode) {
            val bd = ItemContentPartitionSeriesBinding.inflate(LayoutInflater.from(context), parent, false)
            SeriesViewHolder(bd)
        } else {
            val bd = ItemContentPartitionBinding.inflate(LayoutInflater.from(context), parent, false)
            PartitionViewHolder(bd)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (seriesMode) {
            val vh = holder as SeriesViewHolder
            vh.bind(data[position])
        } else {
            val vh = holder as PartitionViewHolder
            vh.bind(data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class PartitionViewHolder(val binding: ItemContentPartitionBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: ContentPartitionModel) {
            // The label is the localized string, a space, then the number, so seriesPartition 3
            // gives the resource text followed by " 3".
            binding.txtPartition.text = itemView.context.getString(R.string.movie_detail_partition) + " " + item.seriesPartition
            binding.txtTitle.text = item.seriesTitle
            // A null or empty publish date shows the placeholder instead of a blank field.
            binding.txtPublishDate.text = if (item.publishDate.isNullOrEmpty()) "--/--/----" else item.publishDate
            // Setting max before progress keeps the new progress from being clamped to the smaller
            // max of a recycled row.
            binding.progressWatched.max = item.seriesDuration.toInt()
            binding.progressWatched.progress = item.breakPoint.toInt()
            binding.txtDuration.text = item.seriesDuration.formatSeriesDuration()
            // Both branches set colours explicitly because holders are recycled; without the else
            // branch a highlight would carry over to other rows.
            if (item.lastWatch == 1) { //last watch
                binding.txtTitle.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_last_watch_color_selector))
                binding.txtPublishDate.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_last_watch_color_selector))
            } else {
                binding.txtTitle.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
                binding.txtPublishDate.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
            }
            // Each bind replaces the previous listener, so the click always reports the item
            // currently shown.
            itemView.setOnClickListener {
                if (item.seriesStatus == 1)
                    listener(item)
            }
        }
    }

    inner class SeriesViewHolder(val binding: ItemContentPartitionSeriesBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: ContentPartitionModel) {
            binding.txtPartition.text = itemView.context.getString(R.string.movie_detail_partition) + " " + item.seriesPartition
            binding.progressWatched.max = item.seriesDuration.toInt()
            binding.progressWatched.progress = item.breakPoint.toInt()
            // The compact row formats the duration with formatHHmm, not formatSeriesDuration as
            // the detailed row does.
            binding.txtDuration.text = item.seriesDuration.formatHHmm()
            if (item.lastWatch == 1) { //last watch
                binding.txtPartition.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_last_watch_color_selector))
                binding.txtDuration.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_last_watch_color_selector))
            } else {
                binding.txtPartition.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
                binding.txtDuration.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
            }
            // Unlike the detailed row, clicks here reach the listener whatever seriesStatus is.
            itemView.setOnClickListener {
                listener(item)
            }
        }
    }
}
