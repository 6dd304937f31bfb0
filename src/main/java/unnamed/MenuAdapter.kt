/*
 * Binds a list of TabItem entries to title-and-icon rows in a RecyclerView and reports a tapped
 * row's position to the listener passed at construction.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MenuAdapter(
    private val mContext: Context,
    private var data: List<TabItem>,
    val listener: ((index: Int) -> Unit),
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.init(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = MenuItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return MenuViewHolder(binding)
    }

    inner class MenuViewHolder(private val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(view: View){
            // Read at click time, so it reflects the row's current position; it can be
            // RecyclerView.NO_POSITION (-1) if the holder is no longer attached to the adapter.
            val index = absoluteAdapterPosition
            listener.invoke(index)
        }

        fun init(item: TabItem){
            binding.tvTitle.text = item.title
            binding.imvIcon.setImageResource(item.iconRes)
            // A click listener is set again on every bind, so a recycled row gets a fresh listener
            // each time.
            itemView.setOnClickListener{onItemClick(it)}
        }
    }
}
