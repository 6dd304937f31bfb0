/*
 * Shows schedule entries as RecyclerView rows, each half the screen wide. onBindViewHolder pairs
 * every entry with the one after it. bind fills the time and title, colours them from the entry's
 * status and the adapter's mode, and wires a click that passes position, entry and next entry to
 * the listener. Kid profiles get a separate font and selector colours in place of fixed ones.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.ScheduleV2Model
import androidx.core.content.res.ResourcesCompat

class ScheduleAdapter(val context: Context, var data: List<ScheduleV2Model.Data>, val mode: Int, val listener: (position: Int, data: ScheduleV2Model.Data, nextData: ScheduleV2Model.Data?) -> Unit) : RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder>() {

    inner class ScheduleViewHolder(private val binding: ScheduleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleV2Model.Data, nextData: ScheduleV2Model.Data?) {
            // Rows with an empty time text are blanked and lose their click listener. Both resets
            // are needed because a recycled holder may still carry a previous entry's text,
            // indicator and click.
            if (!TextUtils.isEmpty(item.timeText)!!) {
                binding.textTime.text = item.timeText
                binding.textTitle.text = item.title

                if (UserProfileCache.isKid()) {
                    val face = ResourcesCompat.getFont(itemView.context, R.font.svn_comic_sans_ms)
                    binding.textTime.typeface = face
                    binding.textTitle.typeface = face
                }

                itemView.setOnClickListener {
                    // adapterPosition is read when the click happens, not captured at bind time,
                    // so it follows later moves of the row.
                    listener.invoke(adapterPosition, item, nextData)
                }

                when (item.status) {
                    1 -> {
                        // For status 1 the indicator shows only when mode is above zero; the title
                        // gets the same fixed colour in both cases.
                        if (mode > 0) {
                            binding.statusIndicator.visibility = View.VISIBLE
                            binding.textTime.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
                        } else {
                            binding.statusIndicator.visibility = View.GONE
                            if (UserProfileCache.isKid()) binding.textTime.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector)) else binding.textTime.setTextColor(Color.parseColor("#A9A9A9"))
                        }
                        binding.textTitle.setTextColor(Color.parseColor("#c62828"))
                    }
                    0, 2 -> {
                        binding.statusIndicator.visibility = View.GONE
                        if (UserProfileCache.isKid()) {
                            binding.textTime.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
                            binding.textTitle.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
                        } else {
                            binding.textTime.setTextColor(Color.parseColor("#A9A9A9"))
                            binding.textTitle.setTextColor(Color.parseColor("#A9A9A9"))
                        }
                    }
                    4 -> {
                        binding.statusIndicator.visibility = View.VISIBLE
                        binding.textTime.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
                        binding.textTitle.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_color_selector))
                    }
                }
            } else {
                binding.textTime.text = ""
                binding.textTitle.text = ""
                binding.statusIndicator.visibility = View.GONE

                itemView.setOnClickListener(null)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        // The last row gets null as its next entry: with three entries, position 2 binds data[2]
        // and null, while position 1 binds data[1] and data[2].
        holder.bind(data[position], if (position == data.size - 1) null else data[position + 1])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ScheduleItemBinding.inflate(layoutInflater, parent, false)
        // Each row is set to half the display width from DeviceUtils2, so a 1920-pixel-wide screen
        // gives 960-pixel rows; integer division drops an odd pixel.
        val displayMetrics: DisplayMetrics = DeviceUtils2.getDisplayMetrics(context)

        //set chieu rong ngang bang man hinh thiet bi / 2
        binding.root.layoutParams.width = displayMetrics.widthPixels / 2
        return ScheduleViewHolder(binding)
    }
}
