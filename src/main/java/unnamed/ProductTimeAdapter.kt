/*
 * Binds a list of ProductTimeModel.Data to rows that show HTML text, an optional description and,
 * when enableIcon is set, a check icon. The icon turns black while the row has focus and white
 * otherwise. A click reports the row's adapter position to listener, and the owner updates the
 * data and rebinds.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.ProductTimeModel

class ProductTimeAdapter(
    recyclerView: RecyclerView,
    private val mContext: Context,
    private var data: MutableList<ProductTimeModel.Data>,
    var enableIcon: Boolean,
    val listener: (Int) -> Unit
) : RecyclerView.Adapter<ProductTimeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is bound straight from the mutable list, so changes to data show only after
        // the owner notifies the adapter.
        holder.init(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProductTimeItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ProductTimeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun init(item: ProductTimeModel.Data) {
            // set data
            binding.textTime.text = JsonUtils.toHtml(item.text)
            // An empty or null description removes the text view from layout instead of leaving
            // blank space.
            if (TextUtils.isEmpty(item.description)) {
                binding.textDescription.visibility = View.GONE
            } else {
                binding.textDescription.visibility = View.VISIBLE
                // Keeping the description unfocusable keeps D-pad focus on the row container that
                // has the click and focus listeners.
                binding.textDescription.isFocusable = false
                // The cast throws ClassCastException if JsonUtils.toHtml returns any other
                // CharSequence type.
                val spannable = JsonUtils.toHtml(item.description) as SpannableStringBuilder
                binding.textDescription.setText(spannable.trimSpannable(), TextView.BufferType.SPANNABLE)
            }

            // check icon
            if (!enableIcon) {
                binding.iconCheck.visibility = View.GONE
            } else {
                binding.iconCheck.visibility = View.VISIBLE
                if (item.isChecked) {
                    binding.iconCheck.setImageResource(R.drawable.ic_check_white)
                } else {
                    binding.iconCheck.setImageResource(R.drawable.ic_uncheck_white)
                }

                // listener
                binding.itemTime.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
                    if (hasFocus) {
                        if (item.isChecked) {
                            binding.iconCheck.setImageResource(R.drawable.ic_check_black)
                        } else {
                            binding.iconCheck.setImageResource(R.drawable.ic_uncheck_black)
                        }
                    } else {
                        if (item.isChecked) {
                            binding.iconCheck.setImageResource(R.drawable.ic_check_white)
                        } else {
                            binding.iconCheck.setImageResource(R.drawable.ic_uncheck_white)
                        }
                    }
                }
            }

            // adapterPosition is read when the click happens, so it reflects moves since binding.
            // It is RecyclerView.NO_POSITION (-1) if the holder has been removed.
            binding.itemTime.setOnClickListener { listener.invoke(adapterPosition) }
        }
    }
}
