package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.brivinia.mytvb2c.model.AccountProfileFavouriteModel

/**
 * The favourite genres of a profile, any number of them chosen. A click hands the position to the
 * listener, which chooses or unchooses it through onSelectOption.
 */
class FavouriteAdapter(
    private val context: Context,
    private val onItemClickListener: (position: Int) -> Unit
) : ListAdapter<AccountProfileFavouriteModel, FavouriteAdapter.FavouriteViewHolder>(
    AsyncDifferConfig.Builder(FavouriteDiffCallback()).build()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder =
        FavouriteViewHolder(LayoutItemAccountProfileFavouriteBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /** The genres chosen. */
    fun getOptionsSelected(): List<AccountProfileFavouriteModel> = currentList.filter { it.isSelected }

    /** The ids of the genres chosen, comma-separated, as the server keeps a profile's interests. */
    fun getOptionsSelectedString(): String = getOptionsSelected().joinToString(",") { it.interestId }

    /**
     * Chooses the genre at position, or unchooses it. The item is copied, so the list diff sees
     * the change and redraws it.
     */
    fun onSelectOption(position: Int) {
        submitList(currentList.mapIndexed { index, item ->
            if (index == position) item.copy(isSelected = !item.isSelected) else item
        })
    }

    inner class FavouriteViewHolder(private val binding: LayoutItemAccountProfileFavouriteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AccountProfileFavouriteModel) {
            binding.model = item
            binding.executePendingBindings()
            binding.root.setOnClickListener { onItemClickListener.invoke(bindingAdapterPosition) }
        }
    }
}
