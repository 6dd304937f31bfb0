/*
 * Binds each JSON object in a menu array to a row whose icon and title are resource IDs read with
 * getInt. Tapping a row passes the item's id and its current adapter position to the callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MenuAdapter3(
    private val ctx: Context, private val data: JsonArray,
    private val callback: (menuID: Int, position: Int) -> Unit
) : RecyclerView.Adapter<MenuAdapter3.MenuViewHolder>() {

    override fun getItemCount() = data.size()

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(data[position].asJsonObject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuViewHolder(MenuItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))

    inner class MenuViewHolder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: JsonObject) {
            binding.icon.setImageResource(item.getInt("icon"))
            binding.title.text = ctx.getString(item.getInt("title"))

            // The position is read when the row is clicked, not when it is bound, so it reflects
            // later moves.
            itemView.setOnClickListener { callback.invoke(item.getInt("id"), absoluteAdapterPosition) }
        }
    }
}
