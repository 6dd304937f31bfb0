/*
 * Lists add-on packages as rows of the account-info layout. Each row is made focusable and given
 * the support selector background, so the remote can move over it. Each bind fills the row from
 * the item at that position and sets a click that passes that same item to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.ProductExtraModel

/** The add-on packages in PackageFragment's list: title, price and action; OK on a row hands it to the listener. */
class ExtraPackageAdapter(
    private val context: Context,
    private val items: List<ProductExtraModel>,
    private val listener: (ProductExtraModel) -> Unit
) : RecyclerView.Adapter<ExtraPackageAdapter.Holder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = LayoutItemAccountInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.isFocusable = true
        binding.root.background = ContextCompat.getDrawable(context, R.drawable.background_item_support_selector)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.title.text = item.title
        // Price and button name are joined with a dot, and an empty part is dropped. For example,
        // price "50.000" with a null button name gives just "50.000", and both empty give blank
        // text.
        holder.binding.value.text = listOf(item.price, item.buttonName.orEmpty()).filter { it.isNotEmpty() }.joinToString(" · ")
        holder.itemView.setOnClickListener { listener(item) }
    }

    class Holder(val binding: LayoutItemAccountInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
