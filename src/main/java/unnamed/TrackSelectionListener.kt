/*
 * Applies a track choice to the ExoPlayer, then calls onTrackChange. A model without group info
 * adds audio to the disabled track types. Otherwise the chosen track overrides its group's type,
 * and that type is enabled again.
 */
package unnamed

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import vn.privavel.b2c.androidtv.common.model.TrackInformationModel

internal class TrackSelectionListener(
    val player: ExoPlayer,
    val onTrackChange: () -> Unit,
) : (TrackInformationModel) -> Unit {
    override fun invoke(trackInfo: TrackInformationModel) {
        val parameters = player.trackSelectionParameters
        // Audio is added to the types that are already disabled, and those types stay disabled.
        if (trackInfo.trackGroupInfo == null) {
            parameters.buildUpon().also {
                player.trackSelectionParameters = it.setDisabledTrackTypes(
                    ImmutableSet.Builder<Int>().apply {
                        addAll(parameters.disabledTrackTypes)
                        add(C.TRACK_TYPE_AUDIO)
                    }.build()
                ).build()
            }
        } else {
            parameters.buildUpon().also {
                // The override pins the single trackIndex within its group and replaces any
                // earlier override for that type.
                val builder = TrackSelectionOverride(
                        trackInfo.trackGroupInfo!!.mediaTrackGroup,
                        ImmutableList.of(trackInfo.trackIndex)
                    )

                // This copies the set, leaving the current parameters unchanged; removing the
                // group's type enables it again if it had been disabled.
                val disabledTracks = HashSet(parameters.disabledTrackTypes)
                disabledTracks.remove(trackInfo.trackGroupInfo!!.type)

                player.trackSelectionParameters = parameters.buildUpon()
                    .setOverrideForType(builder)
                    .setDisabledTrackTypes(disabledTracks).build()
            }
        }
        // Runs in both branches, after the new parameters are assigned.
        onTrackChange()
    }

}
