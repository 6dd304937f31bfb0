/*
 * Tells DiffUtil that two entries are the same avatar when their avatarId matches, and that a
 * redraw is needed when selection changes.
 */
package unnamed

import vn.brivinia.mytvb2c.model.AccountProfileAvatarModel
import androidx.recyclerview.widget.DiffUtil

class AvatarDiffCallback: DiffUtil.ItemCallback<AccountProfileAvatarModel>() {
    override fun areContentsTheSame(
        oldItem: AccountProfileAvatarModel,
        newItem: AccountProfileAvatarModel
    ): Boolean {
        // Only selection is compared, so changes to other fields don't trigger a rebind.
        return oldItem.isSelected == newItem.isSelected
    }

    override fun areItemsTheSame(
        oldItem: AccountProfileAvatarModel,
        newItem: AccountProfileAvatarModel
    ): Boolean {
       return oldItem.avatarId == newItem.avatarId
    }
}
