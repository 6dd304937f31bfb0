package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.model.ContentModel

/**
 * An item of a playlist's items (ContentDataAdapter): OK chooses it or lets it go, a tick shows
 * which are chosen. The blank items that fill the grid's last block show nothing and take no focus.
 */
class ContentDataViewHolder(val binding: ItemContentDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ContentModel.Data) {
        binding.model = item
        val blank = item.contentId.isEmpty()
        binding.root.visibility = if (blank) View.INVISIBLE else View.VISIBLE
        binding.root.isFocusable = !blank
        binding.checkImage.visibility = if (item.isSelected == true) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            item.isSelected = item.isSelected != true
            binding.checkImage.visibility = if (item.isSelected == true) View.VISIBLE else View.GONE
        }
    }
}
