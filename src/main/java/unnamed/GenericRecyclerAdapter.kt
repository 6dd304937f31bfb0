/*
 * Shows categories of any ICateModel as text items and keeps one of them marked through the
 * activated state. The adapter keeps the marked index itself. A click moves it and redraws only
 * the old and new rows.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.interf.ICateModel

/**
 * A row of categories shown by name. The one picked last (the first at the start) is marked; a
 * click marks it and hands it to the listener with its position.
 */
class GenericRecyclerAdapter<T : ICateModel>(
    private val context: Context,
    private val data: MutableList<T>,
    private val onItemClickListener: (item: T, position: Int) -> Unit
) : RecyclerView.Adapter<GenericRecyclerAdapter<T>.CateViewHolder>() {
    /**
     * Index of the marked item. It starts at 0, so the first category shows as marked before any
     * click.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateViewHolder =
        CateViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_cate, parent, false) as TextView)

    override fun onBindViewHolder(holder: CateViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    inner class CateViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        fun bind(item: T, position: Int) {
            textView.text = item.getGeneralCateName()
            textView.isActivated = position == selectedPosition
            textView.setOnClickListener {
                val previous = selectedPosition
                // The position is read when the click happens, not the one given at bind. For
                // example, with row 0 marked, a click on row 3 redraws rows 0 and 3 and reports
                // position 3.
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
                onItemClickListener.invoke(item, selectedPosition)
            }
        }
    }
}
