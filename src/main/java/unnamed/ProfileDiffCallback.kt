package unnamed

import androidx.recyclerview.widget.DiffUtil
import vn.brivinia.mytvb2c.model.AccountProfileModel

/**
 * Profiles are the same item when their ids match; a row is redrawn when anything it shows changed.
 */
class ProfileDiffCallback : DiffUtil.ItemCallback<AccountProfileModel.Profile>() {
    override fun areItemsTheSame(oldItem: AccountProfileModel.Profile, newItem: AccountProfileModel.Profile): Boolean =
        oldItem.profileId == newItem.profileId

    override fun areContentsTheSame(oldItem: AccountProfileModel.Profile, newItem: AccountProfileModel.Profile): Boolean =
        oldItem == newItem
}
