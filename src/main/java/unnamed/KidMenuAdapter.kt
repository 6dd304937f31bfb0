package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import vn.brivinia.mytvb2c.model.MenuLeftKidModel

// One diff thread shared by every instance of the adapter.
private val kidMenuDiffExecutor = Executors.newSingleThreadExecutor()

/**
 * The kids' left menu: one row per category, in the category's colour; a click hands the row to
 * the listener.
 */
class KidMenuAdapter(
    val context: Context,
    val listener: (MenuLeftKidModel) -> Unit
) : ListAdapter<MenuLeftKidModel, KidMenuAdapter.MenuViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<MenuLeftKidModel>() {
        override fun areItemsTheSame(oldItem: MenuLeftKidModel, newItem: MenuLeftKidModel): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MenuLeftKidModel, newItem: MenuLeftKidModel): Boolean =
            oldItem == newItem
    }).setBackgroundThreadExecutor(kidMenuDiffExecutor).build()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder =
        MenuViewHolder(LayoutItemMenuLeftKidBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MenuViewHolder(val binding: LayoutItemMenuLeftKidBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MenuLeftKidModel) {
            binding.mTitle.text = item.title
            // A colour the device cannot read leaves the row without its colour.
            try {
                binding.mGroupImage.setBackgroundColor(Color.parseColor(item.colorBackground))
            } catch (e: IllegalArgumentException) {
                binding.mGroupImage.background = null
            }
            itemView.setOnClickListener { listener.invoke(item) }
        }
    }
}
