package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.model.CateModel

/**
 * The category tabs of a list screen (BaseListFragment): one tab a category, the checked one in the
 * checked style, the focused one in the focused style (CategoryAdapter's rules). A click hands on
 * the tab's position and category.
 */
class CateAdapter(
    private val context: Context,
    private val onItemClick: (Int, CateModel.Data) -> Unit
) : ListAdapter<CateModel.Data, CateAdapter.CateViewHolder>(AsyncDifferConfig.Builder(CateDiffCallback()).build()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateViewHolder =
        CateViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: CateViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class CateViewHolder(private val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CateModel.Data) {
            val textView = binding.root
            textView.text = item.cateName
            CategoryAdapter.updateTextStyle(textView, item, textView.isFocused)
            textView.setOnFocusChangeListener { _, hasFocus -> CategoryAdapter.updateTextStyle(textView, item, hasFocus) }
            textView.setOnClickListener { onItemClick(absoluteAdapterPosition, item) }
        }
    }
}
