/*
 * Tells DiffUtil how to match favourite interests across list updates.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import vn.brivinia.mytvb2c.model.AccountProfileFavouriteModel

internal class FavouriteDiffCallback : DiffUtil.ItemCallback<AccountProfileFavouriteModel>() {

    override fun areContentsTheSame(
        oldItem: AccountProfileFavouriteModel,
        newItem: AccountProfileFavouriteModel
    ): Boolean {
        // Only isSelected is compared, so changes to other fields never trigger a rebind.
        return oldItem.isSelected == newItem.isSelected
    }

    override fun areItemsTheSame(
        oldItem: AccountProfileFavouriteModel,
        newItem: AccountProfileFavouriteModel
    ): Boolean {
        // Entries with the same interestId count as the same row.
        return oldItem.interestId == newItem.interestId
    }
}
