/*
 * Adapts lists for RecyclerView through data-binding view holders. Each instance diffs on one
 * background thread shared by all subclasses. A click on a row passes the item at the holder's
 * current position to onItemClicked.
 */
package unnamed

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors

abstract class BaseListAdapter<V : ViewDataBinding, Clz>(val context: Context, diffUtil: DiffUtil.ItemCallback<Clz>) :
    ListAdapter<Clz, BindingViewHolder<V, Clz>>((AsyncDifferConfig.Builder<Clz>(diffUtil).apply { setBackgroundThreadExecutor(diffExecutor) }).build()) {

    override fun submitList(list: MutableList<Clz>?) {
        // The list is copied before it is passed on, because the differ skips a list that is the
        // same instance as the current one. Without the copy, a caller that changes and resubmits
        // its own list would see no update.
        super.submitList(if( list!= null) ArrayList(list) else null)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<V, Clz>, position: Int) {
        holder.bind(context, getItem(position))
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it stays
            // correct after moves. NO_POSITION means the row is being removed.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClicked(getItem(pos))
        }
    }

    abstract fun onItemClicked(item: Clz)

    companion object {
        private val diffExecutor = Executors.newSingleThreadExecutor()
    }
}
