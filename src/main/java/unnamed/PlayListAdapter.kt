package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.brivinia.mytvb2c.model.PlayListModel

/**
 * The playlists of PlayListFragment, one row each (PlayListViewHolder); a row's buttons report the
 * playlist and their action to the listener.
 */
class PlayListAdapter(
    private val context: Context,
    val data: MutableList<PlayListModel>,
    private val listener: (PlayListModel, String) -> Unit
) : RecyclerView.Adapter<PlayListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder =
        PlayListViewHolder(PlayListItemBinding.inflate(LayoutInflater.from(context), parent, false), listener)

    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) {
        holder.bind(data.size, data[position])
    }

    override fun getItemCount(): Int = data.size
}
