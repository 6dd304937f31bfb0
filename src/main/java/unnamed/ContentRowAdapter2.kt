/*
 * Base adapter for one row of content items. List diffs run on a single background thread shared
 * by every instance, and each bound item view forwards clicks to the listener with the row's info
 * and index. Subclasses create and fill the view holders. Callers set row and rowInfo so that
 * clicks carry them.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.privavel.b2c.androidtv.common.widget.leanback.CustomBrowseItemFocusHighlight
import java.util.concurrent.Executors

abstract class ContentRowAdapter2<VH : RecyclerView.ViewHolder>(
    val context: Context,
    private val listener: ((rowInfo: HomeVodModelV2?, row: Int, position: Int, item: ContentModel.Data) -> Unit)
) : ListAdapter<ContentModel.Data, VH>(
    AsyncDifferConfig.Builder(ContentDiffCallback())
        .apply { setBackgroundThreadExecutor(diffExecutor) }.build()
) {
    // Copies the list, so later adds or removes on the caller's list do not change the one being
    // diffed. Null clears the adapter.
    override fun submitList(list: List<ContentModel.Data>?) = super.submitList(list?.let { ArrayList(it) })

    // Stays -1 until a caller assigns the row index.
    var row: Int = -1
    var rowInfo: HomeVodModelV2? = null
    val highlightFocusItem =
        CustomBrowseItemFocusHighlight(
            3,
            false
        )
    val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            // Clicks on a view whose item was removed or is not yet laid out are dropped. The item
            // comes from the binding position, while the listener receives the absolute position.
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.invoke(rowInfo, row, holder.absoluteAdapterPosition, getItem(current))
        }
    }

    private companion object {
        /**
         * One thread for all subclasses, so diffs from different rows queue behind each other.
         */
        val diffExecutor = Executors.newSingleThreadExecutor()
    }
}
