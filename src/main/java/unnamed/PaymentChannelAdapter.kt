/*
 * Lists payment channels in a RecyclerView from a fixed list. Each row is bound through data
 * binding, and taps report the row's position to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3

@Suppress("UNCHECKED_CAST")
internal class PaymentChannelAdapter (
    private val mContext: Context,
    private val data: List<PaymentChannelModelV3.Channel>,
    val listener: (position: Int) -> Unit,
) : RecyclerView.Adapter<PaymentChannelAdapter.ChannelViewHolder>() {


    inner class ChannelViewHolder(
        val binding: ItemPaymentChannelBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun init(item: PaymentChannelModelV3.Channel, last: Boolean) {
            binding.model = item
            // Without a description the content is only centered vertically; otherwise the
            // description is rendered from HTML.
            if(item.description.isNullOrEmpty()){
                // Without a description the content is centered vertically
                (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }.also {
                    binding.contentLayout.layoutParams = it
                }
            }else{
                binding.descriptionText.text = toHtml(item.description)
            }
            itemView.setOnClickListener {
                // The position is read when the tap happens rather than captured at bind time, so
                // it matches the holder's current place in the list.
                listener(absoluteAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.init(data[position], holder.absoluteAdapterPosition == data.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemPaymentChannelBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ChannelViewHolder(binding)
    }
}
