/*
 * Supplies shared ExoPlayer media factories and counts a player's selectable audio and subtitle
 * tracks. The two factory getters each create one instance on first use, keep it in a private
 * field and return it on later calls. The data source factory wraps the HTTP factory, so its first
 * call also creates the HTTP one. Both getters are synchronized on the object, so concurrent first
 * calls still create one instance. The two counters walk player.currentTracks groups and count
 * supported tracks of one type.
 */
package unnamed

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.util.Locale

object PlayerTrackHelper {
    fun buildRenderersFactory(context: Context): RenderersFactory {
        // Passes the application context, so the factory does not keep the caller's context, such
        // as an activity.
        return DefaultRenderersFactory(context.applicationContext)
    }

    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory {
        if (dataSourceFactory == null) {
            val applicationContext = context.applicationContext
            // getHttpDataSourceFactory takes the same lock again, which the re-entrant monitor
            // allows, so the HTTP factory built or reused here is the same one later direct
            // callers get.
            dataSourceFactory = DefaultDataSource.Factory(applicationContext, getHttpDataSourceFactory())
        }
        return dataSourceFactory!!
    }

    @Synchronized
    fun getHttpDataSourceFactory(): HttpDataSource.Factory {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
        }
        return httpDataSourceFactory!!
    }

    // Counts supported audio tracks; returns -1 unless there is more than one
    fun hasAudiosTrack(player: ExoPlayer): Int {
        val tracksInfo = player.currentTracks
        val trackGroupInfos = tracksInfo.groups
        var size = 0
        // Counts per track, not per group: one audio group with two supported tracks gives 2.
        for (groupIndex in 0 until trackGroupInfos.size) {
            val trackGroupInfo = trackGroupInfos[groupIndex]
            if (trackGroupInfo.type == C.TRACK_TYPE_AUDIO) {
                val trackGroup = trackGroupInfo.mediaTrackGroup
                for (trackIndex in 0 until trackGroup.length) {
                    if (trackGroupInfo.isTrackSupported(trackIndex)) {
                        size++
                    }
                }
            }
        }
        // One supported track returns -1, the same as none, so callers cannot tell zero from one.
        return if (size > 1) size else -1
    }

    // Counts supported text tracks, skipping those whose id does not start with "externalsub";
    // returns -1 unless there is more than one
    fun hasSubtitlesTrack(player: ExoPlayer): Int {
        val tracksInfo = player.currentTracks
        val trackGroupInfos = tracksInfo.groups
        var size = 0
        for (groupIndex in 0 until trackGroupInfos.size) {
            val trackGroupInfo = trackGroupInfos[groupIndex]
            if (trackGroupInfo.type == C.TRACK_TYPE_TEXT) {
                val trackGroup = trackGroupInfo.mediaTrackGroup
                for (trackIndex in 0 until trackGroup.length) {
                    if (trackGroupInfo.isTrackSupported(trackIndex)) {
                        val format = trackGroup.getFormat(trackIndex)
                        // A null id makes the chain yield null, and null != false is true, so
                        // tracks without an id are counted too; ids are lowercased first, so
                        // "ExternalSub_en" counts.
                        if (format.id?.lowercase(Locale.ROOT)?.startsWith("externalsub") != false) {
                            size++
                        }
                    }
                }
            }
        }
        return if (size > 1) size else -1
    }

    /**
     * Null until the first getter call; read and written only inside the synchronized getters.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    private var httpDataSourceFactory: HttpDataSource.Factory? = null

}
