/*
 * Feeds a RecyclerView a practically endless run of identical placeholder rows, each inflated from
 * PlaceholderBinding.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PlaceholderAdapter(private val context: Context) : RecyclerView.Adapter<PlaceholderViewHolder>() {
    // Endless list of placeholder items
    override fun getItemCount(): Int = Int.MAX_VALUE
    /**
     * The position is ignored, because every row binds the same way.
     */
    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) { holder.showPlaceholder() }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder { return PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(context), parent, false)) }
}
