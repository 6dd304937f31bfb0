/*
 * RecyclerView adapter showing SingleOption rows with a title, a description and, when enableIcon
 * is true, a check icon reflecting isChecked. Each row reports clicks to listener with its current
 * adapter position. The adapter never changes isChecked itself, so callers must update items and
 * notify the adapter to change what is shown.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.SingleOption

class SingleOptionAdapter(
    private val context: Context,
    var items: List<SingleOption>,
    var enableIcon: Boolean,
    val listener: (position: Int) -> Unit
) : RecyclerView.Adapter<SingleOptionAdapter.SingleOptionViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SingleOptionViewHolder, position: Int) {
        holder.init(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleOptionViewHolder {
        val binding = SingleOptionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SingleOptionViewHolder(binding)
    }

    inner class SingleOptionViewHolder(val binding: SingleOptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun init(item: SingleOption) {
            binding.optionTitle.text = item.title
            binding.optionDesc.text = item.desc
            if (enableIcon.not()) {
                binding.iconCheck.visibility = View.GONE
            } else {
                binding.iconCheck.visibility = View.VISIBLE
                if (item.isChecked) {
                    binding.iconCheck.setImageResource(R.drawable.ic_check_white)
                } else {
                    binding.iconCheck.setImageResource(R.drawable.ic_uncheck_white)
                }
                // Focused rows switch to the black icon variants and unfocused rows go back to
                // white, keeping the same checked state. For example, a checked row shows
                // ic_check_black while focused. This listener is set only when icons are enabled.
                itemView.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        if (item.isChecked) {
                            binding.iconCheck.setImageResource(R.drawable.ic_check_black)
                        } else {
                            binding.iconCheck.setImageResource(R.drawable.ic_uncheck_black)
                        }
                    } else if (hasFocus.not()) {
                        if (item.isChecked) {
                            binding.iconCheck.setImageResource(R.drawable.ic_check_white)
                        } else {
                            binding.iconCheck.setImageResource(R.drawable.ic_uncheck_white)
                        }
                    }
                }
            }
            itemView.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            // The position is read at click time, so it reflects moves since binding. RecyclerView
            // gives NO_POSITION (-1) for a row that is being removed.
            listener.invoke(adapterPosition)
        }
    }
}
