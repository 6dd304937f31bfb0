/*
 * Lists conference entries in a RecyclerView: submitted lists are diffed by id and then by
 * content, each row shows the entry's name and its poster loaded through Glide, and clicking a row
 * passes its entry to the callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.data.models.TeleConferenceHomeModel

/**
 * The related conferences of a conference room page: poster and name; OK on one hands it to
 * onClick (the page plays its recording).
 */
class TeleConferenceAdapter(private val context: Context, private val onClick: (TeleConferenceHomeModel) -> Unit) :
    ListAdapter<TeleConferenceHomeModel, TeleConferenceAdapter.ViewHolder>(object : DiffUtil.ItemCallback<TeleConferenceHomeModel>() {
        /**
         * Same id means the same row, so an edited entry is rebound in place instead of being
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: TeleConferenceHomeModel, newItem: TeleConferenceHomeModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TeleConferenceHomeModel, newItem: TeleConferenceHomeModel) = oldItem == newItem
    }) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val poster: ImageView = view.findViewById(R.id.image)
        val name: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_teleconference, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        GlideApp.with(context).load(item.poster).into(holder.poster)
        // Set anew on each bind and capturing this item, so a recycled row always reports the
        // entry it now shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
