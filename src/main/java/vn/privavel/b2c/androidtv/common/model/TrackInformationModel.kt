/*
 * Points at one track in ExoPlayer Tracks by group and track index.
 */
package vn.privavel.b2c.androidtv.common.model

import com.google.android.exoplayer2.Tracks

data class TrackInformationModel(val tracksInfo: Tracks?, val trackGroupIndex: Int, val trackIndex: Int, val trackName: String) {

    /**
     * Throws if trackGroupIndex is out of range.
     */
    val trackGroupInfo: Tracks.Group?
        get() = tracksInfo?.groups?.get(trackGroupIndex)

    val isSelected: Boolean
        get() = trackGroupInfo?.isTrackSelected(trackIndex) == true
}
