/*
 * RecyclerView holder that wraps a data binding, uses its root as the item view, and leaves
 * filling it to bind.
 */
package unnamed

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@Suppress("MemberVisibilityCanBePrivate")
abstract class BindingViewHolder<V : ViewDataBinding, in Clz>(val binding: V) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(context: Context, item: Clz)
}
