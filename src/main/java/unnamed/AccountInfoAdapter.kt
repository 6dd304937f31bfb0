/*
 * Lists AccountInfoItemModel entries as rows of title and value text. ListAdapter compares each
 * submitted list with the last one through the DiffUtil callback and rebinds only the rows that
 * changed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.brivinia.mytvb2c.model.AccountInfoItemModel

/**
 * The account details of AccountInfoFragment: one title and value row each, matched by the
 * model's id.
 */
class AccountInfoAdapter : ListAdapter<AccountInfoItemModel, AccountInfoAdapter.ViewHolder>(object : DiffUtil.ItemCallback<AccountInfoItemModel>() {
    /**
     * The same id means the same row, so a new value updates that row instead of removing and
     * inserting it.
     */
    override fun areItemsTheSame(oldItem: AccountInfoItemModel, newItem: AccountInfoItemModel) = oldItem.id == newItem.id

    /**
     * The model's equals decides whether a kept row needs rebinding.
     */
    override fun areContentsTheSame(oldItem: AccountInfoItemModel, newItem: AccountInfoItemModel) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutItemAccountInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads from the list most recently submitted.
        val item = getItem(position)
        holder.binding.title.text = item.title
        holder.binding.value.text = item.value
    }

    class ViewHolder(val binding: LayoutItemAccountInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
