/*
 * Lists top-up records, one row per item, with time, content name, service and formatted fee.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.model.TopupModel
import androidx.core.content.ContextCompat

class TopupAdapter(private val mContext: Context, private var data: List<TopupModel.Data>) :
    RecyclerView.Adapter<TopupAdapter.TopupViewHolder>() {
    override fun onBindViewHolder(holder: TopupViewHolder, position: Int) {
        holder.init(data[position])
    }

    /**
     * Because each position has its own view type, holders are never reused across positions, so
     * the styling chosen here stays correct; e.g. with 4 items, position 3 gets the rounded
     * background and no divider.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopupViewHolder {
        var view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_item_top_up, parent, false)

        // the view type is the position, so the last row gets rounded corners and no divider
        if (viewType == data.size - 1) {
            view.background =
                ContextCompat.getDrawable(mContext, R.drawable.rounder_item_bottom_left_right)
            view.findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            // Every other row keeps a visible divider and a fixed background color.
            view.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            view.setBackgroundColor(Color.parseColor("#59000000"))
        }

        return TopupViewHolder(
            view
        )
    }

    /**
     * Returning the position makes every row a distinct type, which lets onCreateViewHolder style
     * the last row at creation time.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class TopupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val view: View

        init {
            this.view = view
        }

        /**
         * Fills the row's four text fields from the item, and the fee goes through
         * formatDecimalWithComma.
         */
        fun init(item: TopupModel.Data) {
            view.findViewById<CustomTextView>(R.id.date).text = item.clickTime
            view.findViewById<CustomTextView>(R.id.content).text = item.contentName
            view.findViewById<CustomTextView>(R.id.service).text = item.srvname
            view.findViewById<CustomTextView>(R.id.price)
                .text = formatDecimalWithComma(item.sumFee)
        }
    }
}
