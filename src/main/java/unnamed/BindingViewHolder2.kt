/*
 * Base RecyclerView holder that keeps a data binding, roots the row at its view, and asks
 * subclasses to bind content.
 */
package unnamed

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.model.ContentModel

abstract class BindingViewHolder2<V : ViewDataBinding>(val binding: V) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(context: Context, content: ContentModel.Data)
}
