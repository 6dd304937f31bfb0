/*
 * Shows avatar models in a RecyclerView and tracks which one is selected. New lists are compared
 * on a background thread before the rows update. A click passes the item and its bound position to
 * the caller's listener. The caller can then call onSelectOption, which rebuilds the list so that
 * at most one item is flagged and submits it again.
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
import vn.brivinia.mytvb2c.model.AccountProfileAvatarModel

/**
 * Declared at file level, so every adapter instance shares this one thread and their diffs run one
 * at a time.
 */
private val avatarDiffExecutor = Executors.newSingleThreadExecutor()

class AvatarAdapter(
    private val context: Context,
    private val onItemClickListener: (AccountProfileAvatarModel, position: Int) -> Unit
) : ListAdapter<AccountProfileAvatarModel, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(AvatarDiffCallback())
        .apply { setBackgroundThreadExecutor(avatarDiffExecutor) }
        .build()
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val avatarHolder = holder as AvatarViewHolder
        val item = getItem(position)
        avatarHolder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAvatarBinding.inflate(LayoutInflater.from(context), parent, false)
        return AvatarViewHolder(binding)
    }

    // Returns the first item flagged as selected, or null when no item is flagged.
    fun getOptionsSelected() = currentList.find { it.isSelected }

    fun onSelectOption(position: Int) {
        // Each item is copied before its flag is set, so the current list the differ compares
        // against stays unchanged. A position outside the list leaves every item unselected:
        // position 5 on a 3-item list selects nothing.
        val tempLi = currentList.mapIndexed { index, indexedValue ->
            indexedValue.copy().apply { isSelected = (index == position) }
        }

        submitList(tempLi)
    }

    override fun submitList(list: List<AccountProfileAvatarModel>?) {
        // Wraps the list in a new ArrayList, so later changes to the caller's own list do not
        // reach the differ. A null list passes through and clears the adapter.
        super.submitList(list?.let { ArrayList(it) })
    }

    inner class AvatarViewHolder(private val binding: ItemAvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AccountProfileAvatarModel, position: Int) {
            // Set again on every bind because recycled views are reused for other items.
            binding.root.setOnClickListener { onItemClick(item, position, it) }
            binding.model = item

                // GONE, unlike INVISIBLE, also removes the indicator's layout space when the item
                // is not selected.
                if (item.isSelected) binding.selectedIndicator.visibility = View.VISIBLE else binding.selectedIndicator.visibility =
                    View.GONE

        }

        private fun onItemClick(item : AccountProfileAvatarModel, position: Int, view: View) {
            onItemClickListener.invoke(item, position)
        }
    }
}
