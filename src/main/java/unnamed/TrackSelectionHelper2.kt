/*
 * Builds a subtitle picker for an ExoPlayer. It lists the supported text tracks that pass an id
 * filter, plus a final "off" entry, in a RecyclerView. Choosing an entry rewrites the player's
 * track selection parameters: "off" disables the text track type, and any other entry overrides
 * text selection to that one track and turns the type back on. After each change the caller's
 * callback runs, and focus goes to the first list item once layout has finished.
 */
package unnamed

import android.content.Context
import com.google.android.exoplayer2.C.TRACK_TYPE_TEXT
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import java.util.Locale
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.TrackInformationModel
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView

object TrackSelectionHelper2 {

	fun handle(context: Context, player: ExoPlayer, recyclerView: CustomRecyclerView, onTrackChange: () -> Unit) {
		val trackNameProvider = DefaultTrackNameProvider(context.resources)
		val trackInformationList = ArrayList<TrackInformationModel>()

		val subtitleTracks = player.currentTracks
		for (i in subtitleTracks.groups.indices) {
			val trackGroupInfo = subtitleTracks.groups[i]
			if (trackGroupInfo.type != TRACK_TYPE_TEXT) {
				continue
			}
			val trackGroup: TrackGroup = trackGroupInfo.mediaTrackGroup
			for (j in 0 until trackGroup.length) {
				if (trackGroupInfo.isTrackSupported(j)) {
					val format = trackGroup.getFormat(j)
					// A track is kept if its id is null or, once lowercased, starts with
					// "externalsub". So "ExternalSub_1" is kept, and "1" gives false and is
					// dropped.
					if (format.id?.lowercase(Locale.ROOT)?.startsWith("externalsub") != false) {
						// The track's own label is used when present; otherwise the name comes
						// from DefaultTrackNameProvider.
						val trackInfo = TrackInformationModel(
							subtitleTracks, i, j, format.label ?: trackNameProvider.getTrackName(format)
						)
						trackInformationList.add(trackInfo)
					}
				}
			}
		}

		// The "off" entry is always added last. Its null group is the marker that the click
		// handler checks for.
		trackInformationList.add(TrackInformationModel(null, -1, -1, context.getString(R.string.action_off)))
		recyclerView.adapter = TrackAdapter(context, trackInformationList) { trackInfo ->
			val trackSelectionParameters = player.trackSelectionParameters
			if (trackInfo.trackGroupInfo == null) {
				// Adds the text type to the disabled types already set, leaving other disabled
				// types as they are.
				player.trackSelectionParameters = trackSelectionParameters
					.buildUpon()
					.setDisabledTrackTypes(
						ImmutableSet.Builder<Int>()
							.addAll(trackSelectionParameters.disabledTrackTypes)
							.add(TRACK_TYPE_TEXT)
							.build()
					)
					.build()
			} else {
				// The override pins selection for that group to the single chosen track index.
				val trackSelectionOverrides = TrackSelectionOverride(
							trackInfo.trackGroupInfo!!.mediaTrackGroup,
							ImmutableList.of(trackInfo.trackIndex)
						)
				val disabledTracks = HashSet(trackSelectionParameters.disabledTrackTypes)
				// Removes the group's type (text) from the disabled set, so text shows again after
				// an earlier "off".
				disabledTracks.remove(trackInfo.trackGroupInfo!!.type)
				player.trackSelectionParameters = trackSelectionParameters
					.buildUpon()
					.setOverrideForType(trackSelectionOverrides)
					.setDisabledTrackTypes(disabledTracks)
					.build()
			}
			onTrackChange()
		}
		recyclerView.post { recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus() }
	}
}
