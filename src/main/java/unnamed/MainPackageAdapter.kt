/*
 * Shows one row per package model in the list handed in at construction, with only each model's
 * name placed in the row's title.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.brivinia.mytvb2c.model.ProductMyTvModel

/** The account's main packages in PackageFragment's list: one row each, its name. */
class MainPackageAdapter(private val context: Context, private val items: List<ProductMyTvModel>) :
    RecyclerView.Adapter<MainPackageAdapter.Holder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutItemAccountInfoBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Rows read the list passed in, by position; a change to its contents appears only after
        // the adapter is notified.
        holder.binding.title.text = items[position].name
    }

    class Holder(val binding: LayoutItemAccountInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
