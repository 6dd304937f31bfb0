/*
 * Lists products in a RecyclerView, one row per ProductModel, colouring each row by its status and
 * passing clicked items to the listener. getItemViewType returns the position itself for lists of
 * two or more items, so every row gets its own view type. onCreateViewHolder can then give the
 * last row, or the only row, a background rounded at the bottom corners, while the other rows get
 * the plain selector. Binding happens in the holder's init, which sets the texts and colours and
 * the click listener each time a row is bound.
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

class ProductListAdapter(
    val mContext: Context,
    private var data: List<ProductModel>,
    private val listener: (ProductModel) -> Unit,
) : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    // -2: no items, -1: a single item, otherwise the position itself
    override fun getItemViewType(position: Int): Int {
        if (data.isEmpty()) return -2
        if (data.size == 1) return -1
        // With three items the types are 0, 1 and 2, and type 2 equals data.size - 1, so that row
        // gets the rounded background.
        return position
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.init(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val itemBinding =
            ItemProductBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // The -1 branch is tested first, so a single-item list gets the rounded background through
        // it, even though data.size - 1 would be 0.
        when (viewType) {
            -1 -> {
                itemBinding.root.background =
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.rounder_item_support_bottom_left_right_selector
                    )
            }
            // This compares the view type with the last index at the moment the holder is created,
            // so the row at the final position is the one matched.
            data.size - 1 -> {
                itemBinding.root.background =
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.rounder_item_support_bottom_left_right_selector
                    )
            }
            else -> {
                itemBinding.root.background =
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.background_item_support_selector
                    )
            }
        }
        return ProductViewHolder(itemBinding)
    }

    inner class ProductViewHolder(val binding: ItemProductBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun init(item: ProductModel) {
            binding.name.text = item.name
            binding.expire.text = item.expireDate
            binding.description.text = item.description
            // Status 1 gives the description the colour selector and the expiry a fixed green; any
            // other status makes both grey.
            if (item.status == 1) {
                binding.description.setTextColor(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.text_color_selector
                    )
                )
                binding.expire.setTextColor(
                    Color.parseColor("#10dc1a")
                )
            } else {
                binding.description.setTextColor(
                    Color.parseColor("#7f807f")
                )
                binding.expire.setTextColor(
                    Color.parseColor("#7f807f")
                )
            }
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows, not an earlier one.
            itemView.setOnClickListener {
                onItemClick(item, it)
            }
        }

        private fun onItemClick(item: ProductModel, view: View) {
            listener.invoke(item)
        }
    }
}
