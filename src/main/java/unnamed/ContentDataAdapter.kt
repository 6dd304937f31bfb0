/*
 * Shows a mutable list of content items as RecyclerView rows, inflating one item binding per
 * holder and binding each holder to the item at its position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.model.ContentModel

class ContentDataAdapter(
    private val context: Context,
    val data: MutableList<ContentModel.Data>,
    private val listener: (item: ContentModel.Data, logAction: String) -> Unit
) : RecyclerView.Adapter<ContentDataViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentDataViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val bd = ItemContentDataBinding.inflate(LayoutInflater.from(context), parent, false)
        return ContentDataViewHolder(bd)
    }

    override fun onBindViewHolder(holder: ContentDataViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
