/*
 * Shows a fixed list of guides as name rows; each bound row's click reports that row's guide to
 * the callback given at construction.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.brivinia.mytvb2c.model.GuideModel

/**
 * The guides of a group (GuideFragment): one name row each; OK on a row hands its guide over.
 */
class GuideAdapter(
    private val context: Context,
    private val data: List<GuideModel.GuideData>,
    private val onItemClick: (GuideModel.GuideData) -> Unit
) : RecyclerView.Adapter<GuideAdapter.GuideViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder =
        GuideViewHolder(GuideItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        val item = data[position]
        holder.binding.nameText.text = item.guideName
        // The listener is set again on every bind, so a recycled row view reports the guide it
        // shows now, not the one it was first bound to.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class GuideViewHolder(val binding: GuideItemBinding) : RecyclerView.ViewHolder(binding.root)
}
