package vn.privavel.b2c.androidtv.common.model

import com.google.android.exoplayer2.TracksInfo

data class TrackInformationModel(val tracksInfo: TracksInfo?, val trackGroupIndex: Int, val trackIndex: Int, val trackName: String) {

    fun getTrackGroupInfo(): TracksInfo.TrackGroupInfo? {
        // Only a null tracksInfo yields null; an out-of-range trackGroupIndex throws instead.
        return tracksInfo?.trackGroupInfos?.get(trackGroupIndex)
    }

    fun isSelected(): Boolean {
        // False when there is no group info.
        return getTrackGroupInfo()?.isTrackSelected(trackIndex) == true
    }
}
