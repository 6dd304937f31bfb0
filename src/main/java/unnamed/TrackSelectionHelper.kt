/*
 * Lists the player's current audio tracks in a RecyclerView and passes selections to
 * TrackSelectionListener. handle walks player.currentTracks and keeps audio groups that have at
 * least one track. It adds one TrackInformationModel per supported track, named by its format
 * label or by DefaultTrackNameProvider. Finally it installs the adapter and focuses the first row
 * after layout.
 */
package unnamed

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Tracks as TracksInfo
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import vn.privavel.b2c.androidtv.common.model.TrackInformationModel
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView

internal object TrackSelectionHelper {

    fun handle(context: Context, player: ExoPlayer, recyclerView: CustomRecyclerView, onTrackChange: () -> Unit) {
        val trackNameProvider = DefaultTrackNameProvider(context.resources)

        val infoItems = mutableListOf<TrackInformationModel>()

        // Appends to infoItems; index is the group's position in the tracks, and j is the track's
        // position within that group.
        fun buildsTracks(mappedTrackInfo: TracksInfo, index: Int) {

            val groupInfo = mappedTrackInfo.groups[index]
            val group = groupInfo.mediaTrackGroup
            val groupSize = group.length

            for (j in 0 until groupSize) {
                // Unsupported tracks are skipped, so the stored j values can have gaps, for
                // example 0 and 2.
                val isSupported = groupInfo.isTrackSupported(j)
                if (isSupported) {
                    val trackFormat = group.getFormat(j)
                    // The format's own label is preferred; the provider builds a name only when
                    // the label is null.
                    val trackName = trackFormat.label ?: trackNameProvider.getTrackName(trackFormat)

                    infoItems.add(
                        TrackInformationModel(
                            mappedTrackInfo, index, j, trackName
                        )
                    )
                }
            }
        }

        val tracksInfo = player.currentTracks
        // This holds the number of track groups, and the loop visits each one.
        val numPeriods = tracksInfo.groups.size
        for (i in 0 until numPeriods) {
            val trackGroup = tracksInfo.groups[i]
            val size = trackGroup.mediaTrackGroup.length
            // Only audio groups are listed; other track types add no items.
            when (trackGroup.type) {
                C.TRACK_TYPE_AUDIO -> {
                    if (size > 0) {
                        buildsTracks(tracksInfo, i)
                    }
                }

            }
        }

        val adapter = TrackSelectionAdapter(
            context, infoItems, TrackSelectionListener(player, onTrackChange)
        )
        recyclerView.adapter = adapter
        // The focus call is posted so that it runs after layout, when the view holder exists; with
        // no items, nothing gets focus.
        recyclerView.post {
            focusFirstItem(recyclerView)
        }
    }

    private fun focusFirstItem(recyclerView: CustomRecyclerView) {
        val firstView = recyclerView.findViewHolderForAdapterPosition(0)?.itemView
        firstView?.requestFocus()
    }
}
