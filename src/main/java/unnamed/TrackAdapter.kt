/*
 * Lists track choices from a shared list of TrackInformationModel and shows a selected icon on the
 * chosen one. onBindViewHolder sets the name and icon and wires a click that passes the model to
 * callback. The adapter itself never changes selection, so the caller must update the models and
 * notify before the icon moves.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.model.TrackInformationModel

internal class TrackAdapter(
    private val context: Context,
    private val data: MutableList<TrackInformationModel>,
    private val callback: (TrackInformationModel) -> Unit,
) : RecyclerView.Adapter<TrackAdapter.TrackViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        data[holder.absoluteAdapterPosition].let { trackInfo ->
            val binding = holder.binding
            binding.trackName.text = trackInfo.trackName
            // Entries without a track group are marked when no other track is selected
            if (trackInfo.trackGroupInfo == null) {
                // data.none scans the whole list on each such bind. If every entry is unselected
                // the icon shows, and otherwise it is hidden.
                binding.selectedIcon.visibility =
                    if (data.none { it.isSelected }) View.VISIBLE else View.INVISIBLE
            } else {
                // INVISIBLE keeps the icon's space, so names stay aligned whether or not they are
                // marked.
                binding.selectedIcon.visibility =
                    if (trackInfo.isSelected) View.VISIBLE else View.INVISIBLE
            }

            holder.itemView.setOnClickListener {
                onTrackClicked(trackInfo, it)
            }
        }

    }

    private fun onTrackClicked(trackInfo: TrackInformationModel, view: View) {
        callback.invoke(trackInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val binding = ItemTrackBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TrackViewHolder(binding)
    }

    class TrackViewHolder(
        val binding: ItemTrackBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
