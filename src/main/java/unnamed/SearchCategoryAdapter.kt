/*
 * Shows search categories as a single-selection list whose row layout depends on whether the
 * current profile is a kid profile. Both holder types share the adapter's selectedPosition and
 * lastSelectedPosition. Binding marks the row at selectedPosition as activated. A click moves the
 * selection, asks the adapter to rebind the old and new rows, and then reports the position and
 * item to the listener. Replacing data through its plain setter does not notify the adapter, so
 * the caller must do that.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.data.models.SearchCategoryModel

class SearchCategoryAdapter(
    val context: Context,
    var data: List<SearchCategoryModel>,
    val listener: (position: Int, item: SearchCategoryModel) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // position of the currently selected item
    var selectedPosition = 0

    // previously selected item, refreshed when the selection moves
    var lastSelectedPosition = 0

    inner class CategoryKidViewHolder(val binding: ItemSearchCategoryKidBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchCategoryModel) {
            binding.nameText.text = item.name

            // Only the row whose absolute position matches shows the indicator; every other row
            // hides it, which also resets recycled views that were selected before.
            val selected = absoluteAdapterPosition == selectedPosition
            binding.root.isActivated = selected
            binding.selectedIndicator.visibility = if (selected) View.VISIBLE else View.GONE

            itemView.setOnClickListener { onItemClick(item, it) }
        }

        /**
         * Marks the row at once, stores the new position and rebinds the former row unless
         * lastSelectedPosition is -1; e.g. moving from 0 to 3 rebinds row 0, which turns it off,
         * and row 3, and lastSelectedPosition becomes 3.
         */
        private fun onItemClick(item: SearchCategoryModel, view: View) {
            binding.root.isActivated = true
            selectedPosition = absoluteAdapterPosition
            // refresh the previously selected item
            lastSelectedPosition =
                if (lastSelectedPosition == -1) selectedPosition else {
                    notifyItemChanged(lastSelectedPosition)
                    selectedPosition
                }
            // refresh the newly selected item
            notifyItemChanged(selectedPosition)
            // The listener runs after the selection fields are updated, so reading
            // selectedPosition inside it already gives the new value.
            listener(absoluteAdapterPosition, item)
        }
    }

    inner class CategoryViewHolder(val binding: ItemSearchCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchCategoryModel) {
            (binding.root as CustomTextView).text = item.name

            // Follows the same selection rule as the kid row but has no indicator, so activation
            // alone shows the state.
            binding.root.isActivated = absoluteAdapterPosition == selectedPosition

            itemView.setOnClickListener { onItemClick(item, it) }
        }

        /**
         * Mirrors the kid holder's click handling over the same shared fields, so the selection
         * behaves the same whichever layout is in use.
         */
        private fun onItemClick(item: SearchCategoryModel, view: View) {
            binding.root.isActivated = true
            selectedPosition = absoluteAdapterPosition
            // refresh the previously selected item
            lastSelectedPosition =
                if (lastSelectedPosition == -1) selectedPosition else {
                    notifyItemChanged(lastSelectedPosition)
                    selectedPosition
                }
            // refresh the newly selected item
            notifyItemChanged(selectedPosition)
            listener(absoluteAdapterPosition, item)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on the profile, not the position, so all rows share one layout; 2
        // selects the kid row and 1 the standard row, matching onCreateViewHolder.
        return if (ProfileManager.isKid()) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches by holder class rather than by view type; a holder of neither class is left
        // unbound.
        if (holder is CategoryViewHolder) holder.bind(data[position])
        else if (holder is CategoryKidViewHolder) holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> CategoryKidViewHolder(
                ItemSearchCategoryKidBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            else -> CategoryViewHolder(
                ItemSearchCategoryBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }
}
