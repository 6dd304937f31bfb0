/*
 * Shows EPG categories in a RecyclerView and keeps one row activated. A click stores the new
 * selectedPosition and refreshes both the old and new rows, so bind recomputes isActivated from
 * selectedPosition. It then reports the position and item to listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.model.EpgModel

class EpgCateAdapter(
    val context: Context,
    var data: MutableList<EpgModel.CateModel>,
    val listener: (Int, EpgModel.CateModel) -> Unit
) : RecyclerView.Adapter<EpgCateAdapter.CateViewHolder>() {

    /**
     * Both start at 0, so the first row is activated until a click; previousPosition marks the row
     * that must be redrawn as inactive.
     */
    var selectedPosition = 0
    var previousPosition = 0

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CateViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateViewHolder {
        val binding = EpgCateBinding.inflate(LayoutInflater.from(context), parent, false)
        return CateViewHolder(binding)
    }

    private fun onItemClick(holder: CateViewHolder, adapter: EpgCateAdapter, item: EpgModel.CateModel, itemView: View) {
        holder.binding.root.isActivated = true
        adapter.selectedPosition = holder.absoluteAdapterPosition

        // This branch runs only if previousPosition was set to NO_POSITION from outside; no old
        // row is refreshed then.
        if (adapter.previousPosition == RecyclerView.NO_POSITION) {
            adapter.previousPosition = adapter.selectedPosition
        } else {
            adapter.notifyItemChanged(adapter.previousPosition) // Invalidate previous selection
            adapter.previousPosition = adapter.selectedPosition
        }
        adapter.notifyItemChanged(adapter.selectedPosition) // Activate selection
        adapter.listener(holder.absoluteAdapterPosition, item)
    }

    inner class CateViewHolder(val binding: EpgCateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EpgModel.CateModel) {
            (binding.root as CustomTextView).text = item.cateName
            // The activated state is recomputed on every bind, so recycled views do not keep an
            // old highlight.
            binding.root.isActivated = absoluteAdapterPosition == selectedPosition
            // The listener is set again on each bind so that it captures the item now bound.
            itemView.setOnClickListener { view -> onItemClick(this, this@EpgCateAdapter, item, view) }
        }
    }
}
