/*
 * RecyclerView adapter for search suggestions. Submitted lists are diffed on one shared background
 * thread, then each row shows an optional icon and the trimmed text. Items are compared only by
 * text, both for identity and for contents. An entry whose icon changes but whose text stays the
 * same is therefore treated as unchanged and is not rebound. A row click passes the untrimmed text
 * to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import vn.brivinia.mytvb2c.model.GeneralSearchSuggestionModel
import androidx.recyclerview.widget.DiffUtil

// One background thread shared by every suggestion adapter for diffing.
private val suggestionDiffExecutor = Executors.newSingleThreadExecutor()

class SearchSuggestionAdapter(private val context: Context, private val listener: (String) -> Unit) :
    ListAdapter<GeneralSearchSuggestionModel, SearchSuggestionAdapter.SuggestionViewHolder>(

        AsyncDifferConfig.Builder(
            object : DiffUtil.ItemCallback<GeneralSearchSuggestionModel>() {
                // Text is the identity key, so two suggestions with equal text count as the same
                // item.
                override fun areItemsTheSame(
                    oldItem: GeneralSearchSuggestionModel,
                    newItem: GeneralSearchSuggestionModel
                ) = oldItem.text == newItem.text

                override fun areContentsTheSame(
                    oldItem: GeneralSearchSuggestionModel,
                    newItem: GeneralSearchSuggestionModel
                ) = oldItem.text == newItem.text
            }
        ).setBackgroundThreadExecutor(suggestionDiffExecutor).build()
    ) {

    override fun onBindViewHolder(
        holder: SuggestionViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestionViewHolder {
        // Inflation uses the context passed to the constructor, not the parent's context.
        val binding = SearchSuggestionItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return SuggestionViewHolder(binding)
    }

    inner class SuggestionViewHolder(private val binding: SearchSuggestionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GeneralSearchSuggestionModel) {
            // An iconRes of 0 means no icon. The view is set to GONE rather than INVISIBLE, so the
            // title takes its space.
            if (item.iconRes != 0) {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(item.iconRes)
            } else {
                binding.icon.visibility = View.GONE
            }
            binding.title.text = item.text.trim()
            // The listener is reassigned on each bind, so a recycled holder reports its current
            // item's text, not its earlier one.
            itemView.setOnClickListener {
                listener.invoke(item.text)
            }
        }
    }
}
