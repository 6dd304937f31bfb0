/*
 * Adapts content rows for a RecyclerView on top of ContentRowAdapter2. Each cell shows a drawable
 * resource when one is set. Focus changes feed the shared highlighter and, on gaining focus, also
 * go to the caller's focusListener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2

class ContentAdapter(
    context: Context,
    listener: (HomeVodModelV2?, Int, Int, ContentModel.Data) -> Unit,
    private val focusListener: (view: View) -> Unit,
) :
    ContentRowAdapter2<ContentAdapter.ContentViewHolder>(context, listener) {

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // Base binding runs first, then the item image is applied; getItem must return
        // ContentModel.Data or the cast throws.
        super.onBindViewHolder(holder, position)
        holder.bind(getItem(position) as ContentModel.Data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val binding = ItemContentBinding.inflate(inflater, parent, false)
        val viewHolder = ContentViewHolder(binding)
        // Installed once per created holder, so it keeps firing for whatever item the holder later
        // shows.
        binding.root.setOnFocusChangeListener { view, hasFocus ->
            highlightFocusItem.onItemFocused(view, hasFocus)
            if (hasFocus) {
                focusListener(view)
            }
        }
        return viewHolder
    }

    inner class ContentViewHolder(val binding: ItemContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContentModel.Data) {
            if (item.imageRes != 0) {
                binding.imageView.setImageResource(item.imageRes)
                binding.root.tag = null
            } else {
                binding.imageView.setImageResource(0)
                binding.root.tag = item
            }
        }

    }
}
