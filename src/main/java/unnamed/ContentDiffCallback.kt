/*
 * Tells DiffUtil whether two ContentModel.Data entries are one item and whether their images
 * changed, comparing ids and images only when both sides are non-empty.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.ContentModel
import androidx.recyclerview.widget.DiffUtil

class ContentDiffCallback : DiffUtil.ItemCallback<ContentModel.Data>() {
    override fun areItemsTheSame(oldItem: ContentModel.Data, newItem: ContentModel.Data): Boolean {
        // Elvis binds tighter than &&, so each half defaults to true on its own: ids "a" and "b"
        // give false, "a" and "" skip the id check, and two items with typeId "1" must also share
        // sortOrder.
        return oldItem.contentId.takeIf { it.isNotEmpty() && newItem.contentId.isNotEmpty() }
            ?.let { oldItem.contentId == newItem.contentId }
            ?: true && oldItem.typeId.takeIf { it == "1" && newItem.typeId == "1" }?.let { oldItem.sortOrder == newItem.sortOrder }
            ?: true
    }

    override fun areContentsTheSame(
        oldItem: ContentModel.Data,
        newItem: ContentModel.Data
    ): Boolean {
        // An empty image string on either side counts as unchanged.
        return oldItem.contentImage.takeIf { it.isNotEmpty() && newItem.contentImage.isNotEmpty() }
            ?.let { oldItem.contentImage == newItem.contentImage }
            ?: true && oldItem.contentImageHor.takeIf { it.isNotEmpty() && newItem.contentImageHor.isNotEmpty() }
            ?.let { oldItem.contentImageHor == newItem.contentImageHor }
            ?: true
    }
}
