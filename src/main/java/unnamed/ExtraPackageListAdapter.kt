/*
 * Shows a list of ExtraProductModel items in a RecyclerView, one inflated row per item with its
 * title and logo, and passes a tapped item to the listener lambda. onCreateViewHolder inflates
 * each row, and onBindViewHolder fills it through the holder's init. Every bind shares one set of
 * Glide request options.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.model.ExtraProductModel

class ExtraPackageListAdapter(private val context: Context, var data: List<ExtraProductModel>,
                              val listener: (ExtraProductModel) -> Unit) : RecyclerView.Adapter<ExtraPackageListAdapter.ExtraProductViewHolder>() {

    /**
     * Built once per adapter and applied to every logo load, so binds don't rebuild it.
     */
    private val requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ExtraProductViewHolder, position: Int) {
        // Indexes data by the holder's adapter position instead of the position argument.
        holder.init(data[holder.adapterPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraProductViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_item_extra_package, parent, false)
        return ExtraProductViewHolder(view)
    }

    inner class ExtraProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun init(item: ExtraProductModel) {
            itemView.findViewById<CustomTextView>(R.id.text_title).text = item.title

            GlideApp.with(itemView.context)
                .applyDefaultRequestOptions(requestOptions)
                .load(item.logo)
                .into(itemView.findViewById<CustomImageView>(R.id.image_logo))

            // Set again on each bind, so a recycled row reports the item it now shows.
            itemView.setOnClickListener { listener(item) }
        }
    }
}
