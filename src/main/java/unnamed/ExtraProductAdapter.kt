/*
 * Shows add-ons as account-info rows, made focusable with the support selector background so the
 * remote can reach them. Each bind writes the item's title and message and replaces the row's
 * click listener with one for that item.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.ExtraProductModel

/** The add-ons of ExtraProductFragment3's grid: title and message; OK on one hands it to the listener. */
class ExtraProductAdapter(
    private val context: Context,
    val data: ArrayList<ExtraProductModel>,
    private val listener: (ExtraProductModel) -> Unit
) : RecyclerView.Adapter<ExtraProductAdapter.Holder>() {

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = LayoutItemAccountInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.isFocusable = true
        binding.root.background = ContextCompat.getDrawable(context, R.drawable.background_item_support_selector)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.binding.title.text = item.title
        holder.binding.value.text = item.message
        // The listener captures the item, not the position, so a click reports the item last bound
        // to this row.
        holder.itemView.setOnClickListener { listener(item) }
    }

    class Holder(val binding: LayoutItemAccountInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
