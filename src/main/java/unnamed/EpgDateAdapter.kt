/*
 * Shows a row of EPG dates in a RecyclerView and tracks which one is selected. onCreateViewHolder
 * inflates an item binding, and bind fills it from an EpgDateModel and marks it activated when its
 * position equals selectedPosition. A click moves the selection, rebinds the old and new rows,
 * then reports the position and model to listener. The selection state lives in the adapter and is
 * shared by every holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.brivinia.mytvb2c.model.EpgDateModel

class EpgDateAdapter(
    val context: Context,
    data: MutableList<EpgDateModel>,
    val listener: (Int, EpgDateModel) -> Unit,
) : RecyclerView.Adapter<EpgDateAdapter.DateViewHolder>() {

    /**
     * The adapter holds the caller's list itself, not a copy. Changes made through data or by the
     * caller appear after a notify call.
     */
    private var items = data
    /**
     * Position 1 starts out selected, so the second date is activated on the first bind.
     */
    private var selectedPosition = 1
    private var previousPosition = 1

    val data get() = items

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding = ItemEpgDateBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return DateViewHolder(binding)
    }

    inner class DateViewHolder(
        val binding: ItemEpgDateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: EpgDateModel) {
            itemView.apply {
                // Today and tomorrow show only their title
                if (model.isCurrentDate() || model.isTomorrow()) {
                    binding.dayName.text = model.title
                    binding.separator.visibility = View.GONE
                    binding.dayNumber.visibility = View.GONE
                } else {
                    binding.dayName.visibility = View.VISIBLE
                    binding.separator.visibility = View.VISIBLE
                    binding.dayNumber.visibility = View.VISIBLE
                    binding.dayName.text = model.nameOfDay
                    binding.dayNumber.text = model.day
                }
                // This is set on every bind, so a recycled row never keeps an old activated state.
                binding.root.isActivated = absoluteAdapterPosition == selectedPosition

                setOnClickListener {
                    onItemClicked(model, it)
                }
            }
        }

        private fun onItemClicked(model: EpgDateModel, view: View) {
            selectedPosition = absoluteAdapterPosition
            if (previousPosition == -1) {
                previousPosition = selectedPosition
            } else {
                // Rebinding the previous row clears its activated state. The new row is rebound
                // afterwards, so bind reads the updated selectedPosition.
                notifyItemChanged(previousPosition)
                previousPosition = selectedPosition
            }
            notifyItemChanged(selectedPosition)
            listener.invoke(absoluteAdapterPosition, model)
        }
    }
}
