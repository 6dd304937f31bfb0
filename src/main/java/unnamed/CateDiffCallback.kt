/*
 * DiffUtil item callback for category entries, which treats two entries as the same item when
 * their cateId matches.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.CateModel
import androidx.recyclerview.widget.DiffUtil

class CateDiffCallback : DiffUtil.ItemCallback<CateModel.Data>() {

    override fun areItemsTheSame(
        oldItem: CateModel.Data,
        newItem: CateModel.Data
    ): Boolean {
        return oldItem.cateId == newItem.cateId
    }

    override fun areContentsTheSame(
        oldItem: CateModel.Data,
        newItem: CateModel.Data
    ): Boolean {
        // Only isChecked is compared, so a difference in any other field counts as unchanged and
        // the item is not rebound.
        return oldItem.isChecked == newItem.isChecked
    }
}
