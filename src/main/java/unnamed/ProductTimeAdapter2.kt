/*
 * A RecyclerView adapter over a fixed list of product time options. Each row shows the item's text
 * rendered as HTML and reports a click to the listener with the item and its position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.brivinia.mytvb2c.model.ProductTimeModel

class ProductTimeAdapter2 internal constructor(
        private val ctx: Context,
        val data: List<ProductTimeModel.Data>,
        private val listener: (ProductTimeModel.Data, Int) -> Unit
) : RecyclerView.Adapter<ProductTimeAdapter2.ProductTimeViewHolder>() {


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ProductTimeViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTimeViewHolder {
        // The row is inflated with the adapter's context and is not attached to the parent, since
        // RecyclerView attaches rows itself.
        val binding = ProductTimeItemBinding.inflate(LayoutInflater.from(ctx), parent, false)
        return ProductTimeViewHolder(binding)
    }

    inner class ProductTimeViewHolder constructor(val binding: ProductTimeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinding replaces the click listener, so a recycled row always reports the item it
         * currently shows.
         */
        fun bind(item: ProductTimeModel.Data) {
            binding.textTime.text = item.text.toHtml()
            // The position is read at click time; if the row's item has been removed, it can be
            // RecyclerView.NO_POSITION (-1).
            itemView.setOnClickListener { _ ->
                listener.invoke(item, absoluteAdapterPosition)
            }
        }
    }




}
