/*
 * Shows survey items in a RecyclerView by binding each SurveyModel into an inflated
 * ItemSurveyBinding. A click on an item reports that item to onQuestionListener. The adapter keeps
 * the list it was given and replaces that list's contents in place through updateData.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.brivinia.mytvb2c.model.SurveyModel

class SurveyListAdapter(private val context: Context, private var data: MutableList<SurveyModel>, private val onQuestionListener: (SurveyModel) -> Unit) :
    RecyclerView.Adapter<SurveyListAdapter.SurveyViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Empties the adapter's list and refills it from the argument, then redraws every row, since
     * no per-item change is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<SurveyModel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        val itemModel = data[position]
        holder.bind(itemModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        val binding = ItemSurveyBinding.inflate(LayoutInflater.from(context), parent, false)
        // Item is a third of the parent's width wide, with height at a 1.73 aspect ratio
        val targetWidth = parent.width / 3
        val r = binding.root.layoutParams
        val ar = 1.73
        r.height = (targetWidth / ar).toInt()

        return SurveyViewHolder(binding)
    }

    /**
     * Each position is its own view type, so RecyclerView creates a holder per position and reuses
     * a holder only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class SurveyViewHolder(private val binding: ItemSurveyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SurveyModel, position: Int) {
            binding.model = item
            // The listener is set again on each bind, replacing the previous one, so a click
            // reports the item last bound to this holder.
            binding.root.setOnClickListener {
                onQuestionListener.invoke(item)
            }
        }
    }
}
