/*
 * Shows a fixed list of suggestion items in a RecyclerView, binding each to an inflated template
 * row and passing the clicked item to the listener given at construction.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.brivinia.mytvb2c.model.SuggestionModel

class SuggestionAdapter(
    private val context: Context,
    data: List<SuggestionModel.Content>,
    private val onClipListener : (SuggestionModel.Content) -> Unit
) : RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {

    /**
     * Copies the given list once, so later changes to the caller's list do not reach the adapter,
     * which offers no way to change its items.
     */
    private val items = ArrayList<SuggestionModel.Content>().also {
        it.addAll(data)
    }

    inner class SuggestionViewHolder(val binding: InflaterItemTemplatePost): RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(item : SuggestionModel.Content, v : View) {
            onClipListener.invoke(item)
        }

        fun bind(item : SuggestionModel.Content) {
            binding.setModel(item)
            // The listener is set again on every bind, so a recycled row always reports the item
            // it currently shows.
            binding.root.setOnClickListener { onItemClick(item, it) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, pos: Int) {
        holder.bind(items[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val binding = InflaterItemTemplatePost.inflate(LayoutInflater.from(context), parent, false)
        return SuggestionViewHolder(binding)
    }

}
