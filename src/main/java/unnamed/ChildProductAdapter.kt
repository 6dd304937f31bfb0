/*
 * Shows ChildExtraProductModel rows in a RecyclerView and gives each row a background by position,
 * so the rows look like one grouped block. getItemViewType returns the position itself, or -1 for
 * a single item, and onCreateViewHolder turns that type into a drawable. Row clicks go to
 * listener.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.ChildExtraProductModel

class ChildProductAdapter(private val context: Context, private var items: List<ChildExtraProductModel>, val listener: (ChildExtraProductModel) -> Unit) : RecyclerView.Adapter<ChildProductAdapter.ChildProductViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Example: with 1 item the type is -1, which gives a fully rounded row. With 3 items the types
     * are 0, 1 and 2, giving a rounded top, a plain middle and a rounded bottom. Because every
     * position is its own type, view holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size == 1) {
            -1
        } else position
    }

    override fun onBindViewHolder(holder: ChildProductViewHolder, position: Int) {
        holder.init(items[holder.adapterPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildProductViewHolder {
        val ub = ChildProductItemBinding.inflate(LayoutInflater.from(context), parent, false)
        if (viewType == -1) {
            ub.childProductRow.background = ContextCompat.getDrawable(context, R.drawable.rounder_item_support_selector)
        } else if (viewType == 0) {
            ub.childProductRow.background = ContextCompat.getDrawable(context, R.drawable.rounder_item_support_top_left_right_selector)
        } else if (viewType == items.size - 1) {
            ub.childProductRow.background = ContextCompat.getDrawable(context, R.drawable.rounder_item_support_bottom_left_right_selector)
        } else {
            ub.childProductRow.background = ContextCompat.getDrawable(context, R.drawable.background_item_support_selector)
        }
        return ChildProductViewHolder(ub)
    }

    inner class ChildProductViewHolder(val binding: ChildProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun init(item: ChildExtraProductModel) {
            binding.model = item
            // The click listener is set again on every bind, so a click reports the item that is
            // currently bound.
            itemView.setOnClickListener { onItemClick(item, it) }
        }

        private fun onItemClick(item: ChildExtraProductModel, view: View) {
            listener.invoke(item)
        }

    }
}
