/*
 * Lists products in a RecyclerView and forwards clicks on actionable rows to the listener along
 * with the row's position. The last row gets a rounded-bottom background and the other rows a flat
 * colour. Backgrounds are set when a holder is created, so getItemViewType gives each position its
 * own type, which keeps each background tied to the right row.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.ProductModel

class ProductAdapter(val context: Context, var items: List<ProductModel>, val listener: (ProductModel, Int) -> Unit) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    /**
     * Example with three items: the types are 0, 1 and 2, and only 2 equals size - 1. A single
     * item gets type -1, which onCreateViewHolder also treats as the last row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isEmpty()) {
            -2
        } else {
            if (items.size == 1) -1 else position
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.init(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemProductBinding.inflate(LayoutInflater.from(context), parent, false)
        when (viewType) {
            -1 -> {
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.rounder_item_bottom_left_right)
            }
            items.size - 1 -> {
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.rounder_item_bottom_left_right)
            }
            else -> {
                binding.root.setBackgroundColor(Color.parseColor("#59000000"))
            }
        }
        return ProductViewHolder(binding)
    }

    inner class ProductViewHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root) {

        fun init(item: ProductModel) {
            binding.productName.text = item.name
            binding.productExpire.text = item.expireDate
            binding.productDescription.text = item.description

            // Status 0 makes the row inert: it is not focusable, has no action and has no click
            // listener. Any other status makes the row focusable and clickable. Only statuses 1
            // and 2 set the action text and colours, and they differ in the description and expiry
            // colours.
            if (item.buttonStatus == 0) {
                binding.root.isFocusable = false
                binding.productAction.visibility = View.GONE
                binding.productName.setTextColor(Color.parseColor("#ffffff"))
                binding.productExpire.setTextColor(Color.parseColor("#10dc1a"))
                this.itemView.setOnClickListener(null)
            } else {
                binding.root.isFocusable = true
                when (item.buttonStatus) {
                    1 -> {
                        binding.productAction.text = item.buttonName
                        binding.productDescription.setTextColor(Color.parseColor("#7f807f"))
                        binding.productExpire.setTextColor(Color.parseColor("#7f807f"))
                    }
                    2 -> {
                        binding.productAction.text = item.buttonName
                        binding.productDescription.setTextColor(Color.parseColor("#ffffff"))
                        binding.productExpire.setTextColor(Color.parseColor("#10dc1a"))
                    }
                }
                this.itemView.setOnClickListener {
                    // The position is read at click time, so it follows the row after moves in the
                    // adapter.
                    listener.invoke(item, this.absoluteAdapterPosition)
                }
            }
        }
    }
}
