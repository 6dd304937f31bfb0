/*
 * Shows account profiles in a RecyclerView, picking a row layout from each profile's typeView: 1
 * gives a plain name row, 0 gives an edit row with avatar, badge and edit overlay. Lists are
 * diffed on one background thread. Clicks on either row go to onOptionListener with the item and
 * its bound position. Edit rows record the focused position in selectedPosition. They also pull
 * focus to the profile matching profileIdShowDetail. isEdit is only read during bind, so a change
 * shows after rows rebind.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.AccountProfileModel

/**
 * Declared at file level, so it is created once rather than once per adapter.
 */
private val profileDiffExecutor = Executors.newSingleThreadExecutor()

class ProfileListAdapter(
    private val context: Context,
    private val profileIdShowDetail: String,
    var isEdit: Boolean = false,
    private val onOptionListener: (AccountProfileModel.Profile, position: Int) -> Unit
) : ListAdapter<AccountProfileModel.Profile, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder<AccountProfileModel.Profile>(
        ProfileDiffCallback()
    ).apply {
        /**
         * All adapters share one diff thread, so list comparisons run one at a time off
         * the main thread.
         */
        setBackgroundThreadExecutor(
            profileDiffExecutor
        )
    }.build()
) {
    // Set only when an edit row gains focus. It starts at 0 and is not reset when a new list is
    // submitted.
    var selectedPosition = 0
    override fun getItemViewType(position: Int): Int {
        // typeView must be 0 or 1, because any other value makes onCreateViewHolder throw.
        return getItem(position).typeView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's view type always matches the type it was created for, so each cast holds.
        when (holder.itemViewType) {
            1 -> {
                (holder as ProfileViewHolder).bind(getItem(position), position)
            }
            0 -> {
                (holder as ProfileEditViewHolder).bind(getItem(position), position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            1 -> {
                ProfileViewHolder(
                    ItemProfileBinding.inflate(inflater, parent, false)
                )
            }
            0 -> {
                ProfileEditViewHolder(
                    ItemProfileEditBinding.inflate(inflater, parent, false)
                )
            }
            else -> {
                // Unknown view types give null, and the !! below turns that into a
                // NullPointerException.
                null
            }

        }!!
    }

    override fun submitList(list: List<AccountProfileModel.Profile>?) {
        // Copies the list before handing it over, because ListAdapter skips diffing when it
        // receives the same list instance again. The copy means a caller's list, changed in place
        // and resubmitted, still gets compared.
        super.submitList(if (list == null) null else ArrayList(list))
    }

    fun getDefaultProfile(): AccountProfileModel.Profile? {
        // Returns the first profile with isProfileDefault equal to 1. It returns null when none
        // matches or the list is empty.
        return currentList.firstOrNull { it.isProfileDefault == 1 }
    }

    inner class ProfileViewHolder(val binding: ItemProfileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun onItemClicked(item: AccountProfileModel.Profile, position: Int, view: View) {
            onOptionListener.invoke(
                item,
                position
            )
        }

        fun bind(item: AccountProfileModel.Profile, position: Int) {
            item.let {
                binding.textName.text = it.profileName
                // The click reports the position captured at this bind, not the holder's current
                // adapter position.
                binding.root.setOnClickListener { view ->
                    onItemClicked(
                        item,
                        position,
                        view
                    )
                }
            }
        }
    }


    inner class ProfileEditViewHolder(val binding: ItemProfileEditBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClicked(item: AccountProfileModel.Profile, position: Int, view: View) {
            onOptionListener.invoke(
                item,
                position
            )
        }

        private fun onFocusChanged(position: Int, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                selectedPosition = position
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: AccountProfileModel.Profile, position: Int) {
            item.let {
                // The overlay uses INVISIBLE and keeps its space, while the icon uses GONE and
                // collapses.
                binding.editOverlay.visibility = if (isEdit) View.VISIBLE else View.INVISIBLE
                binding.editIcon.visibility = if (isEdit) View.VISIBLE else View.GONE
                binding.textName.text = it.profileName
                binding.typeBadge.visibility =
                    if (it.type == "2") View.VISIBLE else View.GONE
                // If the avatar fails to load, the default profile drawable is shown instead,
                // cropped to a circle.
                GlideApp.with(context).load(item.avatarImg)
                    .error(R.drawable.ic_avatar_profile_default)
                    .circleCrop().into(binding.imageAvatar)
                binding.root.setOnClickListener { view ->
                    onItemClicked(
                        item,
                        position,
                        view
                    )
                }
                // With a non-empty id, only the row whose profileId matches asks for focus. With
                // an empty id, row 0 asks. This runs on every bind, so a rebind can pull focus
                // back.
                if (profileIdShowDetail.isNotEmpty()) {
                    if (profileIdShowDetail == it.profileId)
                        binding.root.requestFocus()
                } else {
                    if (position == 0)
                        binding.root.requestFocus()
                }
                // Only gaining focus updates selectedPosition. Losing focus leaves the last value
                // in place.
                binding.root.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                    onFocusChanged(
                        position,
                        v,
                        hasFocus
                    )
                }
            }
        }
    }
}
